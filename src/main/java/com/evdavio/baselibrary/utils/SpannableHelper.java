/*
 * Adds styling spans (text colour, absolute text size, click handling, an inline icon) to every
 * regex match of the given keywords. Each keyword is compiled as a regular expression, so
 * metacharacters inside it act as pattern syntax, and pattern errors are caught instead of thrown.
 * Methods taking a String build a new SpannableString, while the overloads taking an existing
 * SpannableString or SpannableStringBuilder change that object and return it.
 */
package com.evdavio.baselibrary.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpannableHelper {

    /**
     * 关键字标红
     */
    public static SpannableString setRedKeyWord(String str, String... keyWords) {
        return setLightKeyWord(Color.parseColor("#FF6168"), str, keyWords);
    }

    /**
     * 关键字标蓝
     */
    public static SpannableString setBlueKeyWord(String str, String... keyWords) {
        return setLightKeyWord(Color.parseColor("#0378d8"), str, keyWords);
    }

    /**
     * icon关键字加icon
     */
    public static SpannableString setImageSpan(Drawable drawable, String str, String keyWord, final int drawablePadding) {
        // Bounds are set to the intrinsic size because both draw and getSize read getBounds() to
        // place and measure the icon.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM) {

            @Override
            public void draw(Canvas canvas, CharSequence text,
                             int start, int end, float x,
                             int top, int y, int bottom, Paint paint) {
                try {
                    Drawable b = getDrawable();
                    canvas.save();
                    // Centres the drawable vertically in the line: top 0, bottom 60 and drawable
                    // height 40 give (60 - 0 - 40) / 2 + 0 = 10.
                    int transY = (bottom - top - b.getBounds().bottom) / 2 + top;
                    // The icon is shifted right by drawablePadding, which getSize also adds to the
                    // span width, so the gap appears before the icon.
                    canvas.translate(x + drawablePadding, transY);
                    b.draw(canvas);
                    canvas.restore();
                } catch (Exception e) {

                }
            }

            @Override
            public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
                try {
                    Drawable d = getDrawable();
                    Rect rect = d.getBounds();
                    if (fm != null) {
                        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                        int fontHeight = fmPaint.bottom - fmPaint.top;
                        int drHeight = rect.bottom - rect.top;

                        // With font height 40 and drawable height 30: centerY = 10, top = 15 + 10
                        // = 25, so ascent and top become -25 and bottom and descent become 15 - 10
                        // = 5, resizing the line metrics around the icon.
                        int centerY = fontHeight / 4;
                        int top = drHeight / 2 + centerY;
                        fm.ascent = -top;
                        fm.top = -top;
                        fm.bottom = drHeight / 2 - centerY;
                        fm.descent = fm.bottom;
                    }
                    // Since bounds start at 0, rect.right is the drawable's width; padding is
                    // added to it.
                    return rect.right + drawablePadding;
                } catch (Exception e) {
                    // If measuring throws, the span takes a fixed width of 20.
                    return 20;
                }

            }
        };
        SpannableString spannableString = new SpannableString(str);
        try {
            Pattern keyWorkPattern = Pattern.compile(keyWord);
            Matcher matcher = keyWorkPattern.matcher(spannableString);
            while (matcher.find()) {
                spannableString.setSpan(imageSpan, matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            // An invalid keyword pattern yields an unstyled copy of str.
            spannableString = new SpannableString(str);
        }

        return spannableString;
    }

    /**
     * 关键字按指定颜色高亮
     */
    public static SpannableString setLightKeyWord(int color, String str, String... keyWords) {
        // If a keyword fails to compile, the result restarts as an unstyled copy, so spans from
        // earlier keywords are dropped while later keywords still apply.
        SpannableString spannableString = new SpannableString(str);
        for (String key : keyWords) {
            try {
                Pattern keyWorkPattern = Pattern.compile(key);
                Matcher matcher = keyWorkPattern.matcher(spannableString);
                int start = 0;
                int end = 0;
                while (matcher.find()) {
                    start = matcher.start();
                    end = matcher.end();
                    // Every match gets its own ForegroundColorSpan instance.
                    spannableString.setSpan(new ForegroundColorSpan(color),
                            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
                spannableString = new SpannableString(str);
            }
        }

        return spannableString;
    }

    /**
     * A keyword that fails to compile is skipped; spans already added to the passed string stay.
     */
    public static SpannableString setLightKeyWord(int color, SpannableString spannableString, String... keyWords) {
        for (String key : keyWords) {
            try {
                Pattern keyWorkPattern = Pattern.compile(key);
                Matcher matcher = keyWorkPattern.matcher(spannableString);
                int start = 0;
                int end = 0;
                while (matcher.find()) {
                    start = matcher.start();
                    end = matcher.end();
                    spannableString.setSpan(new ForegroundColorSpan(color),
                            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {

            }
        }

        return spannableString;
    }

    public static SpannableString setKeyWordTextSize(int textSize, SpannableString spannableString, String... keyWords) {
        for (String key : keyWords) {
            try {
                Pattern keyWorkPattern = Pattern.compile(key);
                Matcher matcher = keyWorkPattern.matcher(spannableString);
                int start = 0;
                int end = 0;
                while (matcher.find()) {
                    start = matcher.start();
                    end = matcher.end();
                    // The true flag makes textSize a dip value rather than pixels.
                    spannableString.setSpan(new AbsoluteSizeSpan(textSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {

            }
        }

        return spannableString;
    }

    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // The \s* alternative matches runs of whitespace, so every whitespace character is
            // removed: "a b\tc\n" gives "abc"; null gives "".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n|\r\n|");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    public static SpannableStringBuilder setKeyWordClickable(SpannableStringBuilder spannableStringBuilder, String key, int color, ClickableSpan clickableSpan) {
        try {
            // An invalid key leaves the builder unchanged; each match gets the given click span
            // plus a new colour span of the same range.
            Pattern keyWorkPattern = Pattern.compile(key);
            Matcher matcher = keyWorkPattern.matcher(spannableStringBuilder);
            int start = 0;
            int end = 0;
            while (matcher.find()) {
                start = matcher.start();
                end = matcher.end();

                spannableStringBuilder.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(color),
                        start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {

        }
        return spannableStringBuilder;
    }
}
