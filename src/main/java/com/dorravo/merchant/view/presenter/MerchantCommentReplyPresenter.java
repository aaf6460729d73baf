/*
 * Backs MerchantCommentReplyActivity through CommentModel: it fetches one comment by id, fetches a
 * reply list using the same selectComment request as the comment list, and posts a reply. Only the
 * detail and post calls look at isSuccess.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.dorravo.merchant.bean.Comment;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.activity.MerchantCommentReplyActivity;
import com.dorravo.merchant.view.model.CommentModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantCommentReplyPresenter extends BasePresenter {

    private final MerchantCommentReplyActivity mView;
    private final CommentModel commentModel;

    public MerchantCommentReplyPresenter(MerchantCommentReplyActivity view) {
        mView = view;
        commentModel = new CommentModel();
    }

    /**
     * The id is sent as a decimal string under "id". On failure the server message is toasted, but
     * onGetCommentDetailSuccess still runs with whatever getData() holds, so the view must cope
     * with a failed body.
     */
    public void selectCommentDetail(long commentId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(commentId));

        commentModel.selectCommentDetail(map, new ResponseCallback<BaseData<Comment>>() {
            @Override
            public void onResponse(BaseData<Comment> commentBaseData) {
                if (!commentBaseData.isSuccess()) {
                    mView.showToast(commentBaseData.getMessage());
                }
                mView.onGetCommentDetailSuccess(commentBaseData.getData());
            }
        });
    }

    /**
     * The caller's map decides which comments come back, and the list reaches the view unchecked.
     */
    public void selectCommentReply(Map<String, String> map) {
        commentModel.selectComment(map, new ResponseCallback<BaseData<List<Comment>>>() {
            @Override
            public void onResponse(BaseData<List<Comment>> listBaseData) {
                mView.onGetCommentReplySuccess(listBaseData.getData());
            }
        });
    }

    /**
     * Only a successful post passes the returned Comment to the view. Otherwise the server message
     * is shown.
     */
    public void commentReply(Map<String, String> map) {
        commentModel.commentReply(map, new ResponseCallback<BaseData<Comment>>() {
            @Override
            public void onResponse(BaseData<Comment> baseData) {
                if (baseData.isSuccess()) {
                    mView.onReplyCommentSuccess(baseData.getData());
                } else {
                    mView.showToast(baseData.getMessage());
                }
            }
        });
    }

}
