/*
 * Renders one row per service-point address: the detail text, the service range in kilometres, and
 * a review status. A rejection reason shows only for rejected entries that carry a remark.
 */
package com.dorravo.merchant.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evdavio.baselibrary.utils.StringUtils;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.ShopApiShopAddressData;

public class BusinessAreaAdapter extends BaseQuickAdapter<ShopApiShopAddressData.Address, BaseViewHolder> {
    public BusinessAreaAdapter() {
        super(R.layout.business_area_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopApiShopAddressData.Address item) {
        helper.setText(R.id.tv_location,"服务点："+item.getDetail());
        // The stored range is divided by 1000.0f before formatting, so a range of 2500 is passed
        // to moneyFormat as 2.5 and labelled in kilometres.
        helper.setText(R.id.tv_range,"服务范围："+ StringUtils.moneyFormat(item.getServiceRange()/1000.0f)+"公里");
        // Status 0 means under review, 1 approved and 2 rejected; the first two always hide the
        // reason row.
        switch (item.getStatus()){
            case 0:
                helper.setText(R.id.status,"审核中");
                helper.setGone(R.id.refuseReason,true);
                break;
            case 1:
                helper.setText(R.id.status,"审核通过");
                helper.setGone(R.id.refuseReason,true);
                break;
            case 2:
                helper.setText(R.id.status,"审核未通过");
                // A rejected entry shows the reason row only when the remark is non-empty, so an
                // empty remark never leaves a bare "reason:" label.
                if(!TextUtils.isEmpty(item.getRemark())){
                    helper.setGone(R.id.refuseReason,false);
                    helper.setText(R.id.refuseReason,"拒绝原因："+item.getRemark());
                }else {
                    helper.setGone(R.id.refuseReason,true);
                }
                break;
        }
    }
}
