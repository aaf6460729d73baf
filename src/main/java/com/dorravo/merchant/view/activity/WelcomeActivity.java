/*
 * Runs the launch screen and decides whether the user must accept the user agreement and privacy
 * policy before the app continues. Nothing happens until the presenter's verify-status callback
 * fires. A logged-in user goes straight on. A user who is not logged in sees a non-cancelable
 * agreement dialog, and closing it opens a second non-cancelable dialog that offers only agree or
 * quit. Every agree path calls initThirdPartyPlugins, which starts the plugins and a two-second
 * timer that opens the main or login screen and finishes this activity.
 */
package com.dorravo.merchant.view.activity;

import android.annotation.SuppressLint;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.utils.FCountDownTimer;
import com.evdavio.baselibrary.utils.SpannableHelper;
import com.evdavio.baselibrary.widget.dialog.ApplicationDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.dorravo.merchant.App;
import com.dorravo.merchant.R;
import com.dorravo.merchant.databinding.OperateConfirmDialogBinding;
import com.dorravo.merchant.databinding.WelcomeActivityBinding;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.presenter.WelcomePresenter;

public class WelcomeActivity extends BaseActivity<WelcomeActivityBinding, WelcomePresenter> {

    private ApplicationDialog mPrivateAgreementDialog;
    private ApplicationDialog mSecondAskDialog;
    /**
     * Assigned only in initThirdPartyPlugins, so it stays null if the user quits from the second
     * dialog, which is why onDestroy checks for null.
     */
    private FCountDownTimer timer;

    @Override
    public WelcomePresenter getPresenter() {
        return new WelcomePresenter(this);
    }

    @Override
    public void initTitle() {
        ImmersionBar.with(this).init();
    }

    @Override
    public void loadData() {
        // The result value is ignored; only the arrival of the callback starts the agreement
        // check.
        mPresenter.selectVerifyStatus(result -> {
            isShowPrivateAgreement();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the finish delegate from starting another screen and calling finish
        // after this activity is already destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void isShowPrivateAgreement() {
        //  显示用户协议
        if (!UserUtils.getInstance().isLogin()) {
            buildPrivateAgreementDialog();
        } else {
            initThirdPartyPlugins();
        }
    }

    private void buildPrivateAgreementDialog() {
        // Inflated with a null parent because the dialog builder supplies the window and sets the
        // width separately.
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(this).inflate(R.layout.welcome_user_and_private_agreement_dialog_view, null);
        TextView mTextContent = contentView.findViewById(R.id.content);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("亲爱的用户，感谢您信任并使用优选生活！我们依据相关法律制定了《用户协议》和《隐私政策》，请您在点击同意之前仔细阅读并充分理解相关条款，其中的重点条款已为您标注，方便您了解自己的权利。\n" +
                "我们将通过“隐私政策”向您说明：\n" +
                "1.为了您可以更好地享受周边的服务，我们会根据您的授权内容，收集和使用对应的必要信息（例如您的联系电话、位置信息、地址等）。\n" +
                "2.您可以对上述信息进行访问、更正、删除以及注销账户，我们也将提供专门的个人信息保护联系方式。\n" +
                "3.未经您的授权同意，我们不会将上述信息共享给第三方或用于您未授权的其他用途。");
        int blueColor = ContextCompat.getColor(this, R.color.colorPrimary);
        // The keywords here include the 《》 brackets, so the brackets become part of the link; the
        // second dialog matches the bare words instead.
        SpannableHelper.setKeyWordClickable(spannableStringBuilder, "《用户协议》", blueColor, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                WebViewActivity.show(mActivity, "用户协议", "https://api.merchant-app.example/content.html?type=21");
            }
        });
        SpannableHelper.setKeyWordClickable(spannableStringBuilder, "《隐私政策》", blueColor, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                WebViewActivity.show(mActivity, "隐私政策", "https://api.merchant-app.example/content.html?type=10");
            }
        });
        // Without LinkMovementMethod, taps never reach the ClickableSpan onClick handlers, and the
        // coloured text does nothing.
        mTextContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTextContent.setText(spannableStringBuilder);
        // Closing does not quit the app; it replaces this dialog with the second one, so the user
        // must still agree or explicitly exit.
        contentView.findViewById(R.id.close).setOnClickListener(view -> {
            if (null != mPrivateAgreementDialog && mPrivateAgreementDialog.isShowing()) {
                mPrivateAgreementDialog.dismiss();
            }
            buildSecondAskDialog();
        });

        contentView.findViewById(R.id.agree).setOnClickListener(view -> {
            if (null != mPrivateAgreementDialog && mPrivateAgreementDialog.isShowing()) {
                mPrivateAgreementDialog.dismiss();
            }
            initThirdPartyPlugins();
        });
        // setCancelAble(false) blocks back and outside taps, leaving the close and agree buttons
        // as the only ways out.
        mPrivateAgreementDialog = new ApplicationDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(contentView)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    private void buildSecondAskDialog() {
        OperateConfirmDialogBinding contentView = OperateConfirmDialogBinding.inflate(getLayoutInflater());
        contentView.icon.setVisibility(View.GONE);
        contentView.title.setText("用户使用协议和隐私政策");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("进入应用前，您需先同意《用户协议》和《隐私政策》，否则将退出应用，如果您同意，请点击下方按钮开始接受我们的服务。");
        int blueColor = ContextCompat.getColor(this, R.color.colorPrimary);
        SpannableHelper.setKeyWordClickable(spannableStringBuilder, "用户协议", blueColor, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                WebViewActivity.show(mActivity, "用户协议", "https://api.merchant-app.example/content.html?type=21");
            }
        });
        SpannableHelper.setKeyWordClickable(spannableStringBuilder, "隐私政策", blueColor, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                WebViewActivity.show(mActivity, "隐私政策", "https://api.merchant-app.example/content.html?type=10");
            }
        });
        contentView.desc.setMovementMethod(LinkMovementMethod.getInstance());
        // append keeps any text the layout already put in desc and adds the spanned text after it.
        contentView.desc.append(spannableStringBuilder);
        contentView.cancel.setText("退出应用");
        contentView.confirm.setText("同意");
        contentView.cancel.setOnClickListener(view -> {
            // mSecondAskDialog is assigned at the end of this method, before the dialog is shown,
            // so it is set by the time a button can be tapped.
            mSecondAskDialog.dismiss();
            // Quitting here skips initThirdPartyPlugins, so no timer is started and no further
            // screen opens.
            finish();
        });
        contentView.confirm.setOnClickListener(view -> {
            mSecondAskDialog.dismiss();
            initThirdPartyPlugins();
        });
        mSecondAskDialog = new ApplicationDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(contentView.getRoot())
                .setWidthAndHeight((int) DisplayUtils.dp2px(290), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    private void initThirdPartyPlugins() {
        App.getApp().initThirdPartyPlugins();
        // A 2000 ms countdown with a 1000 ms tick fires the finish delegate once, after about two
        // seconds. Login state is read again at that moment rather than when the timer starts.
        timer = FCountDownTimer.getCountDownTimer().setMillisInFuture(2000).setCountDownInterval(1000).setFinishDelegate(() -> {
            if (UserUtils.getInstance().isLogin()) {
                startActivity(MainActivity.class);
            } else {
                startActivity(UserLoginActivity.class);
            }
            // Finishing removes the welcome screen, so pressing back on the next screen does not
            // return here.
            finish();
        });
        timer.start();

    }
}
