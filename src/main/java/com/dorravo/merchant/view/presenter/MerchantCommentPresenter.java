/*
 * Loads and acts on shop comments for MerchantCommentActivity through CommentModel: a comment
 * list, a comment summary, and a support action on one comment. The caller builds the query map
 * for the list and support calls, while the summary builds its own. Each result goes straight back
 * to the activity.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.evdavio.baselibrary.bean.BaseDataSimple;
import com.dorravo.merchant.bean.Comment;
import com.dorravo.merchant.bean.CommentSum;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.activity.MerchantCommentActivity;
import com.dorravo.merchant.view.model.CommentModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantCommentPresenter extends BasePresenter {

    private final MerchantCommentActivity mView;
    private final CommentModel commentModel;

    public MerchantCommentPresenter(MerchantCommentActivity view) {
        mView = view;
        commentModel = new CommentModel();
    }

    /**
     * The map is sent as given, and the list reaches the view without an isSuccess check.
     */
    public void selectComment(Map<String, String> map) {
        commentModel.selectComment(map, new ResponseCallback<BaseData<List<Comment>>>() {
            @Override
            public void onResponse(BaseData<List<Comment>> listBaseData) {
                mView.onGetCommentSuccess(listBaseData.getData());
            }
        });
    }

    public void selectCommentSum() {
        Map<String, String> map = new HashMap<>();
        // The summary is scoped by shopId, which is the merchant id from UserUtils sent as a
        // decimal string.
        map.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        commentModel.selectCommentSum(map, new ResponseCallback<BaseData<CommentSum>>() {
            @Override
            public void onResponse(BaseData<CommentSum> commentSumBaseData) {
                mView.onGetCommentSumSuccess(commentSumBaseData.getData());
            }
        });
    }

    /**
     * position is not sent to the server. It is only passed to onSupportCommentSuccess so the view
     * knows which item succeeded.
     */
    public void supportComment(Map<String, String> map, int position) {
        commentModel.supportComment(map, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void onResponse(BaseDataSimple baseDataSimple) {
                if (baseDataSimple.isSuccess()) {
                    mView.onSupportCommentSuccess(position);
                } else {
                    mView.showToast(baseDataSimple.getMessage());
                }
            }
        });
    }

}
