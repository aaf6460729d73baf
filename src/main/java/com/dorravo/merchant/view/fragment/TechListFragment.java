/*
 * Shows a paged list of the merchant's technicians under three status tabs, with a bottom menu of
 * actions for each item. Staff counts from the fragment arguments label the tabs. Picking a tab,
 * or getting a refresh or search event, resets to page 1 and rebuilds the query map that the
 * presenter sends; the adapter's load-more callback advances the same page field before querying.
 * The item menu opens further dialogs for toggling status, calling, ending the contract with a
 * required reason, setting a commission rate and opening transaction records. loadData registers
 * with EventBus and then builds the tabs, and building the tabs issues the first request.
 */
package com.dorravo.merchant.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdavio.baselibrary.base.BaseFragment;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;
import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.utils.SpannableHelper;
import com.evdavio.baselibrary.utils.StringUtils;
import com.evdavio.baselibrary.widget.dialog.ApplicationDialog;
import com.evdavio.baselibrary.widget.recyclerview.RecyclerViewDecoration;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.StaffCount;
import com.dorravo.merchant.bean.Tech;
import com.dorravo.merchant.databinding.TechListFragmentBinding;
import com.dorravo.merchant.databinding.TechRateSettingDialogBinding;
import com.dorravo.merchant.event.EventRefreshTech;
import com.dorravo.merchant.event.EventSearchTech;
import com.dorravo.merchant.utils.IntentUtils;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.activity.TechDetailActivity;
import com.dorravo.merchant.view.activity.TechTransactionRecordActivity;
import com.dorravo.merchant.view.adapter.TechListAdapter;
import com.dorravo.merchant.view.presenter.TechListPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicatorContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TechListFragment extends BaseFragment<TechListFragmentBinding, TechListPresenter> {

    /**
     * Argument key under which newInstance stores the StaffCount and getIntentData reads it back.
     */
    private static final String EXTRA_STAFF_COUNT = "extra_staff_count";
    /**
     * Each dialog field holds the most recently shown dialog so that its own click lambdas can
     * dismiss it; every build call replaces the reference.
     */
    private ApplicationDialog mTechRateDialog;
    private ApplicationDialog mBreakTechDialog;
    private ApplicationDialog mTechManageDialog;
    /**
     * Never null once getIntentData has run, so initMagicIndicator can read its counts without a
     * check.
     */
    private StaffCount staffCount;
    /**
     * Tracks the selected tab index, which selectTechList reads to choose the status filter.
     */
    private final MagicIndicatorContainerHelper mMagicIndicatorContainerHelper = new MagicIndicatorContainerHelper();
    /**
     * Set from outside through setKeyword; when null or empty, no nameOrMobile filter is sent.
     */
    private String keyword;
    /**
     * One-based page number: onRefresh resets it to 1 and load-more increments it.
     */
    private int page = 1;
    public final int pageSize = 15;
    public TechListAdapter techAdapter;

    /**
     * Packs the counts into a Bundle rather than a field, so the fragment reads them back through
     * getArguments in getIntentData.
     */
    public static TechListFragment newInstance(StaffCount staffCount) {
        TechListFragment techListFragment = new TechListFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_STAFF_COUNT, staffCount);
        techListFragment.setArguments(args);
        return techListFragment;
    }

    @Override
    public boolean getIntentData() {
        // Falls back to an empty StaffCount when there are no arguments or the key is absent, so
        // the tab titles can still be built.
        if (getArguments() != null) {
            staffCount = (StaffCount) getArguments().getSerializable(EXTRA_STAFF_COUNT);
        }
        if (staffCount == null) {
            staffCount = new StaffCount();
        }
        return super.getIntentData();
    }

    @Override
    public void initView() {
        binding.techRv.setLayoutManager(new LinearLayoutManager(mActivity));
        techAdapter = new TechListAdapter();
        // Only the more icon and the row view react: the icon opens the manage menu for that
        // position, and the row opens the detail screen with the tech's id.
        techAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_more:
                    buildTechManageDialog(position);
                    break;
                case R.id.itemView:
                    TechDetailActivity.goIntent(mActivity, techAdapter.getItem(position).getId());
            }
        });
        // Increments page before requesting, so after page 1 has loaded, the next scroll asks for
        // page 2 with the current tab and keyword.
        techAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectTechList();
        });
        binding.techRv.setAdapter(techAdapter);
        // Adds 10dp transparent gaps between cards, spacing only with no visible divider.
        binding.techRv.addItemDecoration(new RecyclerViewDecoration.Builder(mActivity)
                .mode(RecyclerViewDecoration.MODE_VERTICAL).color(Color.TRANSPARENT)
                .thickness((int) DisplayUtils.dp2px(10))
                .create());
    }

    @Override
    public TechListPresenter getPresenter() {
        return new TechListPresenter(this);
    }

    @Override
    public void loadData() {
        // Registers with EventBus before initMagicIndicator, which calls onRefresh and fires the
        // first list request.
        super.loadData();
        EventBus.getDefault().register(this);
        initMagicIndicator();
    }

    /**
     * Reloads from page 1. The event's contents are not read; the current tab and keyword decide
     * the query.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTechRefreshEvent(EventRefreshTech event) {
        onRefresh();
    }

    /**
     * The event itself carries nothing used here, so the search term must already be stored
     * through setKeyword before this reload runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetSearchEvent(EventSearchTech event) {
        onRefresh();
    }

    /**
     * Entry point for every fresh load: tab changes, both events and the initial tab build all
     * come through here.
     */
    public void onRefresh() {
        page = 1;
        selectTechList();
    }

    /**
     * Builds all request parameters as strings. For example, tab 1 on page 2 with no keyword gives
     * pageNum "2", pageSize "15", the merchant's shopId, status "1" and workType "1", with no
     * nameOrMobile entry.
     */
    private void selectTechList() {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(keyword)) {
            map.put("nameOrMobile", keyword);
        }
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        // Tab 0 lists all techs; tabs 1 and 2 filter by status
        switch (mMagicIndicatorContainerHelper.getSelectedIndex()) {
            case 1:
                map.put("status", "1");
                break;
            case 2:
                map.put("status", "2");
                break;
            default:
        }
        // workType is sent as "1" on every request, whatever the tab.
        map.put("workType", "1");
        mPresenter.selectTechList(map);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Tab labels embed counts fixed at build time, with the first being the sum of the other two:
     * upCount 3 and downCount 2 give 全部(5), 在线(3) and 暂停(2). Later reloads do not rebuild these
     * labels.
     */
    public void initMagicIndicator() {
        List<String> title = new ArrayList<>();
        title.add("全部(" + (staffCount.getUpCount() + staffCount.getDownCount()) + ")");
        title.add("在线(" + staffCount.getUpCount() + ")");
        title.add("暂停(" + staffCount.getDownCount() + ")");
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return title.size();
            }

            @Override
            public int getTitleSpace() {
                return (int) DisplayUtils.dp2px(35);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setTypefaceMode(Typeface.BOLD);
                simplePagerTitleView.setText(title.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mActivity, R.color.black));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mActivity, R.color.white));
                simplePagerTitleView.setOnClickListener(new ViewSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Tapping the tab that is already selected does nothing, so no duplicate
                        // request is sent. Otherwise the helper must update the selection before
                        // onRefresh, because selectTechList reads the selected index.
                        if (index == mMagicIndicatorContainerHelper.getSelectedIndex()) {
                            return;
                        }
                        mMagicIndicatorContainerHelper.handlePageSelected(index, true);
                        onRefresh();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MATCH_EDGE mode with a 30dp rounded line makes the indicator fill the selected
                // title as a coloured block, which is why selected text is white.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                linePagerIndicator.setRoundRadius(DisplayUtils.dp2px(5));
                linePagerIndicator.setLineHeight(DisplayUtils.dp2px(30));
                linePagerIndicator.setColors(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                return linePagerIndicator;
            }

            @Override
            public int getTitleBackViewRes() {
                return R.drawable.solid_white_corner_5_shape;
            }
        });
        // The navigator must be set before the helper attaches, and onRefresh runs last, so the
        // first request uses the default selected index.
        binding.magicIndicator.setNavigator(commonNavigator);
        mMagicIndicatorContainerHelper.attachMagicIndicator(binding.magicIndicator);
        onRefresh();
    }

    /**
     * The status label shows the action to take: status 2 shows 在线, and any other status shows 暂停.
     * Tapping sends 2 when the status is 1 and 1 otherwise, so a status-1 tech shows 暂停 and is
     * sent 2.
     */
    private void buildTechManageDialog(int position) {
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.tech_manage_dialog, null);
        Tech tech = techAdapter.getItem(position);
        ((TextView) dialogView.findViewById(R.id.tv_pause)).setText(tech.getStatus() == 2 ? "在线" : "暂停");
        dialogView.findViewById(R.id.tv_pause).setOnClickListener(v -> {
            mTechManageDialog.dismiss();
            mPresenter.shopApiWorkUserStatus(tech.getId(), tech.getStatus() == 1 ? 2 : 1);
        });
        dialogView.findViewById(R.id.tv_phone).setOnClickListener(v -> {
            mTechManageDialog.dismiss();
            // Reads the phone number from the adapter at tap time, using the position captured
            // when the menu opened.
            IntentUtils.goCall(mActivity, techAdapter.getItem(position).getPhone());
        });
        dialogView.findViewById(R.id.tv_break).setOnClickListener(v -> {
            mTechManageDialog.dismiss();
            buildBreakTechDialog(position);
        });
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> mTechManageDialog.dismiss());
        dialogView.findViewById(R.id.rate).setOnClickListener(v -> {
            mTechManageDialog.dismiss();
            buildTechRateDialog(tech);
        });
        dialogView.findViewById(R.id.record).setOnClickListener(v -> {
            mTechManageDialog.dismiss();
            TechTransactionRecordActivity.goIntent(mActivity, tech.getId());
        });

        // Opens as a full-width, content-height sheet anchored to the bottom of the screen.
        mTechManageDialog = new ApplicationDialog.Builder(mActivity)
                .setContentView(dialogView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }

    /**
     * The dialog cannot be cancelled by outside taps or back, so only its two buttons close it.
     */
    private void buildBreakTechDialog(int position) {
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.tech_break_dialog, null);
        TextView name = dialogView.findViewById(R.id.tv_name);
        TextView et_remark = dialogView.findViewById(R.id.et_remark);
        name.setText(getString(R.string.delete_worker, techAdapter.getItem(position).getUserName()));
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> mBreakTechDialog.dismiss());
        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // An empty reason shows a toast and keeps the dialog open. Only a non-empty reason
            // dismisses it and sends the tech id with that text.
            if (TextUtils.isEmpty(et_remark.getText())) {
                showToast("请输入解约原因");
                return;
            }
            mBreakTechDialog.dismiss();
            mPresenter.shopApiWorkUserDelete(techAdapter.getItem(position).getId(), et_remark.getText().toString());
        });
        mBreakTechDialog = new ApplicationDialog
                .Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(dialogView)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    private void buildTechRateDialog(Tech tech) {
        TechRateSettingDialogBinding settingDialogBinding = TechRateSettingDialogBinding.inflate(getLayoutInflater());
        // The quoted name is both embedded in the prompt and passed as the keyword, so
        // SpannableHelper colours exactly that quoted span in the primary colour.
        String keyWord = "“" + tech.getUserName() + "”";
        String content = "请设置" + keyWord + "技师的佣金比例";
        settingDialogBinding.name.setText(SpannableHelper.setLightKeyWord(ContextCompat.getColor(mActivity, R.color.colorPrimary),
                content, new String[]{keyWord}));
        // Prefills the tech's current rate when one exists, so confirming unchanged resubmits it.
        if (!TextUtils.isEmpty(tech.getRate())) {
            settingDialogBinding.rate.setText(tech.getRate());
        }
        settingDialogBinding.close.setOnClickListener(v -> mTechRateDialog.dismiss());
        settingDialogBinding.confirm.setOnClickListener(v -> {
            // Input flagged by StringUtils.isNoChars gets its own prompt before any number parsing
            // is tried.
            if (StringUtils.isNoChars(settingDialogBinding.rate.getText().toString())) {
                showToast("请输入佣金比例");
                return;
            }
            try {
                // The accepted range is greater than 0 and at most 100: "0" and "150" are
                // rejected, while "100" and "12.5" pass.
                if (Float.parseFloat(settingDialogBinding.rate.getText().toString()) > 100
                        || Float.parseFloat(settingDialogBinding.rate.getText().toString()) <= 0) {
                    showToast("请输入0~100之间的整数或小数");
                    return;
                }
            } catch (NumberFormatException numberFormatException) {
                numberFormatException.printStackTrace();
                showToast("请输入0~100之间的整数或小数");
                return;
            }
            mTechRateDialog.dismiss();
            // The raw input text, not the parsed float, goes to the presenter together with the
            // whole Tech object.
            mPresenter.setTechRate(tech, settingDialogBinding.rate.getText().toString());
        });

        mTechRateDialog = new ApplicationDialog.Builder(mActivity)
                .setContentView(settingDialogBinding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }
}
