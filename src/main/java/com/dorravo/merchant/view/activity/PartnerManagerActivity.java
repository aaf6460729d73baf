/*
 * Loads the merchant's partners and shows them in three tabs: all partners, active partners and
 * expired partners, each backed by a PartnerListFragment. loadData registers with EventBus and
 * asks the presenter for the list. A refresh event asks again, and each reply rebuilds the titles,
 * fragments, pager adapter and tab indicator from scratch. Partners are split by comparing their
 * parsed end date with the current time, and the tab titles show each group's count. mTitles must
 * be filled before initMagicIndicator runs, because the navigator adapter reads it.
 */
package com.dorravo.merchant.view.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.evdavio.baselibrary.adapter.FragmentStateAdapter2;
import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;
import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.utils.ListUtils;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.UserPartnerVo;
import com.dorravo.merchant.databinding.PartnerManagerActivityBinding;
import com.dorravo.merchant.event.EventName;
import com.dorravo.merchant.utils.DateUtils;
import com.dorravo.merchant.view.activity.iview.IPartnerManagerView;
import com.dorravo.merchant.view.fragment.PartnerListFragment;
import com.dorravo.merchant.view.presenter.PartnerManagerPresenter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 合伙人管理
 */
public class PartnerManagerActivity extends BaseActivity<PartnerManagerActivityBinding, PartnerManagerPresenter>
        implements IPartnerManagerView {

    /**
     * Holds three tab labels with counts, rebuilt on each presenter reply. The navigator's
     * getCount and getTitleView read it.
     */
    private String[] mTitles;

    @Override
    public void initView() {
        binding.back.setOnClickListener(onClick);
        binding.add.setOnClickListener(onClick);
    }

    @Override
    public PartnerManagerPresenter getPresenter() {
        return new PartnerManagerPresenter(this);
    }

    @Override
    public void loadData() {
        // Registering here lets onEvent receive refresh broadcasts while this screen exists.
        EventBus.getDefault().register(this);
        mPresenter.selectMerchantPartner();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String data) {
        // Only the partner refresh event name triggers a reload. Any other string posted on the
        // bus is ignored.
        if (TextUtils.equals(data, EventName.EVENT_NAME_REFRESH_PARTNER)) {
            mPresenter.selectMerchantPartner();
        }
    }

    @Override
    public void onGetMerchantPartnerSuccess(List<UserPartnerVo> partnerList) {
        // The all list holds every partner. The other two lists split the partners whose end date
        // parses.
        List<UserPartnerVo> allPartnerList = new ArrayList<>();
        List<UserPartnerVo> activePartnerList = new ArrayList<>();
        List<UserPartnerVo> overdueList = new ArrayList<>();
        if(ListUtils.isListNotEmpty(partnerList)){
            allPartnerList.addAll(partnerList);
            for(int i = 0; i < allPartnerList.size(); i++){
                try {
                    // An end date equal to or later than now counts as active, and an earlier one
                    // counts as expired. If parsing throws ParseException, the partner appears
                    // only in the all tab, so its count can be larger than active plus expired.
                    // For example, 4 partners with one unparseable date give All(4), active 2 and
                    // expired 1.
                    if(Objects.requireNonNull(DateUtils.dateSdf.parse(allPartnerList.get(i).getEndDate())).getTime() >= System.currentTimeMillis()){
                        activePartnerList.add(allPartnerList.get(i));
                    }else{
                        overdueList.add(allPartnerList.get(i));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        // The title order here must match the fragment order below, because tab index i selects
        // page i.
        mTitles = new String[3];
        mTitles[0] = "全部(" + allPartnerList.size() + ")";
        mTitles[1] = "生效中(" + activePartnerList.size() + ")";
        mTitles[2] = "已过期(" + overdueList.size() + ")";
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(PartnerListFragment.newInstance(allPartnerList));
        fragmentList.add(PartnerListFragment.newInstance(activePartnerList));
        fragmentList.add(PartnerListFragment.newInstance(overdueList));
        FragmentStateAdapter2 adapter = new FragmentStateAdapter2(this, fragmentList);

        binding.viewPager.setAdapter(adapter);
        // Keeps all three pages alive, so switching tabs does not recreate the fragments.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());
        initMagicIndicator();
    }

    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.add:
                    // Opens the partner search screen. The list refreshes only when a refresh
                    // event arrives.
                    startActivity(PartnerSearchActivity.class);
                    break;
            }
        }
    };

    /**
     * Adjust mode splits the width equally among the three titles. After the navigator is set,
     * ViewPagerHelper links the indicator and the pager, so swiping the pager moves the indicator.
     */
    private void initMagicIndicator() {
        //创建导航器
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        //标题平分宽度
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            //指示器item
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is bold, 16sp, scaled to 0.95 when not selected and colored with the
                // primary color when selected. Tapping a title moves the pager to that index.
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                //设置文本加粗
                simplePagerTitleView.setTypefaceMode(Typeface.BOLD);
                //设置文本
                simplePagerTitleView.setText(mTitles[index]);
                //设置文本大小
                simplePagerTitleView.setTextSize(16);
                //设置未选中时的缩放比例
                simplePagerTitleView.setMinScale(0.95f);
                //设置字体默认颜色
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mActivity,
                        R.color.color_333333));
                //设置字体选中颜色
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mActivity,
                        R.color.colorPrimary));

                //点击切换viewpager中对应的view
                simplePagerTitleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));

                return simplePagerTitleView;
            }

            @Override
            public int getCount() {
                // The tab count follows mTitles, which is always 3 after
                // onGetMerchantPartnerSuccess.
                return mTitles.length;
            }

            //底部指示器
            @Override
            public IPagerIndicator getIndicator(Context context) {
                //底部线条指示器
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                //设置模式
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                //设置线的颜色样式
                linePagerIndicator.setColors(ContextCompat.getColor(mActivity,
                        R.color.colorPrimary));
                //圆角
                linePagerIndicator.setRoundRadius(20);
                //高度
                linePagerIndicator.setLineHeight(DisplayUtils.dp2px(2.5f));
                //宽度
                linePagerIndicator.setLineWidth(DisplayUtils.dp2px(30));

                // The indicator line is a fixed 30dp wide in MODE_EXACTLY, 2.5dp high and has
                // rounded ends.
                return linePagerIndicator;
            }
        });

        // The navigator must be set on the indicator view before the binding to the pager.
        binding.magicIndicator.setNavigator(commonNavigator);

        //ViewPager和MagicIndicator关联实现滑动
        ViewPagerHelper.bind(
                binding.magicIndicator, binding.viewPager);

    }

}
