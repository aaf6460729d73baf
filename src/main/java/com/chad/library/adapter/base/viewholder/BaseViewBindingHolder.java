/*
 * Holds a ViewBinding next to the base view holder. The binding field stays null until
 * setViewBinding is called after construction.
 */
package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public class BaseViewBindingHolder<T extends ViewBinding> extends BaseViewHolder {
    public T binding;
    public BaseViewBindingHolder(@NonNull View view) {
        super(view);
    }

    public void setViewBinding(T viewBinding){
        this.binding = viewBinding;
    }
}
