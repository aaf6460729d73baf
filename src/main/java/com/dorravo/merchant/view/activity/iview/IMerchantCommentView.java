/*
 * Callback contract for comment lists: the loaded comments, their CommentSum summary, and a
 * successful support action reported by the row position it applies to.
 */
package com.dorravo.merchant.view.activity.iview;

import com.dorravo.merchant.bean.Comment;
import com.dorravo.merchant.bean.CommentSum;

import java.util.List;

public interface IMerchantCommentView {
    void onGetCommentSuccess(List<Comment> s);
    void onGetCommentSumSuccess(CommentSum s);
    void onSupportCommentSuccess(int position);
}
