/*
 * Bottom dialog that shows a title and a picker filled from a list of strings. On confirm it
 * reports the picker's current index and the string at that index to an optional listener, then
 * closes. The binding is created in onCreateView and read by the other hooks, so they depend on
 * that having run first.
 */
package com.dorravo.merchant.view.widget.pick;

import android.content.Context;
import android.view.View;

import com.evdavio.baselibrary.widget.dialog.BottomBaseDialog;
import com.dorravo.merchant.databinding.AppPickDialogBinding;

import java.util.List;

public class PickDialog extends BottomBaseDialog<PickDialog> {

    private String mTitle;
    private List<String> mContentList;
    private PickListener mPickListener;

    private AppPickDialogBinding binding;

    public PickDialog(Context context, String title, List<String> contentList) {
        super(context);
        mTitle = title;
        mContentList = contentList;
    }

    @Override
    public View onCreateView() {
        binding = AppPickDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
        binding.tvTitle.setText(mTitle);
        // A null list leaves the picker's data untouched, and confirm then reports nothing.
        if (mContentList != null) {
            binding.picker.setData(mContentList);
        }
    }

    @Override
    public void onViewCreated(View root) {
        super.onViewCreated(root);
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size check skips the callback for an empty list, where get would throw; the
                // dialog is dismissed whether or not the listener fired.
                if (mPickListener != null && mContentList != null && mContentList.size() > 0) {
                    mPickListener.onPick(binding.picker.getCurrentItemPosition(), mContentList.get(binding.picker.getCurrentItemPosition()));
                }
                dismiss();
            }
        });
    }

    public interface PickListener {
        void onPick(int position, String content);
    }

    public void setPickListener(PickListener pickListener) {
        mPickListener = pickListener;
    }
}
