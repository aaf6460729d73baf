/*
 * Quick shop-opening screen, shown only to a logged-in merchant. getIntentData shows a toast,
 * finishes the screen and returns false when there is no merchant id or token. The business type
 * is chosen on another screen and comes back as a sticky MerchantTypeEvent, which sets classifyId
 * and the type label. A checkbox toggles mIsProtocolAgree, and two agreement titles in the text
 * open web pages. The open button calls the presenter, and on success the local status is updated
 * and the main screen replaces this one.
 */
package com.dorravo.merchant.view.activity;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;
import com.evdavio.baselibrary.utils.SpannableHelper;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.dorravo.merchant.R;
import com.dorravo.merchant.databinding.BusinessOpenQuickActivityBinding;
import com.dorravo.merchant.event.MerchantTypeEvent;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.activity.iview.IBusinessOpenView;
import com.dorravo.merchant.view.presenter.BusinessOpenPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessOpenActivity extends BaseActivity<BusinessOpenQuickActivityBinding, BusinessOpenPresenter> implements IBusinessOpenView {

    /**
     * Starts false and is flipped only by the checkbox click; the checkbox image is redrawn from
     * it each time.
     */
    public boolean mIsProtocolAgree = false;
    /**
     * Null until a MerchantTypeEvent arrives.
     */
    public String classifyId;

    @Override
    public boolean getIntentData() {
        // A merchant id of 0 or an empty token is treated as not logged in.
        if(UserUtils.getInstance().getMerchantId()==0 || TextUtils.isEmpty(UserUtils.getInstance().getToken())){
            showToast("请去登录或注册后进行此操作");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    public void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("快速开店")
                .builder();
    }

    @Override
    public void initView() {
        binding.merchantName.setText(UserUtils.getInstance().getMerchantName());
        binding.typeView.setOnClickListener(onClick);
        binding.ivProtocolCheck.setOnClickListener(onClick);
        binding.tvOpen.setOnClickListener(onClick);
        setMerchantAgreementUI();
    }

    /**
     * One single-click listener is shared by the type row, the checkbox and the open button, and
     * it switches on the view id.
     */
    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()){
                case R.id.typeView:
                    startActivity(BusinessStoreTypeActivity.class);
                    break;
                case R.id.iv_protocol_check:
                    mIsProtocolAgree = !mIsProtocolAgree;
                    binding.ivProtocolCheck.setImageResource(
                            mIsProtocolAgree ? R.mipmap.ic_login_checkbox_checked : R.mipmap.ic_login_checkbox_normal);
                    break;
                case R.id.tv_open:
                    mPresenter.saveStoreNameAndClassify();
                    break;
            }


        }
    };

    private void setMerchantAgreementUI() {
        // Starts from the layout's current text, so both bracketed titles must appear in that text
        // to become clickable.
        SpannableStringBuilder spanString = new SpannableStringBuilder(binding.tvProtocolAgree.getText().toString());
        SpannableHelper.setKeyWordClickable(spanString, "《商户发布规范协议》", ContextCompat.getColor(this,R.color.app_primary_color), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.show(BusinessOpenActivity.this, "商户发布规范协议", "https://api.shop-host.example/content.html?type=3");
            }
        });
        SpannableHelper.setKeyWordClickable(spanString, "《商户合作协议》", ContextCompat.getColor(this,R.color.app_primary_color), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.show(BusinessOpenActivity.this, "商户合作协议", "https://api.shop-host.example/content.html?type=4");
            }
        });
        // ClickableSpan taps only fire when the TextView uses LinkMovementMethod, so this must
        // stay alongside setText.
        binding.tvProtocolAgree.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvProtocolAgree.setText(spanString);
    }
    @Override
    public BusinessOpenPresenter getPresenter() {
        return new BusinessOpenPresenter(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Because the subscriber is sticky, a type event posted before this point is delivered as
        // soon as registration happens.
        EventBus.getDefault().register(this); // 订阅
    }

    /**
     * Runs on the main thread, so it can update the label directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMerchantType(MerchantTypeEvent event) {
        classifyId = event.getId();
        // Drops the first and last characters of the name and swaps commas for the list separator;
        // for a name such as "[A,B]" this gives "A、B".
        binding.tvType.setText(event.getName().substring(1,event.getName().length()-1).replace(",","、"));
    }

    @Override
    public void onShopOpenSuccess() {
        // Stores status -1 and the open-shop flag before going to the main screen and closing this
        // one.
        UserUtils.getInstance().setStatus(-1);
        UserUtils.getInstance().setOpenShop(true);
        startActivity(MainActivity.class);
        finish();
    }
}
