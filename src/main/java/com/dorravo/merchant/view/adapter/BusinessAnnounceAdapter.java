/*
 * Binds notice entries into list rows, showing each title with its creation date as the subtitle.
 * It implements LoadMoreModule and returns a BaseLoadMoreModule wrapped around this adapter, so
 * the list can take load-more support for appending further pages.
 */
package com.dorravo.merchant.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.ShopApiNoticePageData;

public class BusinessAnnounceAdapter extends BaseQuickAdapter<ShopApiNoticePageData, BaseViewHolder> implements LoadMoreModule {



    public BusinessAnnounceAdapter() {
        super(R.layout.business_announce_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopApiNoticePageData item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_sub_title,item.getCreateDate());
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // A new module is built for each call and tied to the adapter passed in, not stored here.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
