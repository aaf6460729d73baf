/*
 * Wraps the saler_invite_activity layout, whose root is a RelativeLayout, and holds ten children:
 * an ImageView, a LinearLayout, a plain View and seven RoundTextViews (tvCode1 to tvCode6 plus
 * tvCopy). inflate builds the tree and hands it to bind, which looks up every child by id in a
 * fixed order. bind either returns a fully populated holder or throws, naming the first id it
 * could not find.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.dorravo.merchant.R;

/**
 * ViewBinding for {@code R.layout.saler_invite_activity}
 */
public final class SalerInviteActivityBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final LinearLayout llContent;

    /**
     * Held only as View, so callers get just the base View methods without a cast.
     */
    @NonNull
    public final View statusBar;

    /**
     * The six numbered fields are separate members, not an array, so code that treats them as a
     * group must list each one.
     */
    @NonNull
    public final RoundTextView tvCode1;

    @NonNull
    public final RoundTextView tvCode2;

    @NonNull
    public final RoundTextView tvCode3;

    @NonNull
    public final RoundTextView tvCode4;

    @NonNull
    public final RoundTextView tvCode5;

    @NonNull
    public final RoundTextView tvCode6;

    @NonNull
    public final RoundTextView tvCopy;

    /**
     * Private; bind calls it only after all ten lookups have returned non-null.
     */
    private SalerInviteActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull LinearLayout llContent, @NonNull View statusBar,
            @NonNull RoundTextView tvCode1, @NonNull RoundTextView tvCode2,
            @NonNull RoundTextView tvCode3, @NonNull RoundTextView tvCode4,
            @NonNull RoundTextView tvCode5, @NonNull RoundTextView tvCode6,
            @NonNull RoundTextView tvCopy) {
        this.rootView = rootView;
        this.back = back;
        this.llContent = llContent;
        this.statusBar = statusBar;
        this.tvCode1 = tvCode1;
        this.tvCode2 = tvCode2;
        this.tvCode3 = tvCode3;
        this.tvCode4 = tvCode4;
        this.tvCode5 = tvCode5;
        this.tvCode6 = tvCode6;
        this.tvCopy = tvCopy;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SalerInviteActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent without attaching, so the root carries no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalerInviteActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so inflation can derive layout params; attachToParent true with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.saler_invite_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalerInviteActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // The ten lookups run back, ll_content, statusBar, tv_code1 through tv_code6, then
            // tv_copy. The block ends at the first that returns null.
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.statusBar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            // The numbered views are resolved strictly in ascending order, so if tv_code2 and
            // tv_code5 are both absent, only tv_code2 is reported.
            id = R.id.tv_code1;
            RoundTextView tvCode1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCode1 == null) {
                break missingId;
            }

            id = R.id.tv_code2;
            RoundTextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCode2 == null) {
                break missingId;
            }

            id = R.id.tv_code3;
            RoundTextView tvCode3 = ViewBindings.findChildViewById(rootView, id);
            if (tvCode3 == null) {
                break missingId;
            }

            id = R.id.tv_code4;
            RoundTextView tvCode4 = ViewBindings.findChildViewById(rootView, id);
            if (tvCode4 == null) {
                break missingId;
            }

            id = R.id.tv_code5;
            RoundTextView tvCode5 = ViewBindings.findChildViewById(rootView, id);
            if (tvCode5 == null) {
                break missingId;
            }

            id = R.id.tv_code6;
            RoundTextView tvCode6 = ViewBindings.findChildViewById(rootView, id);
            if (tvCode6 == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            RoundTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            // Casts to RelativeLayout, so the layout's root must be of that type or
            // ClassCastException is thrown.
            return new SalerInviteActivityBinding((RelativeLayout) rootView, back, llContent, statusBar,
                    tvCode1, tvCode2, tvCode3, tvCode4, tvCode5, tvCode6, tvCopy);
        }
        // Example: with every view present except tv_copy, nine lookups succeed, id ends as
        // R.id.tv_copy and the message names it; the nine views found are discarded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
