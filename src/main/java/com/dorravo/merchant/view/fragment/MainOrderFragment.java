/*
 * Shows five order-list pages under a tab strip, plus a panel that slides down to filter orders.
 * Every clickable control goes through one listener. The service and technician pickers ask the
 * presenter for data, and its callbacks open bottom wheel dialogs. The chosen values and the typed
 * text are gathered into one shared searchConditions object, which search and reset post on the
 * default EventBus. The date dialog writes its range into the panel's start and end fields, and
 * search later reads it back from them.
 */
package com.dorravo.merchant.view.fragment;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.evdavio.baselibrary.adapter.FragmentAdapter;
import com.evdavio.baselibrary.base.BaseFragment;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;
import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.utils.ListUtils;
import com.evdavio.baselibrary.utils.WHChangeWithAnim;
import com.evdavio.baselibrary.widget.dialog.ApplicationDialog;
import com.evdavio.baselibrary.widget.wheelpicker.WheelPicker;
import com.evdavio.baselibrary.widget.wheelpicker.widget.WheelDatePicker;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.MerchantService;
import com.dorravo.merchant.bean.Tech;
import com.dorravo.merchant.databinding.MainOrderFragmentBinding;
import com.dorravo.merchant.event.EventOrderSearchConditions;
import com.dorravo.merchant.utils.DateUtils;
import com.dorravo.merchant.view.fragment.iview.IMainOrderView;
import com.dorravo.merchant.view.presenter.MainOrderPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class MainOrderFragment extends BaseFragment<MainOrderFragmentBinding, MainOrderPresenter> implements IMainOrderView {
    /**
     * Tab titles in display order. Tab index i selects page i, so this order must match the order
     * of the pages added in initFragment. The array length is also the indicator's tab count.
     */
    private final String[] mTitles = {"全部", "待处理", "进行中", "已完成", "已取消"};
    private ApplicationDialog mTechChooseDialog;
    private ApplicationDialog mServiceChooseDialog;
    private ApplicationDialog mTimeFilterDialog;
    /**
     * Picks which dialog label the date wheel writes to: 1 is the start date and 2 is the end
     * date. It is set back to 1 each time the time dialog is built.
     */
    private int type = 1;
    /**
     * Parses a picker date plus a time suffix in the time dialog's confirm handler, so it relies
     * on DateUtils.DATE_PATTERN accepting text of that shape.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat(DateUtils.DATE_PATTERN);
    /**
     * A single instance that is changed and posted again on each search or reset. The technician
     * name and service id set by the dialogs stay in it until reset clears them.
     */
    private final EventOrderSearchConditions searchConditions = new EventOrderSearchConditions();

    @Override
    public void initView() {
        super.initView();
        // All these views share one listener that switches on view id. attributeDetailView has no
        // case there, so taps on it do nothing in that switch.
        binding.ivSearchOrder.setOnClickListener(onClick);
        binding.attributeView.setOnClickListener(onClick);
        binding.attributeDetailView.setOnClickListener(onClick);
        binding.startTime.setOnClickListener(onClick);
        binding.endTime.setOnClickListener(onClick);
        binding.serviceNameView.setOnClickListener(onClick);
        binding.techView.setOnClickListener(onClick);
        binding.reset.setOnClickListener(onClick);
        binding.search.setOnClickListener(onClick);
        initFragment();
    }

    @Override
    public MainOrderPresenter getPresenter() {
        return new MainOrderPresenter(this);
    }

    private void initFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Each page gets one of these argument values, in the same order as mTitles, so the first
        // title goes with 99 and the last with -1.
        fragmentList.add(OrderListFragment.setArgument(99));
        fragmentList.add(OrderListFragment.setArgument(1));
        fragmentList.add(OrderListFragment.setArgument(2));
        fragmentList.add(OrderListFragment.setArgument(3));
        fragmentList.add(OrderListFragment.setArgument(-1));
        FragmentAdapter fragmentAdapter = new FragmentAdapter(fragmentList, getChildFragmentManager());
        binding.viewPager.setAdapter(fragmentAdapter);
        // With the limit equal to the page count, the ViewPager keeps all five pages alive while
        // tabs are switched.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public int getTitleSpace() {
                // Gap between titles: 15dp converted to pixels.
                return (int) DisplayUtils.dp2px(15);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                //设置加粗
                colorTransitionPagerTitleView.setTypefaceMode(Typeface.BOLD);
                colorTransitionPagerTitleView.setText(mTitles[index]);
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(mActivity, R.color.color_111111));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(mActivity, R.color.white));
                // Tapping a title changes the page. The ViewPagerHelper.bind call below keeps the
                // indicator following swipes.
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    binding.viewPager.setCurrentItem(index);
                });
                // The title width matches the indicator's exact line width of 80dp. The 30dp-tall
                // rounded line in colorPrimary therefore sits behind the selected title like a
                // block, and the white selected text shows on it.
                colorTransitionPagerTitleView.setWidth((int) DisplayUtils.dp2px(80));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the width set below instead of sizing it to the
                // title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                indicator.setRoundRadius(DisplayUtils.dp2px(5));
                indicator.setLineWidth(DisplayUtils.dp2px(80));
                indicator.setLineHeight(DisplayUtils.dp2px(30));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        //绑定MagicIndicator和ViewPager
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    @Override
    public void onGetMerchantServiceSuccess(List<MerchantService> data) {
        // A null or empty list shows a toast and opens no dialog.
        if (!ListUtils.isListNotEmpty(data)) {
            showToast("店铺未添加服务数据");
            return;
        }
        buildServiceChooseDialog(data);
    }

    @Override
    public void onGetMerchantTechSuccess(List<Tech> data) {
        // Same guard as for services: with no technicians, no picker dialog is built.
        if (!ListUtils.isListNotEmpty(data)) {
            showToast("店铺绑定技师");
            return;
        }
        buildTechChooseDialog(data);
    }

    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_search_order:
                    showChooseAttribute();
                    break;
                // 隐藏属性选择界面
                case R.id.attributeView:
                    // Tapping the backdrop closes the panel without changing any condition.
                    closeChooseAttribute();
                    break;
                // 时间选择
                case R.id.startTime:
                case R.id.endTime:
                    buildTimeFilterDialog();
                    break;
                // 服务选择
                case R.id.serviceNameView:
                    // The presenter's result comes back through onGetMerchantServiceSuccess, which
                    // builds the picker.
                    mPresenter.selectService();
                    break;
                // 技师选择
                case R.id.techView:
                    mPresenter.selectTech();
                    break;
                // 重置
                case R.id.reset:
                    // Clears the visible fields and every condition, then posts them so
                    // subscribers receive the unfiltered state.
                    closeChooseAttribute();
                    binding.orderSn.setText(null);
                    binding.telephone.setText(null);
                    binding.techName.setText(null);
                    binding.serviceName.setText(null);
                    binding.startTime.setText(null);
                    binding.endTime.setText(null);
                    searchConditions.setOrderSn(null);
                    searchConditions.setPhone(null);
                    searchConditions.setTechName(null);
                    searchConditions.setServiceId(0L);
                    searchConditions.setStartTime(null);
                    searchConditions.setEndTime(null);
                    // 发送搜索参数
                    EventBus.getDefault().post(searchConditions);
                    break;
                // 搜索
                case R.id.search:
                    closeChooseAttribute();
                    // Only the text fields are read here. The technician name and service id were
                    // already stored by their dialogs. An empty field gives an empty string, not
                    // the null that reset uses.
                    searchConditions.setOrderSn(binding.orderSn.getText().toString());
                    searchConditions.setPhone(binding.telephone.getText().toString());
                    searchConditions.setStartTime(binding.startTime.getText().toString());
                    searchConditions.setEndTime(binding.endTime.getText().toString());
                    // 发送搜索参数
                    EventBus.getDefault().post(searchConditions);
                    break;
            }
        }
    };


    // 显示属性选择框
    private void showChooseAttribute() {
        // Returns early if the panel is open, so the opening animation is not replayed.
        if (binding.attributeView.getVisibility() == View.VISIBLE) return;
        binding.attributeView.setVisibility(View.VISIBLE);
        // Animates the detail view's height to 275dp over 200ms.
        WHChangeWithAnim.doAnim(binding.attributeDetailView, "height", (int) DisplayUtils.dp2px(275), 200);
    }

    // 隐藏属性选择框
    private void closeChooseAttribute() {
        // The panel is hidden with GONE only in onAnimationEnd. Until then it still counts as
        // VISIBLE, so a tap on the search icon during the close animation hits the guard in
        // showChooseAttribute and returns.
        if (binding.attributeView.getVisibility() != View.VISIBLE) return;
        WHChangeWithAnim.doAnim(binding.attributeDetailView, "height", 0, 200, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.attributeView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 构建时间选择对话框
     */
    private void buildTimeFilterDialog() {
        // Each build starts on the start date. Both labels begin at the wheel's current date, so
        // confirming without changes gives a one-day range.
        type = 1;
        View dialog = LayoutInflater.from(mActivity).inflate(R.layout.time_filter_dialog, null);
        WheelDatePicker datePicker = dialog.findViewById(R.id.datePicker);
        TextView startTime = dialog.findViewById(R.id.startTime);
        View startTimeLine = dialog.findViewById(R.id.startTimeLine);
        TextView endTime = dialog.findViewById(R.id.endTime);
        View endTimeLine = dialog.findViewById(R.id.endTimeLine);
        startTime.setText(datePicker.getDate());
        endTime.setText(datePicker.getDate());
        startTime.setOnClickListener(v -> {
            type = 1;
            // Moves the wheel to this label's date, so scrolling continues from the value shown.
            datePicker.setDefaultCheck(startTime.getText().toString());
            startTime.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
            startTimeLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
            endTime.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666));
            endTimeLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_dddddd));
        });
        endTime.setOnClickListener(v -> {
            type = 2;
            datePicker.setDefaultCheck(endTime.getText().toString());
            startTime.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666));
            startTimeLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_dddddd));
            endTime.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
            endTimeLine.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
        });
        dialog.findViewById(R.id.confirm).setOnClickListener(v -> {
            try {
                // The start is taken at 00:00:00 and the end at 23:59:59. When both labels hold
                // the same day, st is that midnight and et is one second before the next midnight,
                // so st < et and the range is accepted. st >= et happens only when the start day
                // is later than the end day.
                long st = Objects.requireNonNull(sdf.parse(startTime.getText().toString() + " 00:00:00")).getTime();
                long et = Objects.requireNonNull(sdf.parse(endTime.getText().toString() + " 23:59:59")).getTime();
                if (st >= et) {
                    showToast("开始时间不能大于结束时间");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            mTimeFilterDialog.dismiss();
            // Only the panel fields get the dates. The search case copies them into
            // searchConditions later.
            binding.startTime.setText(startTime.getText());
            binding.endTime.setText(endTime.getText());
        });
        // The listener ignores its argument and reads the date from the picker again. type decides
        // which label receives it.
        datePicker.setOnDateChangeListener(s -> {
            if (type == 1) {
                startTime.setText(datePicker.getDate());
            } else if (type == 2) {
                endTime.setText(datePicker.getDate());
            }
        });
        // The confirm handler refers to this field, which is assigned here before the dialog can
        // be clicked. Each tap on a date field builds and shows a new dialog.
        mTimeFilterDialog = new ApplicationDialog.Builder(mActivity, R.style.OrderConditionSearchDialog)
                .setContentView(dialog)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }

    /**
     * 构建技师选择对话框
     */
    private void buildTechChooseDialog(List<Tech> data) {
        // Returns while a technician dialog is already showing, so a second presenter callback
        // does not stack another one.
        if (mTechChooseDialog != null && mTechChooseDialog.isShowing()) return;
        // Reuses the order_reject_reason_dialog layout for its title, wheel and confirm button.
        View dialog = LayoutInflater.from(mActivity).inflate(R.layout.order_reject_reason_dialog, null);
        TextView title = dialog.findViewById(R.id.title);
        WheelPicker picker = dialog.findViewById(R.id.picker);
        title.setText("选择技师");
        List<String> stringList = new ArrayList<>();
        // Names are added in list order, so wheel position i maps back to data.get(i) on confirm.
        for (int i = 0; i < data.size(); i++) {
            stringList.add(data.get(i).getUserName());
        }
        picker.setData(stringList);
        dialog.findViewById(R.id.confirm).setOnClickListener(v -> {
            mTechChooseDialog.dismiss();
            // The wheel position is used as the index into data. For example, position 2 selects
            // the third technician.
            Tech tech = data.get(picker.getCurrentItemPosition());
            binding.techName.setText(tech.getUserName());
            // Only the technician's user name goes into the conditions. No id is stored.
            searchConditions.setTechName(tech.getUserName());
        });
        mTechChooseDialog = new ApplicationDialog.Builder(mActivity, R.style.OrderConditionSearchDialog)
                .setContentView(dialog)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }

    /**
     * 构建服务选择对话框
     */
    private void buildServiceChooseDialog(List<MerchantService> data) {
        // Same guard as for technicians, applied to the service dialog.
        if (mServiceChooseDialog != null && mServiceChooseDialog.isShowing()) return;
        View dialog = LayoutInflater.from(mActivity).inflate(R.layout.order_reject_reason_dialog, null);
        TextView title = dialog.findViewById(R.id.title);
        WheelPicker picker = dialog.findViewById(R.id.picker);
        title.setText("选择服务");
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // The service names are kept in the same order as data, so the wheel index matches the
            // list index.
            stringList.add(data.get(i).getServiceName());
        }
        picker.setData(stringList);
        dialog.findViewById(R.id.confirm).setOnClickListener(v -> {
            mServiceChooseDialog.dismiss();
            MerchantService service = data.get(picker.getCurrentItemPosition());
            binding.serviceName.setText(service.getServiceName());
            // Stores the service id, narrowed with intValue(). The service name is only shown in
            // the panel and is not stored in the conditions.
            searchConditions.setServiceId(service.getId().intValue());
        });
        mServiceChooseDialog = new ApplicationDialog.Builder(mActivity, R.style.OrderConditionSearchDialog)
                .setContentView(dialog)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }

}
