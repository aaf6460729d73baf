/*
 * Collects a shop's verification details (a main license image, up to two extra pictures, a
 * company name and a credit code) and hands them to StoreVerify1Activity as the next step. Shop
 * data from the intent is read in getIntentData, and initView then uses it to prefill the form and
 * set isEnable, which decides whether the fields can be edited. The presenter's openAlbum does the
 * picking, and the two upload callbacks at the end write into licenseImage and picList, which
 * onClick forwards. An EventBus string event closes the screen.
 */
package com.dorravo.merchant.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.utils.StringUtils;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.dorravo.merchant.App;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.ShopApiShopInfoData;
import com.dorravo.merchant.databinding.StoreVerifyActivityBinding;
import com.dorravo.merchant.event.EventName;
import com.dorravo.merchant.view.activity.iview.IStoreVerifyView;
import com.dorravo.merchant.view.adapter.BusinessVerifyPostPicAdapter;
import com.dorravo.merchant.view.presenter.StoreVerifyPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreVerifyActivity extends BaseActivity<StoreVerifyActivityBinding, StoreVerifyPresenter> implements IStoreVerifyView {

    /**
     * Cap on extra pictures; the add cell asks for MAX_CHOOSE minus the current count, so with one
     * picture present only one more can be chosen.
     */
    private static final int MAX_CHOOSE = 2;
    private BusinessVerifyPostPicAdapter mPicAdapter;

    private static final String DATA = "data";

    /**
     * Set from existing data or by onLicenseImageUploadSuccess; while still empty, the submit
     * check in editable mode rejects the form.
     */
    private String licenseImage;

    /**
     * Created in initView, so the adapter and the upload callback both rely on initView having run
     * first.
     */
    private List<String> picList;

    public static void goIntent(Context context, ShopApiShopInfoData data) {
        Intent intent = new Intent(context, StoreVerifyActivity.class);
        intent.putExtra(DATA, data);
        context.startActivity(intent);
    }

    /**
     * Null when opened without data, in which case initView leaves the form empty and editable.
     */
    private ShopApiShopInfoData data;

    /**
     * False puts the form in view-only mode: name and code are disabled, tapping the license
     * previews it instead of picking, and submit skips validation.
     */
    private boolean isEnable = true;

    @Override
    public boolean getIntentData() {
        data = (ShopApiShopInfoData) getIntent().getSerializableExtra(DATA);
        return super.getIntentData();
    }

    @Override
    public void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(getTitle())
                .builder();
    }

    @Override
    public void initView() {

        picList = new ArrayList<>();
        if (data != null && data.getShopAuthentication() != null) {
            // The stored value is comma-joined, so "a.jpg,b.jpg" yields two entries; an empty
            // value leaves the list empty.
            if (!TextUtils.isEmpty(data.getShopAuthentication().getOtherImage()))
                picList.addAll(StringUtils.split(data.getShopAuthentication().getOtherImage(), ","));

            // Status 0 or 1 locks the form; any other status value reopens it for editing.
            if (data.getStatus() == 0 || data.getStatus() == 1) {
                isEnable = false;
                binding.etName.setEnabled(false);
                binding.etCode.setEnabled(false);
                // When locked, the extra-picture section is hidden if it has nothing to show,
                // since nothing can be added either.
                if (picList.size() > 0) {
                    binding.otherLicenseView.setVisibility(View.VISIBLE);
                } else {
                    binding.otherLicenseView.setVisibility(View.GONE);
                }
            } else {
                isEnable = true;
                binding.otherLicenseView.setVisibility(View.VISIBLE);
                binding.etName.setEnabled(true);
                binding.etCode.setEnabled(true);
            }
            licenseImage = data.getShopAuthentication().getLicenseImage();
            Glide.with(App.getApp()).load(licenseImage).centerCrop().into(binding.ivBusinessLicense);
            binding.etName.setText(data.getShopAuthentication().getCompanyName());
            binding.etCode.setText(data.getShopAuthentication().getCreditCode());
        } else {
            isEnable = true;
            binding.etName.setEnabled(true);
            binding.etCode.setEnabled(true);
        }
        binding.rvPic.setLayoutManager(new GridLayoutManager(this, 2));
        // isEnable is passed so the grid follows the form's lock state.
        mPicAdapter = new BusinessVerifyPostPicAdapter(this, picList, MAX_CHOOSE, isEnable);
        mPicAdapter.setOnItemClickListener(new BusinessVerifyPostPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (mPicAdapter.getItemViewType(position) == BusinessVerifyPostPicAdapter.TYPE_ADD) {

                    // Example: with one picture already chosen, this asks for 2 - 1 = 1 more.
                    mPresenter.openAlbum(2, MAX_CHOOSE - picList.size());

                } else {

                    // Copied because the preview intent takes an ArrayList while picList is
                    // declared as a List.
                    ArrayList<String> previewList = new ArrayList<>(picList);
                    ImagePreviewActivity.goIntent(mActivity, ImagePreviewActivity.PHOTO_TYPE_STRING, previewList, position);
                }
            }

            @Override
            public void onDeleteClick(int position, View view) {
                // Later items shift down by one, and only the removed row is notified.
                picList.remove(position);
                mPicAdapter.notifyItemRemoved(position);
            }
        });
        binding.rvPic.setAdapter(mPicAdapter);
        binding.llBusiness.setOnClickListener(this::onClick);
        binding.tvNext.setOnClickListener(this::onClick);
    }

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_business:
                if (isEnable) {
                    mPresenter.openAlbum(1, 0);
                } else {
                    // In view-only mode the current license image is shown as a one-item preview.
                    ArrayList<String> previewList = new ArrayList<>();
                    previewList.add(licenseImage);
                    ImagePreviewActivity.goIntent(mActivity, ImagePreviewActivity.PHOTO_TYPE_STRING, previewList, 0);
                }
                break;
            case R.id.tv_next:
                if (isEnable) {//点击提交的时候，如果第一次认证或者是审核失败就要把信息填写完整，否则则直接跳转下一步
                    // Checks stop at the first gap, in order: license image, company name, credit
                    // code.
                    if (TextUtils.isEmpty(licenseImage)) {
                        showToast("请选择上传营业执照");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.etName.getText())) {
                        showToast("请填写公司名称");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.etCode.getText())) {
                        showToast("请填写统一社会信用代码");
                        return;
                    }
                }
                // Reached after validation passes, or directly in view-only mode; the original
                // data goes along with the form values.
                StoreVerify1Activity.goIntent(mActivity, licenseImage, picList, binding.etName.getText().toString(),
                        binding.etCode.getText().toString(), data);
                break;
        }
    }

    @Override
    public StoreVerifyPresenter getPresenter() {
        return new StoreVerifyPresenter(this);
    }

    @Override
    public void loadData() {
        // Registering here is what lets onEvent receive the finish event.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String eventString) {
        // Any other string on the bus is ignored.
        if (TextUtils.equals(eventString, EventName.EVENT_NAME_FINISH_STORE_VERIFY)) {
            // 结束页面
            finish();
        }
    }

    @Override
    public void onLicenseImageUploadSuccess(String image) {
        // Overwrites any earlier image, so the last successful upload is the one submitted.
        licenseImage = image;
        Glide.with(App.getApp()).load(licenseImage).into(binding.ivBusinessLicense);
    }

    @Override
    public void onOtherQualityUploadSuccess(List<String> list) {
        // A null list adds nothing, but the grid is still refreshed.
        if (list != null) {
            picList.addAll(list);
        }
        mPicAdapter.notifyDataSetChanged();
    }
}
