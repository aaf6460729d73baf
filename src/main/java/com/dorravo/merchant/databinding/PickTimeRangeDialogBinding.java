/*
 * Wraps the pick_time_range_dialog layout, holding its LinearLayout root, a CheckBox and three
 * TextViews for the end time, start time and title. bind resolves these four children by id, end
 * time before start time. inflate only builds the tree and passes its root to bind.
 */
package com.dorravo.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorravo.merchant.R;

/**
 * ViewBinding for {@code R.layout.pick_time_range_dialog}
 */
public final class PickTimeRangeDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox tvConfirm;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Fields are assigned in the same order bind resolves them. All are final, so a holder is
     * never rebound to another tree.
     */
    private PickTimeRangeDialogBinding(@NonNull LinearLayout rootView,
                                       @NonNull CheckBox tvConfirm,
                                       @NonNull TextView tvEndTime,
                                       @NonNull TextView tvStartTime,
                                       @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvConfirm = tvConfirm;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickTimeRangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for callers without a container: it uses a null parent and no
        // attaching, so the root has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickTimeRangeDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pick_time_range_dialog, parent, false);
        // parent must be non-null here, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickTimeRangeDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Each step stores the id before searching. If the search returns null, the block is
            // left with that id intact for the exception below.
            id = R.id.tv_confirm;
            CheckBox tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new PickTimeRangeDialogBinding((LinearLayout) rootView, tvConfirm, tvEndTime,
                    tvStartTime, tvTitle);
        }
        // Example: if tv_confirm and tv_end_time are found but tv_start_time is missing, id still
        // equals R.id.tv_start_time, and tv_title is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
