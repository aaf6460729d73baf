/*
 * Serves OrderListFragment through OrderModel with the same operations as OrderDetailPresenter,
 * but the reason and technician lookups carry a list position back to the fragment. Accept and
 * reject branch on the response code. 10200 reports success, and 20101 shows the
 * order_status_error text and posts EVENT_REFRESH_SERVICE_ORDER on the default EventBus. Any other
 * code toasts the server message.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.evdavio.baselibrary.bean.BaseDataSimple;
import com.evdavio.baselibrary.utils.ListUtils;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.Order;
import com.dorravo.merchant.bean.Tech;
import com.dorravo.merchant.event.EventName;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.fragment.OrderListFragment;
import com.dorravo.merchant.view.model.OrderModel;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderListPresenter extends BasePresenter {

    private final OrderListFragment mView;
    private final OrderModel orderModel;

    public OrderListPresenter(OrderListFragment view) {
        mView = view;
        orderModel = new OrderModel();
    }

    /**
     * The finish hook dismisses the fragment's dialog, and the list reaches the view without an
     * isSuccess check.
     */
    public void selectOrderList(Map<String, String> map) {
        orderModel.selectOrderList(map, new ResponseCallback<BaseData<List<Order>>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<List<Order>> listBaseData) {
                mView.onGetOrderListSuccess(listBaseData.getData());
            }
        });
    }

    /**
     * position is never sent to the server. It only travels to onGetRejectReasonSuccess to tie the
     * reasons to that item. A list ListUtils does not report as non-empty gives a fixed toast
     * instead.
     */
    public void selectRejectReason(int position) {
        orderModel.selectRejectReason(new ResponseCallback<BaseData<List<String>>>() {
            @Override
            public void onResponse(BaseData<List<String>> listBaseData) {
                if (ListUtils.isListNotEmpty(listBaseData.getData())) {
                    mView.onGetRejectReasonSuccess(listBaseData.getData(), position);
                } else {
                    mView.showToast("数据查询失败");
                }
            }
        });
    }

    public void rejectOrder(Map<String, String> map) {
        orderModel.rejectOrder(map, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void onResponse(BaseDataSimple baseDataSimple) {
                // The code is read directly instead of isSuccess. For example, code 20101 shows
                // the fixed status-error string and broadcasts the refresh event rather than
                // showing the server's message.
                switch (baseDataSimple.getCode()) {
                    case 10200:
                        mView.onRejectOrderSuccess();
                        break;
                    case 20101:
                        mView.showToast(R.string.order_status_error);
                        EventBus.getDefault().post(EventName.EVENT_REFRESH_SERVICE_ORDER);
                        break;
                    default:
                        mView.showToast(baseDataSimple.getMessage());
                        break;
                }
            }
        });
    }

    /**
     * Same code handling as rejectOrder, with onAcceptOrderSuccess for 10200.
     */
    public void acceptOrder(Map<String, String> map) {
        orderModel.acceptOrder(map, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void onResponse(BaseDataSimple baseDataSimple) {
                switch (baseDataSimple.getCode()) {
                    case 10200:
                        mView.onAcceptOrderSuccess();
                        break;
                    case 20101:
                        mView.showToast(R.string.order_status_error);
                        EventBus.getDefault().post(EventName.EVENT_REFRESH_SERVICE_ORDER);
                        break;
                    default:
                        mView.showToast(baseDataSimple.getMessage());
                        break;
                }
            }
        });
    }

    /**
     * As in selectRejectReason, position only rides along to onGetTechSuccess. An empty list shows
     * a fixed toast.
     */
    public void selectTechList(Map<String, String> map, int position) {
        orderModel.selectTechList(map, new ResponseCallback<BaseData<List<Tech>>>() {
            @Override
            public void onResponse(BaseData<List<Tech>> listBaseData) {
                if (ListUtils.isListNotEmpty(listBaseData.getData())) {
                    mView.onGetTechSuccess(listBaseData.getData(), position);
                } else {
                    mView.showToast("没有满足条件的技师");
                }
            }
        });
    }

    /**
     * Same print flow as the detail screen, with the dialog shown on the fragment.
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
