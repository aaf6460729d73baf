/*
 * Lets a logged-in merchant set a login password. getIntentData closes the screen with a toast
 * unless a merchant id and a token exist. initView wires three things: focus highlighting for the
 * two password fields, the agreement checkbox toggle and the next button. The next button hands
 * off to the presenter's setLoginPassword. When the presenter reports back through
 * onPasswordSetSuccess, the screen opens BusinessOpenActivity and finishes itself.
 */
package com.dorravo.merchant.view.activity;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;
import com.evdavio.baselibrary.utils.SpannableHelper;
import com.dorravo.merchant.R;
import com.dorravo.merchant.databinding.BusinessSettingPwdActivityBinding;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.activity.iview.IBusinessSetPwdView;
import com.dorravo.merchant.view.presenter.BusinessSetPwdPresenter;

public class BusinessSetPwdActivity extends BaseActivity<BusinessSettingPwdActivityBinding, BusinessSetPwdPresenter> implements IBusinessSetPwdView {

    /**
     * Flipped by each tap on the checkbox icon and starts false, so the box begins unchecked; here
     * only the icon image reflects it.
     */
    public boolean mIsProtocolAgree = false;

    @Override
    public boolean getIntentData() {
        // A merchant id of 0 or an empty token both count as not logged in, and this path returns
        // false instead of deferring to the base class.
        if (UserUtils.getInstance().getMerchantId() == 0 || TextUtils.isEmpty(UserUtils.getInstance().getToken())) {
            showToast("请去登录或注册后进行此操作");
            finish();
            return false;
        } else {
            return super.getIntentData();
        }
    }

    @Override
    public void initView() {
        binding.etPwd.setOnFocusChangeListener(onFocusChange);
        binding.etRepwd.setOnFocusChangeListener(onFocusChange);
        binding.ivProtocolCheck.setOnClickListener(onClick);
        binding.tvNext.setOnClickListener(onClick);
        // Runs after the listeners are attached and builds the agreement line with its two links.
        setUserAgreementUI();
    }

    @Override
    public BusinessSetPwdPresenter getPresenter() {
        return new BusinessSetPwdPresenter(this);
    }

    private void setUserAgreementUI() {
        SpannableStringBuilder span = new SpannableStringBuilder(getString(R.string.app_login_agree_protocol));

        // Both keyword spans are applied to the same builder, so the final text carries both
        // clickable links, each opening its own web page titled in the view.
        SpannableHelper.setKeyWordClickable(span,
                getString(R.string.app_login_protocol),
                ContextCompat.getColor(this, R.color.app_primary_color),
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        WebViewActivity.show(BusinessSetPwdActivity.this, "用户协议", "https://api.merchant-app.example/content.html?type=21");
                    }
                });

        SpannableHelper.setKeyWordClickable(span,
                getString(R.string.app_login_private_agreement),
                ContextCompat.getColor(this, R.color.app_primary_color),
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        WebViewActivity.show(BusinessSetPwdActivity.this, "隐私政策", "https://api.merchant-app.example/content.html?type=10");
                    }
                });
        // Without LinkMovementMethod the ClickableSpans in the text would not receive taps.
        binding.tvProtocolAgree.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvProtocolAgree.setText(span);
    }

    private final View.OnFocusChangeListener onFocusChange = (v, hasFocus) -> {
        int viewId = v.getId();
        // Focus events set the focused field's container to the primary color and reset the other
        // to grey. hasFocus is ignored, so a field that loses focus stays highlighted until the
        // other field gains it.
        if (viewId == R.id.et_pwd) {
            binding.llPwd.getDelegate().setStrokeColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
            binding.llRepwd.getDelegate().setStrokeColor(ContextCompat.getColor(mActivity, R.color.color_cccccc));
        } else if (viewId == R.id.et_repwd) {
            binding.llPwd.getDelegate().setStrokeColor(ContextCompat.getColor(mActivity, R.color.color_cccccc));
            binding.llRepwd.getDelegate().setStrokeColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
        }
    };

    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.tv_next) {
                // Validation and the request are left to the presenter, and success comes back
                // through onPasswordSetSuccess.
                mPresenter.setLoginPassword();
            } else if (viewId == R.id.iv_protocol_check) {
                // Example: the first tap sets true and shows the checked icon; a second tap
                // restores false and the normal icon.
                mIsProtocolAgree = !mIsProtocolAgree;
                binding.ivProtocolCheck.setImageResource(mIsProtocolAgree ? R.mipmap.ic_login_checkbox_checked : R.mipmap.ic_login_checkbox_normal);
            }
        }
    };

    @Override
    public void onPasswordSetSuccess() {
        showToast("密码设置成功");
        // Calling finish() after starting the next screen keeps this one off the back stack.
        startActivity(BusinessOpenActivity.class);
        finish();
    }
}
