/*
 * Callback contract through which a view receives a loaded list of notice entries.
 */
package com.dorravo.merchant.view.activity.iview;

import com.dorravo.merchant.bean.ShopApiNoticePageData;

import java.util.List;

public interface IBusinessAnnounceListView {
    void onGetNoticeSuccess(List<ShopApiNoticePageData> s);
}
