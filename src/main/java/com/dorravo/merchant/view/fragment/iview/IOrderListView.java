/*
 * Callbacks for an order list view. Reject reasons and tech lists arrive with the orderId they
 * were fetched for, alongside order lists and the reject and accept confirmations.
 */
package com.dorravo.merchant.view.fragment.iview;

import com.dorravo.merchant.bean.Order;
import com.dorravo.merchant.bean.Tech;

import java.util.List;

public interface IOrderListView {
    void onGetRejectReasonSuccess(List<String> obj, int orderId);

    void onRejectOrderSuccess();

    void onAcceptOrderSuccess();

    void onGetOrderListSuccess(List<Order> obj);

    void onGetTechSuccess(List<Tech> obj, int orderId);
}
