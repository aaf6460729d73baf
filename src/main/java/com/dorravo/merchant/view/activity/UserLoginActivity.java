/*
 * Runs the login screen with two modes, password and SMS code, kept in loginType and switched by
 * two tab labels that restyle themselves and swap the visible input panel. The login button calls
 * the presenter method for the current mode. The code button asks LoginPresenter for a code, and
 * the presenter then drives that button through onVerifyCodeSendSuccess, onTimerTick and
 * onTimerFinish. Focus changes recolor the input borders, and the agreement text gets two tappable
 * phrases that open WebViewActivity. The remaining buttons open the merchant-join and password
 * screens.
 */
package com.dorravo.merchant.view.activity;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.utils.SpannableHelper;
import com.dorravo.merchant.R;
import com.dorravo.merchant.databinding.UserLoginActivityBinding;
import com.dorravo.merchant.view.activity.iview.IUserLoginView;
import com.dorravo.merchant.view.presenter.LoginPresenter;

/**
 * @description 用户登录
 */
public class UserLoginActivity extends BaseActivity<UserLoginActivityBinding, LoginPresenter> implements View.OnClickListener,
        View.OnFocusChangeListener, IUserLoginView {

    /**
     * Checkbox state, starting unchecked and flipped on each tap of the check icon; it is public,
     * so code outside this class can read it.
     */
    public boolean mIsProtocolAgree = false;
    /**
     * Starts at 1, matching the password tab; only the two tab cases change it, and the login case
     * acts on 1 or 2 only.
     */
    private int loginType = 1; // 1 密码登录，2 验证码登录

    @Override
    public void initView() {
        binding.tvEntJoin.setOnClickListener(this);
        binding.tvGetCode.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
        binding.tvLoginBtPwd.setOnClickListener(this);
        binding.tvLoginByCode.setOnClickListener(this);
        binding.ivProtocolCheck.setOnClickListener(this);
        binding.tvForgetPwd.setOnClickListener(this);
        binding.etMobile.setOnFocusChangeListener(this);
        binding.etSmsCode.setOnFocusChangeListener(this);
        binding.etPwd.setOnFocusChangeListener(this);
        // Replaces the agreement text with a clickable version built from the string the layout
        // already set.
        setUserAgreementUI();
    }

    @Override
    public LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before teardown so the presenter no longer ticks into this view.
        mPresenter.timerCancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ent_join: //商家入驻
                startActivity(BusinessBindMobileActivity.class);
                break;
            case R.id.iv_protocol_check: // 协议
                // Toggles first, then redraws the icon from the new value, so the image always
                // matches the flag.
                mIsProtocolAgree = !mIsProtocolAgree;
                binding.ivProtocolCheck.setImageResource(mIsProtocolAgree ? R.mipmap.ic_login_checkbox_checked : R.mipmap.ic_login_checkbox_normal);
                break;
            case R.id.tv_forget_pwd: // 忘记密码
                startActivity(UpdatePasswordActivity.class);
                break;
            case R.id.tv_get_code: // 获取验证码
                mPresenter.getVerifyCode();
                break;
            case R.id.tv_login: // 登录
                // Any other loginType value would do nothing, but the tab cases only ever set 1 or
                // 2.
                if (loginType == 1) mPresenter.passwordLogin();
                else if (loginType == 2) mPresenter.verifyCodeLogin();
                break;
            case R.id.tv_login_bt_pwd: // 密码登录
                // The early return skips restyling when this tab is already selected. Otherwise
                // the chosen label becomes black, 15dp and bold, the other becomes grey, 14dp and
                // normal, and only the password panel stays visible.
                if (loginType == 1) return;
                loginType = 1;
                binding.tvLoginBtPwd.setTextColor(ContextCompat.getColor(this, R.color.app_color_black));
                binding.tvLoginBtPwd.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                binding.tvLoginBtPwd.getPaint().setFakeBoldText(true);
                binding.tvLoginByCode.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.tvLoginByCode.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                binding.tvLoginByCode.getPaint().setFakeBoldText(false);
                binding.llLoginByPwd.setVisibility(View.VISIBLE);
                binding.llLoginByCode.setVisibility(View.GONE);
                break;
            case R.id.tv_login_by_code: // 短信验证码登录
                // Mirrors the password case: the code label is emphasised and only the code panel
                // is shown.
                if (loginType == 2) return;
                loginType = 2;
                binding.tvLoginByCode.setTextColor(ContextCompat.getColor(this, R.color.app_color_black));
                binding.tvLoginByCode.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                binding.tvLoginByCode.getPaint().setFakeBoldText(true);
                binding.tvLoginBtPwd.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.tvLoginBtPwd.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                binding.tvLoginBtPwd.getPaint().setFakeBoldText(false);
                binding.llLoginByPwd.setVisibility(View.GONE);
                binding.llLoginByCode.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The colors depend only on which field fired and not on hasFocus, so gaining or losing
        // focus both apply that field's colors. The mobile field highlights its own border. The
        // code and password fields share one case that highlights both mode panels together.
        switch (v.getId()) {
            case R.id.et_mobile:
                binding.roundLinearLayout.getDelegate().setStrokeColor(ContextCompat.getColor(this, R.color.app_primary_color));
                binding.llLoginByCode.getDelegate().setStrokeColor(ContextCompat.getColor(this, R.color.color_cccccc));
                binding.llLoginByPwd.getDelegate().setStrokeColor(ContextCompat.getColor(this, R.color.color_cccccc));
                break;
            case R.id.et_sms_code:
            case R.id.et_pwd:
                binding.roundLinearLayout.getDelegate().setStrokeColor(ContextCompat.getColor(this, R.color.color_cccccc));
                binding.llLoginByCode.getDelegate().setStrokeColor(ContextCompat.getColor(this, R.color.app_primary_color));
                binding.llLoginByPwd.getDelegate().setStrokeColor(ContextCompat.getColor(this, R.color.app_primary_color));
                break;
        }
    }

    // 设置用户协议
    private void setUserAgreementUI() {
        // Starts from the plain text the layout set, then marks each keyword found in it as a
        // colored ClickableSpan. Each span opens WebViewActivity, titled with that keyword, on a
        // fixed page address.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(binding.tvProtocolAgree.getText().toString());
        SpannableHelper.setKeyWordClickable(spannableStringBuilder, getString(R.string.app_login_protocol), ContextCompat.getColor(this, R.color.app_primary_color), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.show(UserLoginActivity.this, getString(R.string.app_login_protocol), "https://api.merchant-app.example/content.html?type=21");
            }
        });
        SpannableHelper.setKeyWordClickable(spannableStringBuilder, getString(R.string.app_login_private_agreement), ContextCompat.getColor(this, R.color.app_primary_color), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.show(UserLoginActivity.this, getString(R.string.app_login_private_agreement), "https://api.merchant-app.example/content.html?type=10");
            }
        });
        // LinkMovementMethod routes taps to the ClickableSpans; without it the keywords would be
        // colored but would not respond.
        binding.tvProtocolAgree.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvProtocolAgree.setText(spannableStringBuilder);
    }

    @Override
    public void onVerifyCodeSendSuccess() {
        // Confirms the send, then disables and greys the button until onTimerFinish, so only one
        // code request is possible per countdown.
        showToast("短信验证码发送成功");
        binding.tvGetCode.setEnabled(false);
        binding.tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
    }

    @Override
    public void onTimerTick(long millisUntilFinished) {
        // Shows the value as the presenter passes it, with no conversion here.
        binding.tvGetCode.setText("剩余" + millisUntilFinished + "秒");
    }

    @Override
    public void onTimerFinish() {
        binding.tvGetCode.setEnabled(true);
        // Restores the label from a string resource and the black color used outside a countdown.
        binding.tvGetCode.setText(R.string.app_get_sms_code);
        binding.tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.app_color_black));
    }

}
