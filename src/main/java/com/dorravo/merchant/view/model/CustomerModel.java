/*
 * Requests one page of the shop's customer list with an OkGo form POST, filtered by a
 * phone-or-name text.
 */
package com.dorravo.merchant.view.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.dorravo.merchant.network.Url;
import com.dorravo.merchant.utils.UserUtils;

public class CustomerModel {

    /**
     * 顾客列表
     *
     * @param page
     * @param pageSize
     * @param text
     * @param callback
     */
    public void shopApiCustomUserPage(int page, int pageSize, String text, Callback callback) {
        // No uid or token headers are sent. shopId comes from UserUtils, page goes as pageNum, and
        // text goes as phoneOrName.
        OkGo.post(Url.CUSTOMER_LIST)
                .params("pageNum", page)
                .params("pageSize", pageSize)
                .params("shopId", UserUtils.getInstance().getMerchantId())
                .params("phoneOrName", text)
                .execute(callback);
    }
}
