/*
 * Wraps the order endpoints for listing, reject reasons, rejecting, accepting, techs available to
 * an order, detail and printing. Each is an asynchronous OkGo POST with uid and token headers read
 * from UserUtils at call time. The list query sends its map as a Gson JSON body. The reject,
 * accept, tech and detail calls fold their map into the address with ParamsUtils.appParams. The
 * reason query sends nothing beyond headers, and printing sends the order id as one form param.
 */
package com.dorravo.merchant.view.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.dorravo.merchant.network.Url;
import com.dorravo.merchant.utils.ParamsUtils;
import com.dorravo.merchant.utils.UserUtils;

import java.util.Map;

public class OrderModel {
    //查询订单
    public void selectOrderList(Map<String, String> params, Callback callback) {
        // The map holds only String values, so every value reaches the server as a JSON string,
        // even one that looks numeric, such as a page number.
        OkGo.post(Url.ORDER_LIST)
            .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
            .headers("token", UserUtils.getInstance().getToken())
            .upJson(new Gson().toJson(params))
            .execute(callback);
    }

    //查询订单拒绝原因
    public void selectRejectReason(Callback callback) {
        // The request carries no order id, so a caller that needs to tie the reasons to an order
        // must keep the orderId itself, as the orderId argument of
        // IOrderListView.onGetRejectReasonSuccess does.
        OkGo.post(Url.REJECT_REASON)
            .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
            .headers("token", UserUtils.getInstance().getToken())
            .execute(callback);

    }

    //拒绝订单接口
    public void rejectOrder(Map<String, String> params, Callback callback) {
        OkGo.post(ParamsUtils.appParams(Url.REJECT_ORDER, params))
            .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
            .headers("token", UserUtils.getInstance().getToken())
            .execute(callback);

    }

    //接单
    public void acceptOrder(Map<String, String> params, Callback callback) {
        OkGo.post(ParamsUtils.appParams(Url.ACCEPT_ORDER, params))
            .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
            .headers("token", UserUtils.getInstance().getToken())
            .execute(callback);

    }

    //查询订单能派的技师
    public void selectTechList(Map<String, String> params, Callback callback) {
        OkGo.post(ParamsUtils.appParams(Url.ORDER_TECH_LIST, params))
            .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
            .headers("token", UserUtils.getInstance().getToken())
            .execute(callback);

    }

    //查询订单详情
    public void selectOrderDetail(Map<String, String> params, Callback callback) {
        OkGo.post(ParamsUtils.appParams(Url.ORDER_DETAIL, params))
            .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
            .headers("token", UserUtils.getInstance().getToken())
            .execute(callback);

    }
    /**
     *打印订单
     **/
    public void printOrder(long id,Callback callback) {
        // id is a long sent as a single form param. Unlike the other order calls, this one takes
        // no params map.
        OkGo.post(Url.PRINT_ORDER)
            .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
            .headers("token", UserUtils.getInstance().getToken())
            .params("id", id)
            .execute(callback);
    }

}
