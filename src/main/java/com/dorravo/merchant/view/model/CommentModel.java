/*
 * Wraps five comment endpoints as asynchronous OkGo POST calls, each reporting through the
 * caller's Callback. Every method takes the caller's params map and hands it, with an endpoint
 * constant, to ParamsUtils.appParams. It then posts to the returned address, so no form body is
 * attached. Each request also carries uid and token headers read from the UserUtils singleton at
 * the moment the method runs, so they reflect whatever merchant state UserUtils holds then.
 */
package com.dorravo.merchant.view.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.dorravo.merchant.network.Url;
import com.dorravo.merchant.utils.ParamsUtils;
import com.dorravo.merchant.utils.UserUtils;

import java.util.Map;

public class CommentModel {
    //查询点评
    public void selectComment(Map<String, String> params, Callback callback) {
        // The map reaches the server only through the address built by ParamsUtils.appParams.
        // execute returns at once, and the response arrives later in callback.
        OkGo.post(ParamsUtils.appParams(Url.MERCHANT_COMMENT, params))
            .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
            .headers("token", UserUtils.getInstance().getToken())
            .execute(callback);
    }

    //点赞
    public void supportComment(Map<String, String> params, Callback callback) {
        OkGo.post(ParamsUtils.appParams(Url.SUPPORT_COMMENT, params))
            .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
            .headers("token", UserUtils.getInstance().getToken())
            .execute(callback);
    }

    //查询点评数量
    public void selectCommentSum(Map<String, String> params, Callback callback) {
        OkGo.post(ParamsUtils.appParams(Url.COMMENT_SUM, params))
            .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
            .headers("token", UserUtils.getInstance().getToken())
            .execute(callback);
    }

    //点评回复
    public void commentReply(Map<String, String> params, Callback callback) {
        OkGo.post(ParamsUtils.appParams(Url.COMMENT_REPLY, params))
            .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
            .headers("token", UserUtils.getInstance().getToken())
            .execute(callback);
    }

    //评论详情
    public void selectCommentDetail(Map<String, String> params, Callback callback) {
        OkGo.post(ParamsUtils.appParams(Url.COMMENT_DETAIL, params))
            .headers("uid", String.valueOf(UserUtils.getInstance().getMerchantId()))
            .headers("token", UserUtils.getInstance().getToken())
            .execute(callback);
    }


}
