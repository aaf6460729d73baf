/*
 * Shows the shop's invite code split across six boxes, with a button that copies it and a back
 * button. The code is taken from UserUtils, and closing the screen posts GetShopInfoEvent.
 */
package com.dorravo.merchant.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;
import com.evdavio.baselibrary.utils.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dorravo.merchant.R;
import com.dorravo.merchant.databinding.SalerInviteActivityBinding;
import com.dorravo.merchant.event.GetShopInfoEvent;
import com.dorravo.merchant.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

public class SalerInviteActivity extends BaseActivity<SalerInviteActivityBinding, BasePresenter> {

    @Override
    public void initTitle() {
        // The immersion bar setup replaces the base title set-up and uses the statusBar view from
        // the layout for padding.
        ImmersionBar.with(this)
                .statusBarView(binding.statusBar)
                .init();
    }

    @Override
    public void initView() {
        binding.back.setOnClickListener(onClick);
        binding.tvCopy.setOnClickListener(onClick);
    }

    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.tv_copy:
                    // The full code is copied, not the split text, so it stays the same as what
                    // UserUtils holds.
                    StringUtils.copy(mActivity, UserUtils.getInstance().getInviteCode());
                    showToast("复制成功");
                    break;
            }
        }
    };

    @Override
    public void loadData() {
        super.loadData();
        String inviteCode = UserUtils.getInstance().getInviteCode();
        if (!TextUtils.isEmpty(inviteCode)) {
            // A code of at least five characters is needed; the first five boxes get one character
            // each and the sixth gets everything from index 5, so a seven-character code shows two
            // characters in the last box.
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
        // The event is posted after the base teardown, once the screen is already closing.
        EventBus.getDefault().post(new GetShopInfoEvent());
    }
}
