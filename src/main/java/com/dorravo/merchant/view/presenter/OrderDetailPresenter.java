/*
 * Handles one order on OrderDetailActivity through OrderModel: loading its detail, fetching reject
 * reasons and technicians, rejecting or accepting it, and sending a print command. Accept and
 * reject decide by isSuccess alone, unlike OrderListPresenter, which branches on response codes.
 * Only printing shows a loading dialog here.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.evdavio.baselibrary.bean.BaseDataSimple;
import com.evdavio.baselibrary.utils.ListUtils;
import com.dorravo.merchant.bean.Order;
import com.dorravo.merchant.bean.Tech;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.activity.OrderDetailActivity;
import com.dorravo.merchant.view.model.OrderModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailPresenter extends BasePresenter {

    private final OrderDetailActivity mView;
    private final OrderModel orderModel;

    public OrderDetailPresenter(OrderDetailActivity view) {
        mView = view;
        orderModel = new OrderModel();
    }

    /**
     * The id is sent as a decimal string under "id", and the detail reaches the view without an
     * isSuccess check.
     */
    public void selectOrderDetail(long id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));

        orderModel.selectOrderDetail(map, new ResponseCallback<BaseData<Order>>() {
            @Override
            public void onResponse(BaseData<Order> orderBaseData) {
                mView.onGetOrderDetailSuccess(orderBaseData.getData());
            }
        });
    }

    /**
     * Only a list that ListUtils reports as non-empty reaches the view. Anything else shows a
     * fixed toast.
     */
    public void selectRejectReason() {
        orderModel.selectRejectReason(new ResponseCallback<BaseData<List<String>>>() {
            @Override
            public void onResponse(BaseData<List<String>> listBaseData) {
                if (ListUtils.isListNotEmpty(listBaseData.getData())) {
                    mView.onGetRejectReasonSuccess(listBaseData.getData());
                } else {
                    mView.showToast("数据查询失败");
                }
            }
        });
    }

    /**
     * The reject parameters come entirely from the caller. Success notifies the view with no data,
     * and failure toasts the server message.
     */
    public void rejectOrder(Map<String, String> map) {
        orderModel.rejectOrder(map, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void onResponse(BaseDataSimple baseDataSimple) {
                if (baseDataSimple.isSuccess()) {
                    mView.onRejectOrderSuccess();
                } else {
                    mView.showToast(baseDataSimple.getMessage());
                }
            }
        });
    }

    /**
     * Mirrors rejectOrder, for acceptance.
     */
    public void acceptOrder(Map<String, String> map) {
        orderModel.acceptOrder(map, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void onResponse(BaseDataSimple baseDataSimple) {
                if (baseDataSimple.isSuccess()) {
                    mView.onAcceptOrderSuccess();
                } else {
                    mView.showToast(baseDataSimple.getMessage());
                }
            }
        });
    }

    /**
     * An empty technician list shows a fixed toast instead of calling onGetTechSuccess.
     */
    public void selectTechList(Map<String, String> map) {
        orderModel.selectTechList(map, new ResponseCallback<BaseData<List<Tech>>>() {
            @Override
            public void onResponse(BaseData<List<Tech>> listBaseData) {
                if (ListUtils.isListNotEmpty(listBaseData.getData())) {
                    mView.onGetTechSuccess(listBaseData.getData());
                } else {
                    mView.showToast("没有满足条件的技师");
                }
            }
        });
    }

    /**
     * The start and finish hooks show and dismiss the dialog around the print request. A failure
     * toasts the server message, or a fixed fallback when that message is null.
     */
    public void printOrder(long orderId) {
        orderModel.printOrder(orderId, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void start() {
                super.start();
                mView.showDialog();
            }

            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseDataSimple baseDataSimple) {
                if (baseDataSimple.isSuccess()) {
                    mView.showToast("打印指令发送成功");
                } else {
                    mView.showToast(baseDataSimple.getMessage() == null ? "打印失败" : baseDataSimple.getMessage());
                }
            }
        });
    }

}
