/*
 * Shows one notice that goIntent passes as a Serializable extra. getIntentData reads it; if it is
 * absent, it shows a toast, finishes and returns false. Otherwise initView copies the notice's
 * title, creation date and content into the text views.
 */
package com.dorravo.merchant.view.activity;

import android.content.Context;
import android.content.Intent;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.dorravo.merchant.bean.ShopApiNoticePageData;
import com.dorravo.merchant.databinding.BusinessAnnounceDetailActivityBinding;

/**
 * 公告详情
 **/
public class BusinessAnnounceDetailActivity extends BaseActivity<BusinessAnnounceDetailActivityBinding, BasePresenter> {
    private static final String EXTRA_NOTICE = "extra_notice";

    public static void goIntent(Context context, ShopApiNoticePageData notice) {
        Intent intent = new Intent(context, BusinessAnnounceDetailActivity.class);
        intent.putExtra(EXTRA_NOTICE, notice);
        context.startActivity(intent);
    }


    @Override
    public boolean getIntentData() {
        notice = (ShopApiNoticePageData) getIntent().getSerializableExtra(EXTRA_NOTICE);
        if (notice == null) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // The bar shows the activity's own title from getTitle, not the notice's title.
        new NavigationBar.Builder(this).setTitle(getTitle()).builder();
    }

    @Override
    public void initView() {
        // Relies on notice being set; getIntentData finishes the activity when the notice is null.
        binding.tvTitle.setText(notice.getTitle());
        binding.tvTime.setText(notice.getCreateDate());
        binding.tvContent.setText(notice.getContent());
    }

    private ShopApiNoticePageData notice;
}
