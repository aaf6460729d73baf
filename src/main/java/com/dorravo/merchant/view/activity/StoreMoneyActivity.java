/*
 * Store balance screen with two paged record tabs, income and withdrawals, under a tab indicator.
 * Both fragments are kept in fields so that a date range picked in the time filter dialog can be
 * pushed into both at once. The balance is requested from the presenter on every resume, so the
 * figure shown, and passed on to the withdraw screen, is refreshed each time the screen returns. A
 * menu item in the navigation bar opens the withdrawal account settings.
 */
package com.dorravo.merchant.view.activity;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.evdavio.baselibrary.adapter.FragmentAdapter;
import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;
import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.dorravo.merchant.R;
import com.dorravo.merchant.databinding.StoreMoneyActivityBinding;
import com.dorravo.merchant.view.dialog.PickTimeRangeDialog;
import com.dorravo.merchant.view.fragment.StoreMoneyIncomeRecordRecordFragment;
import com.dorravo.merchant.view.fragment.StoreMoneyWithdrawRecordRecordFragment;
import com.dorravo.merchant.view.presenter.StoreMoneyPresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;

public class StoreMoneyActivity extends BaseActivity<StoreMoneyActivityBinding, StoreMoneyPresenter> {
    /**
     * The order must match the fragment order in initFragment, because clicking tab index i moves
     * the pager to page i.
     */
    private final String[] mTitles = {"收入", "提现"};
    private StoreMoneyIncomeRecordRecordFragment incomeFragment;
    private StoreMoneyWithdrawRecordRecordFragment withdrawFragment;

    @Override
    public StoreMoneyPresenter getPresenter() {
        return new StoreMoneyPresenter(this);
    }

    @Override
    public void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(getTitle())
                .setMenuText("提现账户")
                .setMenuClickListener(new ViewSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        startActivity(WithdrawSettingActivity.class);
                    }
                })
                .builder();
    }

    @Override
    public void initView() {
        // Passes the balance as the text currently displayed, not a freshly fetched value.
        binding.tvWithdraw.setOnClickListener(v -> StoreMoneyWithdrawActivity.show(this, binding.tvBalance.getText().toString()));
        binding.tvTimeFilter.setOnClickListener(v -> {
            PickTimeRangeDialog dialog = new PickTimeRangeDialog(mActivity);
            // The range is passed in the order the callback supplies it, end then start, to both
            // fragments, so both tabs filter on the same range.
            dialog.setCallback((endTime, startTime) -> {
                incomeFragment.updateAccountPage(endTime, startTime);
                withdrawFragment.updateAccountPage(endTime, startTime);
            });
            dialog.show();
        });
        initFragment();
    }

    private void initFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        incomeFragment = new StoreMoneyIncomeRecordRecordFragment();
        fragmentList.add(incomeFragment);
        withdrawFragment = new StoreMoneyWithdrawRecordRecordFragment();
        fragmentList.add(withdrawFragment);
        FragmentAdapter pagerAdapter = new FragmentAdapter(fragmentList, getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps both fragments alive while switching, so neither
        // is recreated and both can receive the filter update.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());
        initMagicIndicator();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the front, for example after a withdrawal, not only
        // once at creation.
        mPresenter.selectBalance();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView scalePagerTitleView = new ScaleTransitionPagerTitleView(context);
                scalePagerTitleView.setTypefaceMode(1);
                scalePagerTitleView.setText(mTitles[index]);
                scalePagerTitleView.setTextSize(15);
                // The normal and selected colors are the same, so the selected tab stands out only
                // by scaling between 0.95 and full size and by the indicator line.
                scalePagerTitleView.setMinScale(0.95f);
                scalePagerTitleView.setNormalColor(ContextCompat.getColor(StoreMoneyActivity.this, R.color.color_333333));
                scalePagerTitleView.setSelectedColor(ContextCompat.getColor(StoreMoneyActivity.this, R.color.color_333333));
                scalePagerTitleView.setOnClickListener(view -> binding.viewPager.setCurrentItem(index));
                return scalePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 30dp line under the tab instead of matching the title
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(StoreMoneyActivity.this, R.color.colorPrimary));
                indicator.setRoundRadius(20.0f);
                indicator.setLineHeight(DisplayUtils.dp2px(2.5f));
                indicator.setLineWidth(DisplayUtils.dp2px(30));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);

        // Keeps the indicator in step with pager swipes. Title clicks drive the pager the other
        // way, through setCurrentItem.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }
}
