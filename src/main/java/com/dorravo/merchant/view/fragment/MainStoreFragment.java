/*
 * Runs the merchant's store dashboard: a shop header, order statistics, a checklist of setup
 * steps, and a menu whose taps open other screens. Data loads in a fixed chain: loadData registers
 * on EventBus and asks the presenter for the account-ensure list. onGetShopAccountEnsureSuccess
 * sets isPayVerifyPass and only then requests merchant info, which onGetMerchantInfoSuccess caches
 * in shopInfoData, renders and re-posts as an event. Tapping the shop picture or logo opens a
 * photo dialog, asks for permissions and hands the picture type to the presenter. An upload result
 * is written into the cached info and saved, and the saved images are then reloaded.
 */
package com.dorravo.merchant.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.evdavio.baselibrary.base.BaseFragment;
import com.dorravo.merchant.App;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.ShopApiShopAccountEnsureData;
import com.dorravo.merchant.bean.ShopApiShopInfoData;
import com.dorravo.merchant.constant.Constant;
import com.dorravo.merchant.databinding.MainStoreFragmentBinding;
import com.dorravo.merchant.event.GetShopInfoEvent;
import com.dorravo.merchant.event.ShopApiShopInfoSettingsEvent;
import com.dorravo.merchant.view.activity.BindPrintDeviceActivity;
import com.dorravo.merchant.view.activity.BusinessAnnounceListActivity;
import com.dorravo.merchant.view.activity.BusinessCustomerListActivity;
import com.dorravo.merchant.view.activity.MerchantCommentActivity;
import com.dorravo.merchant.view.activity.PartnerManagerActivity;
import com.dorravo.merchant.view.activity.ServiceDirectJoinActivity;
import com.dorravo.merchant.view.activity.SettingMoreActivity;
import com.dorravo.merchant.view.activity.StoreBusyTimeActivity;
import com.dorravo.merchant.view.activity.StoreMoneyActivity;
import com.dorravo.merchant.view.activity.StoreMoneyPayListActivity;
import com.dorravo.merchant.view.activity.StoreQRCodeActivity;
import com.dorravo.merchant.view.activity.StoreSettingActivity;
import com.dorravo.merchant.view.activity.StoreVerifyActivity;
import com.dorravo.merchant.view.activity.StoreVerifyFailedActivity;
import com.dorravo.merchant.view.activity.StoreVerifyStatusActivity;
import com.dorravo.merchant.view.activity.TechInviteActivity;
import com.dorravo.merchant.view.dialog.PickPhotoDialog;
import com.dorravo.merchant.view.fragment.iview.IMainStoreView;
import com.dorravo.merchant.view.presenter.MainStorePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainStoreFragment extends BaseFragment<MainStoreFragmentBinding, MainStorePresenter> implements IMainStoreView {

    /**
     * Created on the first image tap and reused after that; its callback is replaced on every tap,
     * so the picture type it captures always comes from the latest tap.
     */
    private PickPhotoDialog mPickPhotoDialog;
    /**
     * Last merchant info delivered by onGetMerchantInfoSuccess; it stays null until the first
     * non-null result, which is why most click branches check it and show a toast first.
     */
    private ShopApiShopInfoData shopInfoData;
    /**
     * Set only in onGetShopAccountEnsureSuccess and read when the checklist is rendered, so it
     * must be updated before merchant info arrives; it stays false until the first result.
     */
    private boolean isPayVerifyPass;

    @Override
    public void initView() {
        super.initView();
        // The comment-management entry is shown or hidden purely by the global Constant.isVerify
        // flag; its click case below stays wired either way.
        if (Constant.isVerify) {
            binding.settingCommentManage.setVisibility(View.GONE);
        } else {
            binding.settingCommentManage.setVisibility(View.VISIBLE);
        }
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // A pull-to-refresh reloads only merchant info and skips the account-ensure request, so
        // isPayVerifyPass keeps its last value; the spinner is stopped in dismiss.
        binding.refreshLayout.setOnRefreshListener(() -> {
            mPresenter.selectMerchantInfo();
        });
        binding.ivPic.setOnClickListener(this::onClick);
        binding.shopAvatar.setOnClickListener(this::onClick);
        binding.ivShare.setOnClickListener(this::onClick);
        binding.merchantVerifyView.setOnClickListener(this::onClick);
        binding.serviceVerifyView.setOnClickListener(this::onClick);
        binding.techVerifyView.setOnClickListener(this::onClick);
        binding.merchantInfoView.setOnClickListener(this::onClick);
        binding.payVerifyView.setOnClickListener(this::onClick);
        binding.settingStoreSetting.setOnClickListener(this::onClick);
        binding.settingBusyTime.setOnClickListener(this::onClick);
        binding.settingNotice.setOnClickListener(this::onClick);
        binding.settingWithdraw.setOnClickListener(this::onClick);
        binding.settingCustomerManage.setOnClickListener(this::onClick);
        binding.settingCommentManage.setOnClickListener(this::onClick);
        binding.settingStoreVerify.setOnClickListener(this::onClick);
        binding.settingSelfPay.setOnClickListener(this::onClick);
        binding.settingMore.setOnClickListener(this::onClick);
        binding.printDevice.setOnClickListener(this::onClick);
        binding.partnerView.setOnClickListener(this::onClick);
    }

    /**
     * Handles every click listener set in initView, dispatching on view id; an id without a case
     * does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pic:
                // Type 2 means the shop picture and type 1 the logo; onImageUploadSuccess uses the
                // same numbers to choose which field to overwrite.
                buildChooseImageDialog(2);
                break;
            case R.id.shopAvatar:
                buildChooseImageDialog(1);
                break;
            case R.id.iv_share:
                startActivity(StoreQRCodeActivity.class);
                break;
            case R.id.merchantInfoView:
                if (shopInfoData == null) {
                    showToast("获取商家信息失败");
                    return;
                }
                StoreSettingActivity.goIntent(mActivity, shopInfoData);
                break;
            case R.id.serviceVerifyView:
                startActivity(ServiceDirectJoinActivity.class);
                break;
            case R.id.techVerifyView:
                startActivity(TechInviteActivity.class);
                break;
            case R.id.payVerifyView:
                if (shopInfoData == null) {
                    showToast("获取商家信息失败");
                    return;
                }
                // Only status 1 passes, so the flag passed on the next line is always true on this
                // path.
                if (shopInfoData.getStatus() != 1) {
                    showToast("请先完成店铺认证");
                    return;
                }
                StoreMoneyPayListActivity.show(mActivity, shopInfoData.getStatus() == 1);
                break;
            case R.id.setting_store_setting:
                if (shopInfoData == null) {
                    showToast("获取商家信息失败");
                    return;
                }
                StoreSettingActivity.goIntent(mActivity, shopInfoData);
                break;
            case R.id.setting_busy_time:
                startActivity(StoreBusyTimeActivity.class);
                break;
            case R.id.setting_notice:
                startActivity(BusinessAnnounceListActivity.class);
                break;
            case R.id.setting_withdraw:
                startActivity(StoreMoneyActivity.class);
                break;
            case R.id.setting_customer_manage:
                startActivity(BusinessCustomerListActivity.class);
                break;
            case R.id.setting_comment_manage:
                startActivity(MerchantCommentActivity.class);
                break;
            case R.id.merchantVerifyView:
            case R.id.setting_store_verify:
                if (shopInfoData == null) {
                    showToast("获取商家信息失败");
                    return;
                }
                // The same status field picks one of three screens: 0 opens the status page, 2
                // opens the failure page with the data, and any other value, including 1, opens
                // the verify form.
                if (shopInfoData.getStatus() == 0) {
                    startActivity(StoreVerifyStatusActivity.class);
                } else if (shopInfoData.getStatus() == 2) {
                    StoreVerifyFailedActivity.show(mActivity, shopInfoData);
                } else {
                    StoreVerifyActivity.goIntent(mActivity, shopInfoData);
                }
                break;
            case R.id.settingSelfPay:
                if (shopInfoData == null) {
                    showToast("获取商家信息失败");
                    return;
                }
                // Unlike payVerifyView, this entry does not require status 1; the pass state is
                // handed to the next screen as a boolean instead.
                StoreMoneyPayListActivity.show(mActivity, shopInfoData.getStatus() == 1);
                break;
            case R.id.setting_more:
                // With cached info, both open ids are passed along; without it, the screen opens
                // with no extras instead of showing a toast.
                if (shopInfoData != null) {
                    SettingMoreActivity.goIntent(mActivity, shopInfoData.getOpenId(), shopInfoData.getPublicOpenId());
                    return;
                }
                startActivity(SettingMoreActivity.class);
                break;
            case R.id.printDevice:
                startActivity(BindPrintDeviceActivity.class);
                break;
            case R.id.partnerView:
                startActivity(PartnerManagerActivity.class);
                break;
        }
    }

    @Override
    public MainStorePresenter getPresenter() {
        // Returns a new presenter bound to this view on every call.
        return new MainStorePresenter(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Registration must come before any GetShopInfoEvent can be delivered; the first
        // account-ensure request starts the load chain.
        EventBus.getDefault().register(this);
        mPresenter.selectShopAccountEnsure();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetShopInfoEvent(GetShopInfoEvent event) {
        // Restarts the whole chain on the main thread, unlike pull-to-refresh, so the pay-setup
        // state is recomputed too.
        mPresenter.selectShopAccountEnsure();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Besides the base behaviour, ends the refresh spinner, so both success and failure paths
        // stop the pull-to-refresh animation.
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetShopAccountEnsureSuccess(List<ShopApiShopAccountEnsureData> shopApiShopAccountEnsureData) {
        // Counts entries that are null or whose status is not 1; the flag is true only when that
        // count is zero. For example, statuses 1, 1, 0 give a count of 1 and false, and a null or
        // empty list also gives false.
        if (shopApiShopAccountEnsureData != null && shopApiShopAccountEnsureData.size() > 0) {
            int verifyCount = 0;
            for (int i = 0; i < shopApiShopAccountEnsureData.size(); i++) {
                if (shopApiShopAccountEnsureData.get(i) != null) {
                    if (shopApiShopAccountEnsureData.get(i).getStatus() != 1) {
                        verifyCount++;
                    }
                } else {
                    verifyCount++;
                }
            }
            isPayVerifyPass = verifyCount == 0;
        } else {
            isPayVerifyPass = false;
        }
        // Merchant info is requested only after the flag is set, because the checklist rendering
        // reads it.
        mPresenter.selectMerchantInfo();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onGetMerchantInfoSuccess(ShopApiShopInfoData data) {
        // A null result leaves the previously cached info and the current views unchanged.
        if (data == null) return;
        this.shopInfoData = data;
        binding.tvStatus.setText(data.getStatusInfo());
        // The banner falls back to the logo only when the shop image is null; an empty string is
        // loaded as given.
        Glide.with(App.getApp()).load(data.getShopImage() == null ? data.getShopAvatar() : data.getShopImage()).into(binding.shopImage);
        Glide.with(App.getApp()).load(data.getShopAvatar()).placeholder(R.drawable.image_placeholder).into(binding.shopAvatar);
        binding.tvName.setText(data.getShopName());
        // A null or empty start time shows as 00:00, and a null or empty end time as 23:00.
        binding.tvTime.setText(getString(R.string.work_time, TextUtils.isEmpty(data.getStartTime()) ? "00:00" : data.getStartTime(), TextUtils.isEmpty(data.getEndTime()) ? "23:00" : data.getEndTime()));
        binding.tvCollect.setText("收藏 " + data.getLikeCount() + "   总评分 " + data.getScore());
        // The checklist hides only when the server marks everything complete and every payment
        // account passed; otherwise all five rows are restyled.
        if (data.isAllComplete() && isPayVerifyPass) {
            binding.llCompleteInfo.setVisibility(View.GONE);
        } else {
            binding.llCompleteInfo.setVisibility(View.VISIBLE);
            //资质审核
            if (data.getStatus() == 1) {
                // Each row follows the same pattern: a value of 1 gets the pass background, a
                // visible tick icon, done text and the primary colour, and any other value gets
                // the to-do style with white text.
                binding.merchantVerifyView.setBackgroundResource(R.drawable.merchant_verify_status_verify_pass_background);
                binding.merchantVerifyIcon.setVisibility(View.VISIBLE);
                binding.merchantVerifyText.setText("完成");
                binding.merchantVerifyText.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
            } else {
                binding.merchantVerifyView.setBackgroundResource(R.drawable.merchant_verify_status_no_verify_background);
                binding.merchantVerifyIcon.setVisibility(View.GONE);
                binding.merchantVerifyText.setText("去完成");
                binding.merchantVerifyText.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            }
            //服务分类
            if (data.getServiceStatus() == 1) {
                binding.serviceVerifyView.setBackgroundResource(R.drawable.merchant_verify_status_verify_pass_background);
                binding.serviceVerifyIcon.setVisibility(View.VISIBLE);
                binding.serviceVerifyText.setText("完成");
                binding.serviceVerifyText.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
            } else {
                binding.serviceVerifyView.setBackgroundResource(R.drawable.merchant_verify_status_no_verify_background);
                binding.serviceVerifyIcon.setVisibility(View.GONE);
                binding.serviceVerifyText.setText("去完成");
                binding.serviceVerifyText.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            }
            //老师招聘
            if (data.getWorkStatus() == 1) {
                binding.techVerifyView.setBackgroundResource(R.drawable.merchant_verify_status_verify_pass_background);
                binding.techVerifyIcon.setVisibility(View.VISIBLE);
                binding.techVerifyText.setText("完成");
                binding.techVerifyText.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
            } else {
                binding.techVerifyView.setBackgroundResource(R.drawable.merchant_verify_status_no_verify_background);
                binding.techVerifyIcon.setVisibility(View.GONE);
                binding.techVerifyText.setText("去完成");
                binding.techVerifyText.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            }
            //完善商家信息
            if (data.getShopStatus() == 1) {
                binding.merchantInfoView.setBackgroundResource(R.drawable.merchant_verify_status_verify_pass_background);
                binding.merchantInfoIcon.setVisibility(View.VISIBLE);
                binding.merchantInfoText.setText("完成");
                binding.merchantInfoText.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
            } else {
                binding.merchantInfoView.setBackgroundResource(R.drawable.merchant_verify_status_no_verify_background);
                binding.merchantInfoIcon.setVisibility(View.GONE);
                binding.merchantInfoText.setText("去完成");
                binding.merchantInfoText.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            }
            //支付设置
            if (isPayVerifyPass) {
                // The payment row uses the locally computed flag, not a field of the merchant
                // data.
                binding.payVerifyView.setBackgroundResource(R.drawable.merchant_verify_status_verify_pass_background);
                binding.payVerifyIcon.setVisibility(View.VISIBLE);
                binding.payVerifyText.setText("完成");
                binding.payVerifyText.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
            } else {
                binding.payVerifyView.setBackgroundResource(R.drawable.merchant_verify_status_no_verify_background);
                binding.payVerifyIcon.setVisibility(View.GONE);
                binding.payVerifyText.setText("去完成");
                binding.payVerifyText.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            }
        }
        binding.tvCount.setText(String.valueOf(data.getCount()));
        binding.tvSuccessCount.setText(String.valueOf(data.getSuccessCount()));
        // The trailing percent sign is appended after formatting the resource string with the
        // rate.
        binding.tvGoodRate.setText(getString(R.string.good_rate, data.getGoodRate()) + "%");
        binding.tvContinueRate.setText(getString(R.string.continue_rate, data.getContinueRate()) + "%");
        binding.tvRefundRate.setText(getString(R.string.refund_rate, data.getRefundRate()) + "%");
        binding.settingStoreVerify.setSubTitle(data.getStatusInfo());
        // A null printer serial shows as an empty subtitle rather than as the text null.
        binding.printDevice.setSubTitle(data.getPrinterSn() == null ? "" : data.getPrinterSn());

        // Broadcasts the fresh merchant data to any EventBus subscriber; this happens on every
        // successful load, including refreshes.
        ShopApiShopInfoSettingsEvent shopApiShopInfoSettingsEvent = new ShopApiShopInfoSettingsEvent();
        shopApiShopInfoSettingsEvent.setData(data);
        EventBus.getDefault().post(shopApiShopInfoSettingsEvent);
    }

    @Override
    public void onImageUploadSuccess(String imageUrl, int type) {
        // An upload is ignored when no merchant info is cached yet; otherwise type 1 replaces the
        // logo and any other type the shop picture, and the whole cached object is sent to be
        // saved.
        if (shopInfoData != null) {
            if (type == 1) {
                //店铺logo
                shopInfoData.setShopAvatar(imageUrl);
            } else {
                //店铺图
                shopInfoData.setShopImage(imageUrl);
            }
            mPresenter.updateMerchantInfo(shopInfoData);
        }
    }

    @Override
    public void onMerchantImageSaveSuccess(ShopApiShopInfoData shopInfoData) {
        // Reloads both images from the saved object; unlike the first render, the banner here has
        // no fallback to the logo.
        Glide.with(App.getApp()).load(shopInfoData.getShopImage()).into(binding.shopImage);
        Glide.with(App.getApp()).load(shopInfoData.getShopAvatar()).placeholder(R.drawable.image_placeholder).into(binding.shopAvatar);
    }

    /**
     * 初始化拍照或选择相册dialog
     */
    private void buildChooseImageDialog(int type) {
        // The dialog instance is kept, but the callback below is set again on each call so that
        // the type passed to the presenter matches this tap.
        if (mPickPhotoDialog == null) {
            mPickPhotoDialog = new PickPhotoDialog(mActivity);
        }
        mPickPhotoDialog.setCallBack(new PickPhotoDialog.CallBack() {
            @Override
            public void onCamera() {
                mPickPhotoDialog.dismiss();
                String[] permissions;
                // From target SDK 33 on Android 13 and above, image reads use READ_MEDIA_IMAGES
                // instead of READ_EXTERNAL_STORAGE.
                if (getActivity().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The camera path asks for CAMERA plus storage write and the image-read
                    // permission chosen by the version check above.
                    permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES};
                } else {
                    permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                }
                // Shows a title and an explanation, then runs the callback; the camera opens only
                // when access is granted, and a denial closes the dialog with nothing else done.
                getPermission(MainStoreFragment.this, permissions,
                        getString(R.string.app_name) + "需要申请相机和储存权限",
                        getString(R.string.app_name) + "需要申请相机和储存权限，以便您能拍摄和选择手机相册中的图片，" +
                                "拒绝或取消授权不影响使用其他服务。",
                        (isGranted) -> {
                            if (isGranted) {
                                mPresenter.openCamera(type);
                            }
                        }
                );
            }

            @Override
            public void onAlbum() {
                mPickPhotoDialog.dismiss();
                String[] permissions;
                // Same version check as the camera path, but the album needs only the storage
                // permissions, without CAMERA.
                if (getActivity().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES};
                } else {
                    permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                }
                getPermission(MainStoreFragment.this, permissions,
                        getString(R.string.app_name) + "需要申请储存权限",
                        getString(R.string.app_name) + "需要申请储存权限，以便您能拍摄和选择手机相册中的图片，" +
                                "拒绝或取消授权不影响使用其他服务。",
                        (isGranted) -> {
                            if (isGranted) {
                                // Passes the type through, so the picked image ends up in the
                                // field chosen by the tap that opened the dialog.
                                mPresenter.openAlbum(type);
                            }
                        }
                );
            }
        });
        // The dialog is shown again even when reused; each choice dismisses it before any
        // permission request.
        mPickPhotoDialog.show();
    }

}
