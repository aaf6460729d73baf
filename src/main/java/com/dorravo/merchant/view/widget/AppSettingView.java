/*
 * A settings row inflated from app_setting_view: a title, a content area on the right that shows
 * either text or an image loaded with Glide, a subtitle, an arrow and two divider lines. The
 * constructor reads the asv_* attributes once to set texts, colours, title width and the
 * visibility of the arrow and lines. The public setters change the same child views later.
 * setContent and setImage switch between text and image, and each hides the other.
 */
package com.dorravo.merchant.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.dorravo.merchant.R;

public class AppSettingView extends FrameLayout {

    private TextView mTitle;
    private TextView mContent;
    private ImageView mImage;
    private TextView mSubTitle;
    private View mArrow;
    private View mLine;
    private View mLine2;

    /**
     * The only constructor; init passes its AttributeSet to obtainStyledAttributes.
     */
    public AppSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflate into this FrameLayout first, so the findViewById calls below find the row's
        // children.
        inflate(context, R.layout.app_setting_view, this);
        mTitle = findViewById(R.id.title);
        mContent = findViewById(R.id.content);
        mImage = findViewById(R.id.image);
        mSubTitle = findViewById(R.id.subtitle);
        mArrow = findViewById(R.id.arrow);
        mLine = findViewById(R.id.line);
        mLine2 = findViewById(R.id.line2);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AppSettingView);

        String title = ta.getString(R.styleable.AppSettingView_asv_title);
        // getString gives null when the attribute is absent, and the title then shows empty text.
        if (title == null) {
            this.mTitle.setText("");
        } else {
            this.mTitle.setText(title);
        }

        // 0 means unset. A positive width is applied through a ConstraintLayout.LayoutParams cast,
        // so the title's parent in the layout must be a ConstraintLayout or the cast throws.
        int titleWidth = ta.getDimensionPixelOffset(R.styleable.AppSettingView_asv_titleWidth, 0);
        if (titleWidth > 0) {
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) this.mTitle.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = titleWidth;
                this.mTitle.setLayoutParams(layoutParams);
            }
        }

        String content = ta.getString(R.styleable.AppSettingView_asv_content);
        if (content == null) {
            this.mContent.setText("");
        } else {
            this.mContent.setText(content);
        }
        // Defaults apply when no colour is given: #888888 for the content and #999999 for the
        // subtitle below.
        int contentColor = ta.getColor(R.styleable.AppSettingView_asv_contentColor, Color.parseColor("#888888"));
        this.mContent.setTextColor(contentColor);


        String subtitle = ta.getString(R.styleable.AppSettingView_asv_subtitle);
        if (subtitle == null) {
            this.mSubTitle.setText("");
        } else {
            this.mSubTitle.setText(subtitle);
        }
        int subTitleColor = ta.getColor(R.styleable.AppSettingView_asv_subtitleColor, Color.parseColor("#999999"));
        this.mSubTitle.setTextColor(subTitleColor);


        // All three flags default to false, so the top line, bottom line and arrow are hidden
        // unless set to true in XML.
        if (ta.getBoolean(R.styleable.AppSettingView_asv_line, false)) {
            mLine.setVisibility(View.VISIBLE);
        } else {
            mLine.setVisibility(View.GONE);
        }

        if (ta.getBoolean(R.styleable.AppSettingView_asv_bottomLine, false)) {
            mLine2.setVisibility(VISIBLE);
        } else {
            mLine2.setVisibility(GONE);
        }

        if (ta.getBoolean(R.styleable.AppSettingView_asv_arrow, false)) {
            mArrow.setVisibility(View.VISIBLE);
        } else {
            mArrow.setVisibility(View.GONE);
        }

        // Recycle only after every attribute has been read.
        ta.recycle();
    }

    public void setContent(String content) {
        // Shows text and hides any image set earlier by setImage.
        this.mContent.setVisibility(View.VISIBLE);
        this.mImage.setVisibility(View.GONE);
        this.mContent.setText(content);
    }

    public void setContentColor(int color) {
        this.mContent.setTextColor(color);
    }

    /**
     * The content text is hidden at once, and Glide fills mImage asynchronously.
     */
    public void setImage(String url) {
        this.mContent.setVisibility(View.GONE);
        this.mImage.setVisibility(View.VISIBLE);
        Glide.with(getContext())
                .load(url)
                .into(mImage);
    }

    public void setSubTitle(String subTitle) {
        // null is ignored and leaves the current subtitle as it is; any other value also makes the
        // subtitle visible.
        if (subTitle == null) {
            return;
        }

        this.mSubTitle.setVisibility(View.VISIBLE);
        this.mSubTitle.setText(subTitle);
    }

    public void setSubTitleColor(int color) {
        this.mSubTitle.setTextColor(color);
    }

    public void setTitle(String title) {
        // null is ignored, so the title set from XML stays.
        if (title == null) {
            return;
        }
        this.mTitle.setText(title);
    }

    /**
     * Returns the content TextView for changes that setContent and setContentColor do not cover.
     */
    public TextView getContent() {
        return mContent;
    }
}
