/*
 * Hosts four tab fragments behind a bottom navigation bar and switches between them by hiding and
 * showing rather than replacing. initView builds the fragment list in tab order, reusing any
 * fragment the FragmentManager restored under a "tab" + index tag, then selects the store tab once
 * if the open-shop flag is set, otherwise the order tab. loadData registers for events and asks
 * the presenter for merchant info, and each GetShopInfoEvent repeats that request.
 */
package com.dorravo.merchant.view.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evdavio.baselibrary.base.BaseActivity;
import com.dorravo.merchant.R;
import com.dorravo.merchant.databinding.MainActivityBinding;
import com.dorravo.merchant.event.GetShopInfoEvent;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.fragment.MainOrderFragment;
import com.dorravo.merchant.view.fragment.MainServiceFragment;
import com.dorravo.merchant.view.fragment.MainStaffFragment;
import com.dorravo.merchant.view.fragment.MainStoreFragment;
import com.dorravo.merchant.view.presenter.MainPresenter;
import com.dorravo.merchant.view.widget.bottomNavi.BottomNavigationBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainActivityBinding, MainPresenter> {
    /**
     * showFragment looks fragments up by the navigation index, so the order they are added in must
     * match the BottomNavigationBar constants.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * -1 means no tab has been shown yet.
     */
    private int mCurrentIndex = -1;

    @Override
    public void initView() {
        mFragments.add(findTab(BottomNavigationBar.ORDER, new MainOrderFragment()));
        mFragments.add(findTab(BottomNavigationBar.SERVICE, new MainServiceFragment()));
        mFragments.add(findTab(BottomNavigationBar.TECH, new MainStaffFragment()));
        mFragments.add(findTab(BottomNavigationBar.STORE, new MainStoreFragment()));
        binding.bottomNavi.setOnBottomNavigationClickListener(index -> {
            showFragment(index);
            return true;
        });
        if (UserUtils.getInstance().isOpenShop()) {
            // Clearing the flag makes the store tab the opening tab only once.
            UserUtils.getInstance().setOpenShop(false);
            binding.bottomNavi.setChecked(BottomNavigationBar.STORE);
            showFragment(BottomNavigationBar.STORE);
        } else {
            binding.bottomNavi.setChecked(BottomNavigationBar.ORDER);
            showFragment(BottomNavigationBar.ORDER);
        }
    }

    @Override
    public MainPresenter getPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void loadData() {
        EventBus.getDefault().register(this);
        mPresenter.selectMerchantInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetShopInfoEvent(GetShopInfoEvent event) {
        mPresenter.selectMerchantInfo();
    }

    private void showFragment(int index) {
        // A repeat tap on the current tab does nothing.
        if (mCurrentIndex == index) return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment to = mFragments.get(index);
        Fragment from = null;
        if (mCurrentIndex != -1) {
            from = mFragments.get(mCurrentIndex);
        }
        if (from != null) {
            ft.hide(from);
        } else {
            // On the first switch, fragments restored after recreation may already be added and
            // visible, so every one except the target is hidden.
            for (Fragment f : mFragments) {
                if (f != to && f.isAdded()) ft.hide(f);
            }
        }
        if (!to.isAdded()) {
            // The tag lets findTab recover this fragment after the activity is recreated.
            ft.add(R.id.frameLayout, to, "tab" + index);
        }
        ft.show(to);
        // Lets a switch commit even after the state is saved, though that change may be lost on
        // restore.
        ft.commitAllowingStateLoss();
        mCurrentIndex = index;
    }

    /**
     * Returns the fragment the FragmentManager restored for this tab if one exists, otherwise the
     * freshly created one.
     */
    private Fragment findTab(int index, Fragment created) {
        Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + index);
        return restored != null ? restored : created;
    }
}
