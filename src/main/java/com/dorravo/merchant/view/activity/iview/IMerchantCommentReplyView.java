/*
 * Callback contract for a comment-thread view: one comment's detail, its reply list, and the
 * comment created by a reply.
 */
package com.dorravo.merchant.view.activity.iview;

import com.dorravo.merchant.bean.Comment;

import java.util.List;

public interface IMerchantCommentReplyView {
    void onGetCommentDetailSuccess(Comment s);
    void onGetCommentReplySuccess(List<Comment> s);
    void onReplyCommentSuccess(Comment s);
}
