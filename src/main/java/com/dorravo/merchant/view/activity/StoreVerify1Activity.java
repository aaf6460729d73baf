/*
 * Runs the second step of a store verification. It receives company details and licence images
 * from the launching intent, collects the legal representative's name, ID number and ID card front
 * and back images, then submits all of them together through the presenter. initView uses the
 * record's authentication status to decide whether the form is editable; in read-only mode the
 * image rows preview images instead of picking them. On success it posts a refresh event and a
 * finish event, opens the status screen and closes.
 */
package com.dorravo.merchant.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.utils.StringUtils;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.dorravo.merchant.App;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.ShopApiShopInfoData;
import com.dorravo.merchant.databinding.StoreVerify1ActivityBinding;
import com.dorravo.merchant.event.EventName;
import com.dorravo.merchant.event.GetShopInfoEvent;
import com.dorravo.merchant.view.activity.iview.IStoreVerify1View;
import com.dorravo.merchant.view.presenter.StoreVerify1Presenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoreVerify1Activity extends BaseActivity<StoreVerify1ActivityBinding, StoreVerify1Presenter> implements IStoreVerify1View {

    /**
     * Intent extra keys shared by goIntent and getIntentData.
     */
    private static final String LICENSE_IMAGE = "licenseImage";
    private static final String OTHER_IMAGE = "otherImage";
    private static final String COMPANY_NAME = "companyName";
    private static final String CREDIT_CODE = "creditCode";
    private static final String DATA = "data";
    private List<String> otherImageList;
    private String companyName;
    private String creditCode;
    private String idImageA;
    private String idImageB;
    /**
     * initView sets this to false for read-only mode, and onClick then previews images instead of
     * opening the album.
     */
    private boolean isEnable = true;
    private String licenseImage;
    private ShopApiShopInfoData data;

    public static void goIntent(Context context, String licenseImage, List<String> otherImage, String companyName,
                                String creditCode, ShopApiShopInfoData data) {
        Intent intent = new Intent(context, StoreVerify1Activity.class);
        intent.putExtra(LICENSE_IMAGE, licenseImage);
        // The list is cast to Serializable, so the caller's list must be a serializable
        // implementation such as ArrayList, or the cast throws.
        intent.putExtra(OTHER_IMAGE, (Serializable) otherImage);
        intent.putExtra(COMPANY_NAME, companyName);
        intent.putExtra(CREDIT_CODE, creditCode);
        intent.putExtra(DATA, data);
        context.startActivity(intent);
    }

    @Override
    public boolean getIntentData() {
        licenseImage = getIntent().getStringExtra(LICENSE_IMAGE);
        otherImageList = (List<String>) getIntent().getSerializableExtra(OTHER_IMAGE);
        companyName = getIntent().getStringExtra(COMPANY_NAME);
        creditCode = getIntent().getStringExtra(CREDIT_CODE);
        data = (ShopApiShopInfoData) getIntent().getSerializableExtra(DATA);

        // The licence image, company name, credit code and record are required. A missing one
        // shows a toast, finishes the activity and returns false. otherImageList is not checked
        // and may be null.
        if (TextUtils.isEmpty(licenseImage) || TextUtils.isEmpty(companyName)
                || TextUtils.isEmpty(creditCode) || data == null) {
            showToast("未传递数据");
            finish();
            return false;
        }

        return super.getIntentData();
    }

    @Override
    public void initView() {
        if (data != null && data.getShopAuthentication() != null) {
            // Status 0 or 1 locks the form and hides the next button, with INVISIBLE keeping its
            // layout space; any other status allows editing.
            if (data.getStatus() == 0 || data.getStatus() == 1) {
                isEnable = false;
                binding.etName.setEnabled(false);
                binding.etIdCard.setEnabled(false);
                binding.tvNext.setVisibility(View.INVISIBLE);
            } else {
                isEnable = true;
                binding.etName.setEnabled(true);
                binding.etIdCard.setEnabled(true);
                binding.tvNext.setVisibility(View.VISIBLE);
            }


            // Existing ID images and names fill the form in both modes, so a resubmission starts
            // from the previous values.
            idImageA = data.getShopAuthentication().getIdAImage();
            idImageB = data.getShopAuthentication().getIdBImage();
            // Glide is given the application context here, so these loads are not bound to this
            // activity's lifecycle.
            Glide.with(App.getApp()).load(idImageA).into(binding.ivOtherLicense);
            Glide.with(App.getApp()).load(idImageB).into(binding.ivOtherLicense1);

            binding.etName.setText(data.getShopAuthentication().getCorporateName());
            binding.etIdCard.setText(data.getShopAuthentication().getCorporateIdcard());
        } else {
            isEnable = true;
            binding.etName.setEnabled(true);
            binding.etIdCard.setEnabled(true);
            binding.tvNext.setVisibility(View.VISIBLE);
        }

        binding.llPic1.setOnClickListener(this::onClick);
        binding.llPic2.setOnClickListener(this::onClick);
        binding.tvNext.setOnClickListener(this::onClick);
    }

    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_pic_1) {
            if (isEnable) {
                // Codes 1 and 2 match the types onLicenseImageUploadSuccess handles: 1 for the
                // front, 2 for the back.
                mPresenter.openAlbum(1);
            } else {
                // Read-only mode shows the single stored image in the preview screen, starting at
                // index 0.
                ArrayList<String> imageList = new ArrayList<>();
                imageList.add(idImageA);
                ImagePreviewActivity.goIntent(mActivity, ImagePreviewActivity.PHOTO_TYPE_STRING, imageList, 0);
            }
        } else if (id == R.id.ll_pic_2) {
            if (isEnable) {
                mPresenter.openAlbum(2);
            } else {
                ArrayList<String> imageList = new ArrayList<>();
                imageList.add(idImageB);
                ImagePreviewActivity.goIntent(mActivity, ImagePreviewActivity.PHOTO_TYPE_STRING, imageList, 0);
            }
        } else if (id == R.id.tv_next) {
            // Checks run in the order name, ID number, front image, back image; the first missing
            // one shows its toast and stops the submit.
            CharSequence name = binding.etName.getText();
            if (TextUtils.isEmpty(name)) {
                showToast("请输入公司法人姓名");
                return;
            }

            CharSequence idCard = binding.etIdCard.getText();
            if (TextUtils.isEmpty(idCard)) {
                showToast("请输入法人身份证号码");
                return;
            }

            if (TextUtils.isEmpty(idImageA)) {
                showToast("请上传身份证正面照");
                return;
            }

            if (TextUtils.isEmpty(idImageB)) {
                showToast("请上传身份证反面照");
                return;
            }

            // The other images are joined into one string by StringUtils.addComma before sending.
            mPresenter.saveMerchantVerifyInfo(licenseImage, StringUtils.addComma(otherImageList, false),
                    companyName, creditCode, binding.etName.getText().toString(), binding.etIdCard.getText().toString(),
                    idImageA, idImageB);
        }
    }

    @Override
    public void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(getTitle())
                .builder();
    }

    @Override
    public StoreVerify1Presenter getPresenter() {
        return new StoreVerify1Presenter(this);
    }

    /********************************************************************
     * 照片上传组件
     *******************************************************************/
    @Override
    public void onLicenseImageUploadSuccess(String url, int type) {
        // 照片上传成功回调
        if (type == 1) {
            idImageA = url;
            Glide.with(App.getApp()).load(idImageA).into(binding.ivOtherLicense);
        } else if (type == 2) {
            idImageB = url;
            Glide.with(App.getApp()).load(idImageB).into(binding.ivOtherLicense1);
        }
    }

    @Override
    public void onSubmitVerifySuccess() {
        // Both events are posted before the status screen opens and this activity finishes.
        EventBus.getDefault().post(new GetShopInfoEvent());
        EventBus.getDefault().post(EventName.EVENT_NAME_FINISH_STORE_VERIFY);
        startActivity(StoreVerifyStatusActivity.class);
        finish();
    }
}
