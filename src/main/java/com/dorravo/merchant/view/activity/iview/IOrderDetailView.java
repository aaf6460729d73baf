/*
 * Callback contract for an order-detail view: the order, the Tech list, the reject reasons, and
 * whether accept or reject succeeded.
 */
package com.dorravo.merchant.view.activity.iview;

import com.dorravo.merchant.bean.Order;
import com.dorravo.merchant.bean.Tech;

import java.util.List;

public interface IOrderDetailView {

     void onGetOrderDetailSuccess(Order s);

    void onGetTechSuccess(List<Tech> s);

    void onAcceptOrderSuccess();

    void onRejectOrderSuccess();

    void onGetRejectReasonSuccess(List<String> s);
}
