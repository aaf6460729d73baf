/*
 * Shows the shop's salespeople as a paged list and opens actions for each one. loadData registers
 * for EventRefreshTech events and requests page 1. onRefresh and the load-more listener both go
 * through selectSalerList, which builds the query from the shared page counter, the optional
 * keyword and the merchant id, then hands it to the presenter. Tapping a row opens the detail
 * screen. The more icon opens a bottom action sheet whose entries can lead to a commission-rate
 * dialog or a termination dialog, and each of those passes its checked input to the presenter.
 */
package com.dorravo.merchant.view.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdavio.baselibrary.base.BaseFragment;
import com.evdavio.baselibrary.databinding.RecyclerViewPageBinding;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;
import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.utils.SpannableHelper;
import com.evdavio.baselibrary.utils.StringUtils;
import com.evdavio.baselibrary.widget.dialog.ApplicationDialog;
import com.evdavio.baselibrary.widget.recyclerview.RecyclerViewDecoration;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.Tech;
import com.dorravo.merchant.databinding.SalerManageDialogBinding;
import com.dorravo.merchant.databinding.TechBreakDialogBinding;
import com.dorravo.merchant.databinding.TechRateSettingDialogBinding;
import com.dorravo.merchant.event.EventRefreshTech;
import com.dorravo.merchant.utils.IntentUtils;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.activity.SalerCustomerActivity;
import com.dorravo.merchant.view.activity.SalerDetailActivity;
import com.dorravo.merchant.view.activity.SalerIncomeActivity;
import com.dorravo.merchant.view.adapter.SalerListAdapter;
import com.dorravo.merchant.view.presenter.SalerListPresenter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SalerListFragment extends BaseFragment<RecyclerViewPageBinding, SalerListPresenter> {

    /**
     * Page number sent as pageNum; onRefresh resets it to 1 and each load-more callback increments
     * it before requesting.
     */
    private int page = 1;

    /**
     * Rows requested per page, sent as pageSize.
     */
    public final int pageSize = 15;

    /**
     * Created in initView, where its child clicks and load-more listener are wired.
     */
    public SalerListAdapter salerAdapter;

    @Override
    public SalerListPresenter getPresenter() {
        return new SalerListPresenter(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Registers before the first request, so EventRefreshTech events posted from now on reload
        // the list from page 1 via onTechRefreshEvent.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Override
    public void initView() {
        super.initView();
        binding.frameLayout.setBackgroundResource(R.color.color_f3f3f3);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        salerAdapter = new SalerListAdapter();
        // Both the whole row and its more icon are child-click targets; the clicked view id
        // decides between the detail screen and the management sheet for the salesperson at that
        // position.
        salerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Tech saler = salerAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.itemView:
                    SalerDetailActivity.goIntent(mActivity, saler.getId());
                    break;
                case R.id.iv_more:
                    buildSalerManageDialog(saler);
                    break;
            }
        });
        // Advances the page before requesting, so after page 1 the next query carries pageNum 2.
        salerAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            //加载更多
            page++;
            selectSalerList();
        });
        binding.recyclerView.setAdapter(salerAdapter);
        // A transparent 10dp vertical decoration spaces the items apart over the grey background
        // set above.
        binding.recyclerView.addItemDecoration(new RecyclerViewDecoration.Builder(mActivity)
                .mode(RecyclerViewDecoration.MODE_VERTICAL)//指定横向或者竖向的Decoration
                .color(Color.TRANSPARENT)//设置颜色
                .thickness((int) DisplayUtils.dp2px(10))//设置厚度
                .create());
    }

    /**
     * Delivered on the main thread, so the request is rebuilt without switching threads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTechRefreshEvent(final EventRefreshTech event) {
        onRefresh();
    }

    /**
     * Entry point for reloading: resetting to page 1 makes the next query start over, using
     * whatever keyword is currently stored.
     */
    public void onRefresh() {
        page = 1;
        selectSalerList();
    }

    /**
     * The keyword is sent only when non-empty, so null or "" lists everyone; page and pageSize are
     * sent as decimal strings and workType as a fixed "2".
     */
    private void selectSalerList() {
        Map<String, String> paramsMap = new HashMap<>();
        if (!TextUtils.isEmpty(keyword)) {
            paramsMap.put("nameOrMobile", keyword);
        }
        paramsMap.put("pageNum", String.valueOf(page));
        paramsMap.put("pageSize", String.valueOf(pageSize));
        paramsMap.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        paramsMap.put("workType", "2");
        mPresenter.selectSalerList(paramsMap);
    }

    /**
     * Search text sent as nameOrMobile; read again on every request.
     */
    private String keyword;

    /**
     * Only stores the value; nothing reloads until onRefresh or a load-more request builds the
     * next query.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Builds and shows the bottom action sheet for one salesperson. Each listener reads
     * mSalerManageDialog when clicked, which is after the show call below has assigned it.
     */
    private void buildSalerManageDialog(Tech saler) {
        SalerManageDialogBinding dialogBinding = SalerManageDialogBinding.inflate(getLayoutInflater());

        dialogBinding.rate.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mSalerManageDialog.dismiss();
                buildTechRateDialog(saler);
            }
        });

        dialogBinding.customerList.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mSalerManageDialog.dismiss();
                SalerCustomerActivity.goIntent(mActivity, saler.getId());
            }
        });

        dialogBinding.record.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mSalerManageDialog.dismiss();
                SalerIncomeActivity.goIntent(mActivity, saler.getId());
            }
        });

        // Starts a call to the salesperson's phone and, unlike the other entries, leaves the sheet
        // open.
        dialogBinding.phone.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                IntentUtils.goCall(mActivity, saler.getPhone());
            }
        });

        // Closes the sheet first, then opens the termination confirmation for the same
        // salesperson.
        dialogBinding.broken.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mSalerManageDialog.dismiss();
                buildSalerBrokenDialog(saler);
            }
        });

        dialogBinding.cancel.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mSalerManageDialog.dismiss();
            }
        });

        mSalerManageDialog = new ApplicationDialog.Builder(mActivity)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }

    /**
     * The most recently shown action sheet; replaced on every more-icon tap.
     */
    private ApplicationDialog mSalerManageDialog;

    /**
     * Confirmation dialog for ending the contract with a salesperson, built with
     * setCancelAble(false); the prompt embeds the salesperson's user name.
     */
    private void buildSalerBrokenDialog(Tech saler) {
        TechBreakDialogBinding dialogBinding = TechBreakDialogBinding.inflate(getLayoutInflater());
        dialogBinding.title.setText("与销售解约");

        dialogBinding.tvName.setText("解约后" + saler.getUserName() + "将从店铺的销售列表中移除\n确定与该销售解约吗？");

        dialogBinding.tvCancel.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                mSalerBrokenDialog.dismiss();
            }
        });

        dialogBinding.tvConfirm.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A reason is required: with an empty remark only a toast is shown and the dialog
                // stays open; otherwise the id and remark text go to the presenter.
                if (TextUtils.isEmpty(dialogBinding.etRemark.getText())) {
                    showToast("请输入解约原因");
                    return;
                }
                mSalerBrokenDialog.dismiss();
                mPresenter.shopApiWorkUserDelete(saler.getId(), dialogBinding.etRemark.getText().toString());
            }
        });

        mSalerBrokenDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    private ApplicationDialog mSalerBrokenDialog;

    private ApplicationDialog mTechRateDialog;

    /**
     * Bottom sheet for the commission rate: the salesperson's name is highlighted in the primary
     * color within the prompt, and the current rate is prefilled only when it is non-empty.
     */
    private void buildTechRateDialog(Tech tech) {
        TechRateSettingDialogBinding dialogBinding = TechRateSettingDialogBinding.inflate(getLayoutInflater());
        dialogBinding.title.setText("设置提成比例");

        dialogBinding.name.setText(SpannableHelper.setLightKeyWord(
                ContextCompat.getColor(mActivity, R.color.colorPrimary),
                "请设置" + tech.getUserName() + "销售的提成比例",
                tech.getUserName()));
        if (!TextUtils.isEmpty(tech.getRate()))
            dialogBinding.rate.setText(tech.getRate());

        dialogBinding.desc.setText("销售订单提成=商家所得的订单收入*销售的提成比例");

        dialogBinding.close.setOnClickListener(view -> mTechRateDialog.dismiss());
        dialogBinding.confirm.setOnClickListener(view -> {
            // Input that StringUtils.isNoChars judges empty is rejected before any parsing.
            if (StringUtils.isNoChars(dialogBinding.rate.getText().toString())) {
                showToast("请输入提成比例");
                return;
            }
            float rate = 0;

            try {
                rate = Float.parseFloat(dialogBinding.rate.getText().toString());
                // Accepts the range (0, 100]: "0" and "-5" are rejected, while "100" and "12.5"
                // pass.
                if (rate > 100 || rate <= 0) {
                    showToast("请输入0~100之间的整数或小数");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                showToast("请输入0~100之间的整数或小数");
                return;
            }
            // Only a valid rate closes the dialog and passes the parsed float together with the
            // Tech to the presenter.
            mTechRateDialog.dismiss();
            mPresenter.setSalerRate(tech, rate);
        });

        mTechRateDialog = new ApplicationDialog.Builder(mActivity)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }
}
