/*
 * Builds a bottom-navigation item in code as a vertical stack: a square frame holding two icons on
 * top of each other, with a single-line label below it. Sizes, colours, icons and text come from
 * XML attributes, or from the defaults when the view is created without attributes. After
 * construction, the only input is setIconAlpha, which cross-fades the two icons, blends the label
 * colour and sets the selected state. A caller can drive it with fractional values, for example
 * while paging.
 */
package com.evdavio.baselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.evdavio.baselibrary.R;

/**
 * 底部导航项：图标在上、文字在下。选中图标叠在普通图标上，setIconAlpha 设定其透明度
 * （1 选中，0 未选中，中间值用于渐变），文字颜色随之在两种颜色之间过渡。
 * <p>
 * Attributes (styleable BottomNavigationBarItem): bni_text, bni_iconNormal, bni_iconChecked,
 * bni_iconSize, bni_textSize, bni_textColorNormal, bni_textColorChecked.
 */
public class BottomNavigationBarItem extends LinearLayout {

    /**
     * Defaults are in dp and sp and are converted with the current display metrics, e.g. a 24 dp
     * icon is 72 px at density 3.
     */
    private static final int DEFAULT_ICON_SIZE_DP = 24;
    private static final int DEFAULT_TEXT_SIZE_SP = 11;
    private static final int ICON_TEXT_SPACE_DP = 2;
    private static final int DEFAULT_TEXT_COLOR = 0xFF999999;
    private static final int DEFAULT_CHECKED_TEXT_COLOR = 0xFF333333;

    private final ImageView normalIcon;
    private final ImageView checkedIcon;
    private final TextView textView;
    private final int textColorNormal;
    private final int textColorChecked;

    public BottomNavigationBarItem(Context context) {
        this(context, null);
    }

    public BottomNavigationBarItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationBarItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        CharSequence text = null;
        Drawable iconNormal = null;
        Drawable iconChecked = null;
        int iconSize = Math.round(DEFAULT_ICON_SIZE_DP * density);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        int colorNormal = DEFAULT_TEXT_COLOR;
        int colorChecked = DEFAULT_CHECKED_TEXT_COLOR;
        // Without attributes, as with new BottomNavigationBarItem(context), the item has no text
        // and no icons and uses only the default sizes and colours.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigationBarItem);
            text = ta.getText(R.styleable.BottomNavigationBarItem_bni_text);
            iconNormal = ta.getDrawable(R.styleable.BottomNavigationBarItem_bni_iconNormal);
            iconChecked = ta.getDrawable(R.styleable.BottomNavigationBarItem_bni_iconChecked);
            // Integer pixel size for the icon views; getDimension on the next line keeps the
            // fraction, because the text size is applied in px.
            iconSize = ta.getDimensionPixelSize(R.styleable.BottomNavigationBarItem_bni_iconSize, iconSize);
            textSize = ta.getDimension(R.styleable.BottomNavigationBarItem_bni_textSize, textSize);
            colorNormal = ta.getColor(R.styleable.BottomNavigationBarItem_bni_textColorNormal, colorNormal);
            colorChecked = ta.getColor(R.styleable.BottomNavigationBarItem_bni_textColorChecked, colorChecked);
            // The TypedArray must be recycled once all values are read; everything needed later is
            // already copied into locals.
            ta.recycle();
        }
        textColorNormal = colorNormal;
        textColorChecked = colorChecked;

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        FrameLayout iconFrame = new FrameLayout(context);
        normalIcon = new ImageView(context);
        normalIcon.setImageDrawable(iconNormal);
        checkedIcon = new ImageView(context);
        // Without a checked icon, both layers show the normal icon, so only the label colour shows
        // the selection.
        checkedIcon.setImageDrawable(iconChecked != null ? iconChecked : iconNormal);
        iconFrame.addView(normalIcon, new FrameLayout.LayoutParams(iconSize, iconSize));
        // Added second, so it is drawn above normalIcon, and its alpha decides how much of the
        // checked look shows.
        iconFrame.addView(checkedIcon, new FrameLayout.LayoutParams(iconSize, iconSize));
        addView(iconFrame, new LayoutParams(iconSize, iconSize));

        textView = new TextView(context);
        textView.setText(text);
        // textSize is already in px, with sp scaling applied, so setting it as px avoids scaling
        // it twice.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setSingleLine(true);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = Math.round(ICON_TEXT_SPACE_DP * density);
        addView(textView, textParams);
        // Uses the label as the accessibility description, which still works when the text is
        // visually small or hidden.
        setContentDescription(text);

        // Starts unchecked and also applies the first label colour, which the TextView does not
        // get anywhere else.
        setIconAlpha(0f);
    }

    /**
     * @param alpha 0 shows the normal icon and text colour, 1 the checked ones; values between
     *              blend them
     */
    public void setIconAlpha(float alpha) {
        // Clamping keeps out-of-range input, such as 1.3 or -0.2 from an overshooting animation,
        // from giving invalid alphas or colours.
        alpha = Math.max(0f, Math.min(1f, alpha));
        checkedIcon.setAlpha(alpha);
        normalIcon.setAlpha(1f - alpha);
        // Blends per channel, e.g. at alpha 0.5 the defaults 0xFF999999 and 0xFF333333 give
        // 0xFF666666.
        textView.setTextColor(ColorUtils.blendARGB(textColorNormal, textColorChecked, alpha));
        // The selected state is set on the item and passed to its children, so state-list
        // drawables switch at the midpoint of the fade.
        setSelected(alpha >= 0.5f);
    }
}
