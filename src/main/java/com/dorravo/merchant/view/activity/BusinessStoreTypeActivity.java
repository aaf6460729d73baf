/*
 * Shows shop categories in a list where each tap toggles a checked flag on the item. A Save menu
 * in the navigation bar posts the checked ones as a MerchantTypeEvent on the default EventBus and
 * closes the screen. loadData asks the presenter for categories, and onGetMerchantTypeSuccess
 * appends them to the adapter. The selection lives only in the items' checked flags, which
 * getSelectMerchantType reads back when saving.
 */
package com.dorravo.merchant.view.activity;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.databinding.RecyclerViewPageBinding;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;
import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.utils.ListUtils;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.evdavio.baselibrary.widget.recyclerview.RecyclerViewDecoration;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.MerchantType;
import com.dorravo.merchant.event.MerchantTypeEvent;
import com.dorravo.merchant.view.activity.iview.IBusinessStoreTypeView;
import com.dorravo.merchant.view.adapter.BusinessStoreTypeAdapter;
import com.dorravo.merchant.view.presenter.BusinessStoreTypePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BusinessStoreTypeActivity extends BaseActivity<RecyclerViewPageBinding, BusinessStoreTypePresenter> implements IBusinessStoreTypeView {

    /**
     * Holds the category items and their checked state; it is created in initView, so it must
     * exist before the presenter's result arrives.
     */
    private BusinessStoreTypeAdapter mBaseAdapter;

    @Override
    public void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(getTitle())
                .setMenuText("保存")
                .setMenuClickListener(new ViewSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Saving with nothing checked is refused with a toast, and the screen
                        // stays open.
                        if (getSelectMerchantType().size() == 0){
                            showToast("请至少选择一个分类");
                            return;
                        }
                        MerchantTypeEvent event = new MerchantTypeEvent();
                        List<MerchantType> merchantTypeList = getSelectMerchantType();
                        // Both strings start and end with a comma and separate items with commas;
                        // for ids 3 and 7 named A and B, the event carries ",3,7," and ",A,B,".
                        StringBuilder id = new StringBuilder(",");
                        StringBuilder name = new StringBuilder(",");
                        for (int i = 0; i < merchantTypeList.size(); i++) {
                            id.append(merchantTypeList.get(i).getId()).append(",");
                            name.append(merchantTypeList.get(i).getName()).append(",");
                        }
                        event.setId(id.toString());
                        event.setName(name.toString());
                        // Any subscriber to MerchantTypeEvent receives the selection; the screen
                        // then closes without setting an activity result.
                        EventBus.getDefault().post(event);
                        finish();
                    }
                })
                .builder();
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBaseAdapter = new BusinessStoreTypeAdapter();
        mBaseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Toggles the tapped item's flag and redraws only that row, so its checked look
            // updates.
            mBaseAdapter.getItem(position).setChecked(!mBaseAdapter.getItem(position).isChecked());
            mBaseAdapter.notifyItemChanged(position);
        });
        binding.recyclerView.setAdapter(mBaseAdapter);
        // Adds transparent 15dp spacers above the first row, between rows and below the last row.
        binding.recyclerView.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(RecyclerViewDecoration.MODE_VERTICAL)
                .color(ContextCompat.getColor(this, R.color.transparent))
                .thickness((int) DisplayUtils.dp2px(15f))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());
    }


    @Override
    public BusinessStoreTypePresenter getPresenter() {
        return new BusinessStoreTypePresenter(this);
    }

    @Override
    public void loadData() {
        mPresenter.selectShopType();
    }


    @Override
    public void onGetMerchantTypeSuccess(List<MerchantType> list) {
        if (ListUtils.isListNotEmpty(list)) {
            // Items are appended rather than replaced, so a repeated load adds them again after
            // the existing ones.
            mBaseAdapter.addData(list);
        }
        // The list is refreshed even when the result is null or empty.
        mBaseAdapter.notifyDataSetChanged();
    }

    /**
     * Walks the adapter data in order, so the ids and names in the saved event follow list order.
     */
    private List<MerchantType> getSelectMerchantType(){
        List<MerchantType> list = new ArrayList<>();
        for (int i = 0;i< mBaseAdapter.getData().size();i++){
            if (mBaseAdapter.getData().get(i).isChecked()){
                list.add(mBaseAdapter.getData().get(i));
            }
        }
        return list;
    }
}
