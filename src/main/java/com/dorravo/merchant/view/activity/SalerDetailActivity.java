/*
 * Shows one saler's details and offers a bottom-sheet menu of management actions for them. The
 * saler id arrives as an Intent extra through goIntent and is read in getIntentData, and the
 * screen closes if the id is 0. loadData subscribes to EventBus and asks SalerDetailPresenter for
 * the detail, and every EventRefreshTech repeats that request. The menu works from the public
 * saler field: it can set the commission rate, open the customer or income screens, dial the
 * saler, or end the contract. Rate changes and contract removal are both handed to the presenter.
 */
package com.dorravo.merchant.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;
import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.utils.SpannableHelper;
import com.evdavio.baselibrary.utils.StringUtils;
import com.evdavio.baselibrary.widget.dialog.ApplicationDialog;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.Tech;
import com.dorravo.merchant.databinding.SalerDetailActivityBinding;
import com.dorravo.merchant.databinding.SalerManageDialogBinding;
import com.dorravo.merchant.databinding.TechBreakDialogBinding;
import com.dorravo.merchant.databinding.TechRateSettingDialogBinding;
import com.dorravo.merchant.event.EventRefreshTech;
import com.dorravo.merchant.utils.IntentUtils;
import com.dorravo.merchant.view.presenter.SalerDetailPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SalerDetailActivity extends BaseActivity<SalerDetailActivityBinding, SalerDetailPresenter> {

    private static final String EXTRA_SALER_ID = "extra_saler_id";

    private int salerId;

    public static void goIntent(Context context, int salerId) {
        Intent intent = new Intent(context, SalerDetailActivity.class);
        intent.putExtra(EXTRA_SALER_ID, salerId);
        context.startActivity(intent);
    }

    @Override
    public SalerDetailPresenter getPresenter() {
        return new SalerDetailPresenter(this);
    }

    @Override
    public boolean getIntentData() {
        // 0 is the default when the extra is absent, so an id of 0 counts as missing whether it
        // was left out or passed explicitly; the screen then toasts, finishes and returns false
        // instead of the base result.
        salerId = getIntent().getIntExtra(EXTRA_SALER_ID, 0);
        if (salerId == 0) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    public void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("销售信息")
                .setMenuIcon(R.mipmap.ic_more)
                .setMenuClickListener(new ViewSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // saler is never assigned in this class, and every menu action reads it,
                        // so the menu ignores taps while it is still null.
                        if (saler == null) {
                            return;
                        }
                        buildSalerManageDialog();
                    }
                })
                .builder();
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
        // Registration happens before the first request so that refresh events reach this screen
        // from the start.
        EventBus.getDefault().register(this);
        mPresenter.selectSalerDetail(salerId);
    }


    /**
     * Because the subscription is sticky, registering delivers any EventRefreshTech posted earlier
     * right away, so a second detail request can follow straight after the one in loadData.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshTechEvent(EventRefreshTech tech) {
        mPresenter.selectSalerDetail(salerId);
    }

    /**
     * Current saler shown on this screen; the menu and each dialog read it at click time.
     */
    public Tech saler;

    private ApplicationDialog mSalerManageDialog;

    /**
     * Each menu tap inflates a new sheet; the listeners read mSalerManageDialog when clicked, so
     * they dismiss the sheet built most recently.
     */
    private void buildSalerManageDialog() {
        SalerManageDialogBinding manageBinding = SalerManageDialogBinding.inflate(getLayoutInflater());
        manageBinding.rate.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mSalerManageDialog.dismiss();
                buildTechRateDialog(saler);
            }
        });

        manageBinding.customerList.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mSalerManageDialog.dismiss();
                SalerCustomerActivity.goIntent(mActivity, saler.getId());
            }
        });

        manageBinding.record.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mSalerManageDialog.dismiss();
                SalerIncomeActivity.goIntent(mActivity, saler.getId());
            }
        });

        manageBinding.phone.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Dialing does not dismiss the sheet, so the menu is still open when the user
                // comes back.
                IntentUtils.goCall(mActivity, saler.getPhone());
            }
        });

        manageBinding.broken.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mSalerManageDialog.dismiss();
                buildSalerBrokenDialog(saler);
            }
        });

        manageBinding.cancel.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mSalerManageDialog.dismiss();
            }
        });

        // The field is assigned as soon as show returns, before any of the listeners above can
        // fire.
        mSalerManageDialog = new ApplicationDialog.Builder(mActivity)
                .setContentView(manageBinding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }

    private ApplicationDialog mSalerBrokenDialog;

    /**
     * 构建与销售解约弹窗
     */
    private void buildSalerBrokenDialog(Tech tech) {
        // Builds the centered confirm dialog for ending the contract with the given saler, whose
        // name is placed in the warning text.
        TechBreakDialogBinding dialogBinding = TechBreakDialogBinding.inflate(getLayoutInflater());
        dialogBinding.title.setText("与销售解约");
        dialogBinding.tvName.setText("解约后" + tech.getUserName() + "将从店铺的销售列表中移除\n确定与该销售解约吗？");
        dialogBinding.tvCancel.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mSalerBrokenDialog.dismiss();
            }
        });
        dialogBinding.tvConfirm.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A reason is required; TextUtils.isEmpty only rejects zero-length text, so a
                // remark made of spaces is accepted and sent.
                if (TextUtils.isEmpty(dialogBinding.etRemark.getText())) {
                    showToast("请输入解约原因");
                } else {
                    mSalerBrokenDialog.dismiss();
                    // The dialog is closed before the delete request, and the saler's id and the
                    // remark text are what the presenter receives.
                    mPresenter.shopApiWorkUserDelete(tech.getId(), dialogBinding.etRemark.getText().toString());
                }
            }
        });

        // With cancelling turned off, back presses and outside touches leave it open, so only the
        // two buttons close it.
        mSalerBrokenDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    private ApplicationDialog mTechRateDialog;

    private void buildTechRateDialog(Tech tech) {
        // Builds the bottom dialog for editing this saler's commission percentage, with the
        // saler's name highlighted in the prompt.
        TechRateSettingDialogBinding binding = TechRateSettingDialogBinding.inflate(getLayoutInflater());
        binding.title.setText("设置提成比例");
        binding.name.setText(SpannableHelper.setLightKeyWord(ContextCompat.getColor(mActivity, R.color.colorPrimary),
                "请设置" + tech.getUserName() + "销售的提成比例",
                tech.getUserName()));
        // The field is prefilled with the stored rate only when one exists; otherwise it starts
        // empty.
        if (!TextUtils.isEmpty(tech.getRate()))
            binding.rate.setText(tech.getRate());
        binding.desc.setText("销售订单提成=商家所得的订单收入*销售的提成比例");
        binding.close.setOnClickListener(v -> mTechRateDialog.dismiss());
        binding.confirm.setOnClickListener(v -> {
            // Empty input gets its own message before any parsing is tried.
            if (StringUtils.isNoChars(binding.rate.getText().toString())) {
                showToast("请输入提成比例");
                return;
            }
            float rate;
            try {
                rate = Float.parseFloat(binding.rate.getText().toString());
                // The accepted range is above 0 and up to 100: "12.5" gives 12.5 and passes, "100"
                // passes, while "0" or "150" is rejected with the range message.
                if (rate > 100 || rate <= 0) {
                    showToast("请输入0~100之间的整数或小数");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Text that Float.parseFloat cannot read, for example "abc", ends up here and gets
                // the same range message.
                showToast("请输入0~100之间的整数或小数");
                return;
            }

            // Only a parsed rate inside the range reaches this point; the dialog closes and the
            // presenter receives the Tech together with the float value.
            mTechRateDialog.dismiss();
            mPresenter.setSalerRate(tech, rate);
        });
        mTechRateDialog = new ApplicationDialog.Builder(mActivity)
                .setContentView(binding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true).show();
    }
}
