/*
 * Shows the current user's invite code split across six boxes and lets the user copy the whole
 * code to the clipboard. Leaving the screen posts a GetShopInfoEvent on the default EventBus.
 */
package com.dorravo.merchant.view.activity;

import android.text.TextUtils;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.utils.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dorravo.merchant.databinding.TechInviteActivityBinding;
import com.dorravo.merchant.event.GetShopInfoEvent;
import com.dorravo.merchant.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

public class TechInviteActivity extends BaseActivity<TechInviteActivityBinding, BasePresenter> {

    @Override
    public void initTitle() {
        ImmersionBar.with(this).statusBarView(binding.statusBar).init();
    }

    @Override
    public void initView() {
        binding.back.setOnClickListener(v -> finish());
        binding.tvCopy.setOnClickListener(v -> {
            // The full code is copied from UserUtils, not rebuilt from the six boxes.
            StringUtils.copy(mActivity, UserUtils.getInstance().getInviteCode());
            showToast("复制成功");
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        String inviteCode = UserUtils.getInstance().getInviteCode();
        if (!TextUtils.isEmpty(inviteCode)) {
            // Each of the first five boxes takes one character and the sixth takes everything from
            // index 5 on, so a code of "ABCDEFG" shows "FG" in the last box.
            binding.tvCode1.setText(inviteCode.substring(0, 1));
            binding.tvCode2.setText(inviteCode.substring(1, 2));
            binding.tvCode3.setText(inviteCode.substring(2, 3));
            binding.tvCode4.setText(inviteCode.substring(3, 4));
            binding.tvCode5.setText(inviteCode.substring(4, 5));
            binding.tvCode6.setText(inviteCode.substring(5));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is posted on every destroy, whether or not the code was copied.
        EventBus.getDefault().post(new GetShopInfoEvent());
    }
}
