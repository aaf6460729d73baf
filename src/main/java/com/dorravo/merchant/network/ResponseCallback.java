/*
 * Base callback for the app's JSON requests; on an invalid token it closes the loading dialog,
 * clears the saved login and shows a token-invalid dialog on the current activity.
 */
package com.dorravo.merchant.network;

import com.evdavio.baselibrary.dialog.LoadingDialog;
import com.evdavio.baselibrary.network.JsonCallback;
import com.evdavio.baselibrary.utils.AppManager;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.dialog.TokenInvalidDialog;

public abstract class ResponseCallback<T> extends JsonCallback<T> {

    public ResponseCallback() {
        // Token and merchant id are read once, when the callback is built, and the int id widens
        // to the long account id.
        super(UserUtils.getInstance().getToken(), UserUtils.getInstance().getMerchantId());
    }

    public ResponseCallback(String token, long accountId) {
        super(token, accountId);
    }

    @Override
    public void onTokenInvalid() {
        LoadingDialog.dismiss();
        UserUtils.getInstance().logout();
        TokenInvalidDialog.build(AppManager.currentActivity());
    }
}
