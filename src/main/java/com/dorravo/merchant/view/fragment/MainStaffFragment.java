/*
 * Staff screen that shows either a technician list or a salesperson list in one child container,
 * with a head count on each of the two tabs, a collapsible keyword search and an add button that
 * opens the invite screen for the current tab. A refresh from pull, loadData or an
 * EventRefreshTech event only asks the presenter for counts. onGetStaffCount then fills the tab
 * labels, builds a new pair of child lists and shows the technician list. mCurrentIndex (-1 none,
 * 0 technicians, 1 sales) drives showFragment, the tab styling and the add button's target. A
 * search pushes the keyword into both lists, refreshes the sales list directly if it is added and
 * posts EventSearchTech.
 */
package com.dorravo.merchant.view.fragment;

import android.animation.Animator;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evdavio.baselibrary.base.BaseFragment;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;
import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.utils.StringUtils;
import com.evdavio.baselibrary.utils.WHChangeWithAnim;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.StaffCount;
import com.dorravo.merchant.databinding.MainStaffFragmentBinding;
import com.dorravo.merchant.event.EventRefreshTech;
import com.dorravo.merchant.event.EventSearchTech;
import com.dorravo.merchant.view.activity.SalerInviteActivity;
import com.dorravo.merchant.view.activity.TechInviteActivity;
import com.dorravo.merchant.view.presenter.MainStaffPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainStaffFragment extends BaseFragment<MainStaffFragmentBinding, MainStaffPresenter> {

    /**
     * Replaced each time counts arrive; refreshStaffList checks for null because no list exists
     * before the first count reply.
     */
    private TechListFragment techListFragment;
    private SalerListFragment salerListFragment;
    private List<Fragment> fragments;
    /**
     * -1 until a list of the current pair is shown; showFragment uses it to choose between replace
     * and hide/add.
     */
    private int mCurrentIndex = -1;

    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View view) {
            // Tab taps equal to the current index do nothing inside showFragment.
            switch (view.getId()) {
                case R.id.techView:
                    showFragment(0);
                    break;
                case R.id.salerView:
                    showFragment(1);
                    break;
                case R.id.expandSearch:
                    showSearch();
                    // Closing the search collapses the field, empties the keyword and reloads both
                    // lists without a filter.
                    break;
                case R.id.closeSearch:
                    closeSearch();
                    binding.keyword.setText(null);
                    refreshStaffList();
                    break;
                case R.id.add:
                    // While mCurrentIndex is still -1 the add button opens nothing.
                    if (mCurrentIndex == 0) {
                        startActivity(TechInviteActivity.class);
                    } else if (mCurrentIndex == 1) {
                        startActivity(SalerInviteActivity.class);
                    }
                    break;
            }
        }
    };

    @Override
    public MainStaffPresenter getPresenter() {
        return new MainStaffPresenter(this);
    }


    @Override
    public void initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.techView.setOnClickListener(onClick);
        binding.salerView.setOnClickListener(onClick);
        binding.add.setOnClickListener(onClick);
        binding.expandSearch.setOnClickListener(onClick);
        binding.closeSearch.setOnClickListener(onClick);
        binding.keyword.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is handled: a blank keyword shows a toast and searches
            // nothing, and returning true marks the action as consumed; other actions return false
            // to keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (StringUtils.isNoChars(binding.keyword.getText().toString())) {
                    showToast("请输入关键字");
                } else {
                    refreshStaffList();
                }
                return true;
            }
            return false;
        });
        binding.keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field reloads the lists unfiltered without the search key being
                // pressed.
                if (TextUtils.isEmpty(s)) {
                    refreshStaffList();
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // EventRefreshTech posts are received only after this registration.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Also stops the pull-to-refresh spinner whenever the base class dismisses its progress.
        binding.refreshLayout.setRefreshing(false);
    }

    public void onGetStaffCount(StaffCount staffCount){
        // A null count leaves the labels as they were but still rebuilds the lists and passes null
        // to TechListFragment.newInstance.
        if (staffCount!=null){
            // Technicians are counted as up plus down, so 3 up and 2 down shows 5.
            binding.techCount.setText("技师：" + (staffCount.getUpCount() + staffCount.getDownCount()) + "人");
            binding.salerCount.setText("销售：" + staffCount.getSalerCount() + "人");
        }

        // Without the reset, showFragment(0) would return early whenever the technician tab was
        // already current, and the new pair would never be shown.
        mCurrentIndex = -1;
        fragments = new ArrayList<>();
        techListFragment = TechListFragment.newInstance(staffCount);
        fragments.add(techListFragment);
        salerListFragment = new SalerListFragment();
        fragments.add(salerListFragment);
        showFragment(0);
    }

    /**
     * Does nothing until onGetStaffCount has built the fragments. Switching hides the previous list
     * instead of removing it, which keeps its state. The first list of a new pair replaces every
     * list in the container, so the lists of an earlier count reload leave it.
     */
    private void showFragment(int index) {

        if (mCurrentIndex == index || fragments == null) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment toFragment = fragments.get(index);
        // No previous list exists when mCurrentIndex is -1, so the new list replaces the
        // container's content.
        Fragment preFragment = mCurrentIndex != -1 ? fragments.get(mCurrentIndex) : null;
        if (preFragment != null) {
            transaction.hide(preFragment);
        }
        if (preFragment == null) {
            transaction.replace(R.id.frameLayout, toFragment);
        } else if (!toFragment.isAdded()) {
            transaction.add(R.id.frameLayout, toFragment);
        }
        transaction.show(toFragment);
        // commitAllowingStateLoss lets the switch commit even after the fragment's state was
        // saved, accepting that this transaction is not restored.
        transaction.commitAllowingStateLoss();
        mCurrentIndex = index;
        changeTitleView();
    }

    /**
     * Index 0 styles the technician tab as selected; any other index styles the sales tab as
     * selected.
     */
    private void changeTitleView() {
        if (mCurrentIndex == 0) {
            binding.techView.setBackgroundResource(R.drawable.main_staff_title_checked_bg);
            binding.techCheckbox.setImageResource(R.mipmap.ic_login_checkbox_checked);
            binding.techCheckbox.setColorFilter(Color.WHITE);
            binding.techCount.setTextColor(Color.WHITE);
            binding.salerView.setBackgroundResource(R.drawable.stroke_0_7_dddddd_corner_5_shape);
            binding.salerCheckbox.setImageResource(R.mipmap.ic_login_checkbox_normal);
            binding.salerCheckbox.setColorFilter(ContextCompat.getColor(mActivity, R.color.color_bbbbbb));
            binding.salerCount.setTextColor(ContextCompat.getColor(mActivity, R.color.color_111111));
            binding.addTitle.setText("添加技师");
        } else {
            binding.techView.setBackgroundResource(R.drawable.stroke_0_7_dddddd_corner_5_shape);
            binding.techCheckbox.setImageResource(R.mipmap.ic_login_checkbox_normal);
            binding.techCheckbox.setColorFilter(ContextCompat.getColor(mActivity, R.color.color_bbbbbb));
            binding.techCount.setTextColor(ContextCompat.getColor(mActivity, R.color.color_111111));
            binding.salerView.setBackgroundResource(R.drawable.main_staff_title_checked_bg);
            binding.salerCheckbox.setImageResource(R.mipmap.ic_login_checkbox_checked);
            binding.salerCheckbox.setColorFilter(Color.WHITE);
            binding.salerCount.setTextColor(Color.WHITE);
            binding.addTitle.setText("添加销售");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetWorkSumEvent(EventRefreshTech event) {
        // Reloads the counts, which rebuilds both lists and returns to the technician tab.
        onRefresh();
    }

    private void refreshStaffList(){
        // The technician list only receives the keyword here; the EventSearchTech post at the end
        // follows for its subscribers.
        if (techListFragment != null){
            techListFragment.setKeyword(binding.keyword.getText().toString());
        }
        if (salerListFragment != null){
            salerListFragment.setKeyword(binding.keyword.getText().toString());
            // A list not yet shown loads with this keyword when it is first added.
            if (salerListFragment.isAdded()) {
                salerListFragment.onRefresh();
            }
        }
        EventBus.getDefault().post(new EventSearchTech());
    }

    private void onRefresh(){
        // Fetches counts only; the lists are rebuilt when onGetStaffCount receives them.
        mPresenter.selectStaffCount();
    }

    private void showSearch() {
        // A visible keyword field means the search is already open.
        if (binding.keyword.getVisibility() == View.VISIBLE) {
            return;
        }
        // Widens the search bar to screen width minus 30 dp over 300 ms: on a 1080 px screen at
        // density 3 that is 1080 − 90 = 990 px. The title hides at the start, and the field and
        // close button appear at the end.
        WHChangeWithAnim.doAnim(binding.searchView, "width", (int) (DisplayUtils.getDisplayMetrics(mActivity).widthPixels - DisplayUtils
                .dp2px(30)), 300, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                binding.expandSearch.setBackgroundResource(0);
                binding.titleText.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.keyword.setVisibility(View.VISIBLE);
                binding.closeSearch.setVisibility(View.VISIBLE);
            }
        });
    }

    protected void closeSearch() {
        // A gone keyword field means the search is already closed.
        if (binding.keyword.getVisibility() == View.GONE) {
            return;
        }
        WHChangeWithAnim
                .doAnim(binding.searchView, "width", (int) DisplayUtils.dp2px(30), 300, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        binding.keyword.setVisibility(View.GONE);
                        binding.closeSearch.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.expandSearch.setBackgroundResource(R.drawable.arrow_back_background);
                        binding.titleText.setVisibility(View.VISIBLE);
                    }
                });
    }
}
