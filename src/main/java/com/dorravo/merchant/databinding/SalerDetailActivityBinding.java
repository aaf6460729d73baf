/*
 * Wraps the saler_detail_activity layout, whose root is a ScrollView, and holds three
 * AppSettingView children plus a RoundedImageView. inflate builds the tree and delegates to bind,
 * which finds each child by id in a fixed order and constructs the holder only when all four are
 * present.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorravo.merchant.R;
import com.dorravo.merchant.view.widget.AppSettingView;

/**
 * ViewBinding for {@code R.layout.saler_detail_activity}
 */
public final class SalerDetailActivityBinding implements ViewBinding {

    /**
     * Typed as ScrollView to match the cast in bind; getRoot returns it with that type.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppSettingView asvIdNumber;

    @NonNull
    public final AppSettingView asvName;

    @NonNull
    public final AppSettingView asvPhone;

    @NonNull
    public final RoundedImageView ivAvatar;

    private SalerDetailActivityBinding(@NonNull ScrollView rootView,
            @NonNull AppSettingView asvIdNumber, @NonNull AppSettingView asvName,
            @NonNull AppSettingView asvPhone, @NonNull RoundedImageView ivAvatar) {
        this.rootView = rootView;
        this.asvIdNumber = asvIdNumber;
        this.asvName = asvName;
        this.asvPhone = asvPhone;
        this.ivAvatar = ivAvatar;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root keeps no container layout params and is left detached.
     */
    @NonNull
    public static SalerDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalerDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params at this point. When attachToParent is true, parent
        // must be non-null, because addView is called on it next.
        View root = inflater.inflate(R.layout.saler_detail_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalerDetailActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Order of lookups: asv_id_number, asv_name, asv_phone, iv_avatar. The first null ends
            // the block with id set to that entry.
            id = R.id.asv_id_number;
            AppSettingView asvIdNumber = ViewBindings.findChildViewById(rootView, id);
            if (asvIdNumber == null) {
                break missingId;
            }

            id = R.id.asv_name;
            AppSettingView asvName = ViewBindings.findChildViewById(rootView, id);
            if (asvName == null) {
                break missingId;
            }

            id = R.id.asv_phone;
            AppSettingView asvPhone = ViewBindings.findChildViewById(rootView, id);
            if (asvPhone == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            // The root is cast to ScrollView, so binding a tree whose root is another type throws
            // ClassCastException.
            return new SalerDetailActivityBinding((ScrollView) rootView, asvIdNumber, asvName,
                    asvPhone, ivAvatar);
        }
        // Example: if only iv_avatar is absent, the three AppSettingView lookups succeed, id is
        // R.id.iv_avatar, and the exception names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
