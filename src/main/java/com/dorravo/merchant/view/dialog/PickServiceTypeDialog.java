/*
 * Shows a bottom dialog with two linked wheel pickers. The parent wheel lists the names of the
 * service types passed to setData, and the child wheel lists the names of the selected parent's
 * children. setData has to be called before setUiBeforShow runs, because the wheels are filled
 * from data there. On confirm, the selected parent and child go to the callback, and the dialog
 * then closes.
 */
package com.dorravo.merchant.view.dialog;

import android.content.Context;
import android.view.View;

import com.evdavio.baselibrary.widget.dialog.BottomBaseDialog;
import com.evdavio.baselibrary.widget.wheelpicker.WheelPicker;
import com.dorravo.merchant.bean.ShopApiShopServiceTypesData;
import com.dorravo.merchant.databinding.PickServiceTypeDialogBinding;

import java.util.ArrayList;
import java.util.List;

public class PickServiceTypeDialog extends BottomBaseDialog {

    PickServiceTypeDialogBinding binding;

    private List<ShopApiShopServiceTypesData> data;

    private Callback callback;

    String title;

    public PickServiceTypeDialog(Context context,String title) {
        super(context);
        this.title=title;
    }

    @Override
    public View onCreateView() {
        binding = PickServiceTypeDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
        binding.tvTitle.setText(title);
        // A null or empty list leaves both wheels without data, but the change listener below is
        // still attached.
        if (data!=null&&data.size()>0) {
            List<String> firstList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                firstList.add(data.get(i).getName());
            }
            binding.parentPicker.setData(firstList);
            // The child wheel starts with the first parent's children, to match the parent wheel's
            // first item. If that child list is null, the child wheel is left unset.
            if (data.get(0).getChildList()!=null) {
                List<String> secondList = new ArrayList<>();
                for (int i = 0; i < data.get(0).getChildList().size(); i++) {
                    secondList.add(data.get(0).getChildList().get(i).getName());
                }
                binding.childPicker.setData(secondList);
            }
        }
        binding.parentPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {

            }
            @Override
            public void onWheelSelected(int position) {
                // The child wheel is rebuilt on every parent selection. A parent with a null child
                // list gets an empty list, which clears the child wheel.
                List<String> secondList = new ArrayList<>();
                if (data.get(position).getChildList()!=null) {
                    for (int i = 0; i < data.get(position).getChildList().size(); i++) {
                        secondList.add(data.get(position).getChildList().get(i).getName());
                    }
                }
                binding.childPicker.setData(secondList);

            }
            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback!=null&&data!=null&&data.size()>0) {
                    ShopApiShopServiceTypesData parent = data.get(binding.parentPicker.getCurrentItemPosition());
                    int child = binding.childPicker.getCurrentItemPosition();
                    // The bounds check guards against a stale child position. For example, if the
                    // child wheel still reports position 3 and the new parent has only 2 children,
                    // nothing is sent.
                    if (parent.getChildList()!=null&&child<parent.getChildList().size()) {
                        callback.confirmServiceInfo(parent, parent.getChildList().get(child));
                    }
                }
                // The dialog closes even when no selection was reported.
                dismiss();
            }
        });
    }

    public void setData(List<ShopApiShopServiceTypesData> data) {
        this.data = data;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback{
        /**
         * Gets the chosen parent type and its chosen child.
         */
        void confirmServiceInfo(ShopApiShopServiceTypesData parentType, ShopApiShopServiceTypesData childType);
    }
}
