/*
 * Shows one technician's details and lets the shop change them. The id from the intent drives
 * selectTechDetail, and onGetTechDetailSuccess stores the result in techInfo and rebuilds
 * updateData, which each edit fills in and sends through techUpdate. Type edits use a dialog,
 * while services and areas use picker screens whose results arrive in onActivityResult; each
 * successful update reloads the detail. The menu dialog covers status toggling, calling, ending
 * the contract and the transaction record, and status or contract changes post EventRefreshTech.
 */
package com.dorravo.merchant.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;
import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.widget.dialog.ApplicationDialog;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.dorravo.merchant.App;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.ShopApiWorkUserUpdateData;
import com.dorravo.merchant.bean.Tech;
import com.dorravo.merchant.databinding.TechDetailActivityBinding;
import com.dorravo.merchant.event.EventRefreshTech;
import com.dorravo.merchant.utils.IntentUtils;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.activity.iview.ITechDetailView;
import com.dorravo.merchant.view.dialog.TechAttrDialog;
import com.dorravo.merchant.view.presenter.TechDetailPresenter;
import com.dorravo.merchant.view.widget.WaterMarkBg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TechDetailActivity extends BaseActivity<TechDetailActivityBinding, TechDetailPresenter> implements ITechDetailView {

    /**
     * Each field holds the latest dialog of its kind, so listeners built before the dialog exists
     * can dismiss it when clicked.
     */
    private ApplicationDialog mTechManageDialog;
    private ApplicationDialog mBreakTechDialog;
    private ApplicationDialog mLicenseDialog;
    private int techId;

    private static final String EXTRA_TECH_ID = "extra_tech_id";
    /**
     * These codes let onActivityResult tell the area picker's result from the service picker's.
     */
    private static final int REQUEST_CODE_CHOOSE_ADDRESS = 11;
    private static final int REQUEST_CODE_CHOOSE_SERVICE = 22;
    private Tech techInfo;
    /**
     * Holds only the id, shop id and rate from the loaded detail, plus whatever field the current
     * edit sets; it is null until the first detail load succeeds.
     */
    private ShopApiWorkUserUpdateData updateData;

    public static void goIntent(Context context, int techId) {
        Intent intent = new Intent(context, TechDetailActivity.class);
        intent.putExtra(EXTRA_TECH_ID, techId);
        context.startActivity(intent);
    }

    @Override
    public TechDetailPresenter getPresenter() {
        return new TechDetailPresenter(this);
    }

    @Override
    public boolean getIntentData() {
        // 0 is both the default and the rejected value, so a missing extra shows a toast, closes
        // the screen and returns false instead of the base result.
        techId = getIntent().getIntExtra(EXTRA_TECH_ID, 0);
        if (techId == 0) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    public void initView() {
        binding.merchantName.setSubTitle(UserUtils.getInstance().getMerchantName());

        binding.llAttr.setOnClickListener(this::onClick);
        binding.llService.setOnClickListener(this::onClick);
        binding.llArea.setOnClickListener(this::onClick);
        binding.healthyLicense.setOnClickListener(this::onClick);
        binding.jobLicense.setOnClickListener(this::onClick);
    }

    @Override
    public void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("技师信息")
                .setMenuIcon(R.mipmap.ic_more)
                .setMenuClickListener(new ViewSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        buildTechManageDialog();
                    }
                })
                .builder();
    }

    @Override
    public void loadData() {
        mPresenter.selectTechDetail(techId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_ADDRESS:
                if (resultCode == RESULT_OK && data != null) {
                    // The picked list is stored in updateData and sent at once; a cancelled pick
                    // or a null intent sends nothing.
                    List list = (List) data.getSerializableExtra(TechPickAreaActivity.EXTRA_ADDRESS_LIST);
                    updateData.setShopAddressList(list);
                    mPresenter.techUpdate(updateData);
                }
                break;
            case REQUEST_CODE_CHOOSE_SERVICE:
                if (resultCode == RESULT_OK && data != null) {
                    List list = (List) data.getSerializableExtra(TechPickServiceActivity.EXTRA_SERVICES_LIST);
                    updateData.setServiceList(list);
                    mPresenter.techUpdate(updateData);
                }
                break;
        }
    }

    @Override
    public void onGetTechDetailSuccess(Tech techInfo) {
        if (techInfo == null) {
            showToast("获取技师详情失败");
            finish();
            return;
        }
        this.techInfo = techInfo;

        // Rebuilt on each load, so fields set by an earlier edit do not carry over into the next
        // update.
        updateData = new ShopApiWorkUserUpdateData();
        updateData.setId(this.techInfo.getId());
        updateData.setShopId(this.techInfo.getShopId());
        updateData.setRate(this.techInfo.getRate());


        Glide.with(App.getApp()).load(techInfo.getAvatar()).into(binding.ivAvatar);
        // The name row's content shows only when audit status is 1; INVISIBLE keeps its space so
        // the row does not shift.
        binding.asvName.getContent().setVisibility(techInfo.getAuditStatus() ==1?View.VISIBLE: View.INVISIBLE);
        binding.asvName.setSubTitle(techInfo.getUserName());
        binding.asvIdNumber.setSubTitle(techInfo.getIdNumber());
        binding.asvPhone.setSubTitle(techInfo.getPhone());
        // Status 1 reads as online, and every other value as paused.
        binding.asvStatus.setSubTitle(techInfo.getStatus() == 1 ? "在线" : "暂停");

        binding.llAttr.setSubTitle(techInfo.getType() == 1 ? "本店专属技师" : "兼职技师");
        String startDate = techInfo.getStartDate();
        String endDate = techInfo.getEndDate();
        // Both dates are needed; if either is missing the row is cleared rather than showing half
        // a range.
        if (startDate != null && endDate != null) {
            binding.llTime.setSubTitle(getString(R.string.service_time,
                    startDate,
                    endDate));
        } else {
            binding.llTime.setSubTitle(null);
        }
        // Null and empty lists both count as 0, otherwise the size is used, e.g. three services
        // show 3.
        binding.llService.setSubTitle(
                getString(R.string.service_count,
                        (techInfo.getServicesList() == null || techInfo.getServicesList().isEmpty())
                                ? 0 : techInfo.getServicesList().size()));

        binding.llArea.setSubTitle(
                getString(R.string.service_count,
                        (techInfo.getAddressList() == null || techInfo.getAddressList().isEmpty())
                                ? 0 : techInfo.getAddressList().size()));
    }

    @Override
    public void onUpdateTechInfoSuccess() {
        // Reloading instead of patching the view also rebuilds updateData from the latest detail.
        mPresenter.selectTechDetail(techId);
    }

    @Override
    public void onChangeTechStatusSuccess() {
        showToast("操作成功");
        EventBus.getDefault().post(new EventRefreshTech());
        // 技师状态取反
        techInfo.setStatus(techInfo.getStatus() == 1 ? 2 : 1);
        binding.asvStatus.setSubTitle(techInfo.getStatus() == 1 ? "在线" : "暂停");
    }

    @Override
    public void onBreakTechSuccess() {
        showToast("操作成功");
        EventBus.getDefault().post(new EventRefreshTech());
        finish();
    }

    public void onClick(View v) {
        switch (v.getId()) {

            // Each branch returns early until the detail has loaded, since all of them read
            // techInfo.
            case R.id.healthyLicense: {
                //显示健康证
                if (techInfo == null) return;
                // An empty image address gets a toast instead of an empty dialog.
                if (TextUtils.isEmpty(techInfo.getHealthImage())) {
                    showToast("技师未上传健康证");
                    return;
                }
                buildDisplayTechLicenseDialog("健康证", techInfo.getHealthImage());
                break;
            }
            case R.id.jobLicense: {
                // 显示从业资格证
                if (techInfo == null) return;
                if (TextUtils.isEmpty(techInfo.getJobImage())) {
                    showToast("技师未上传从业资格证");
                    return;
                }
                buildDisplayTechLicenseDialog("从业资格证", techInfo.getJobImage());
                break;
            }
            case R.id.ll_attr:
                if (techInfo == null) return;
                TechAttrDialog mTechAttrDialog = new TechAttrDialog(mActivity);
                // The chosen type goes into updateData and is sent right away; the subtitle
                // refreshes through the reload in onUpdateTechInfoSuccess.
                mTechAttrDialog.setCallback(type -> {

                    updateData.setType(type);
                    mPresenter.techUpdate(updateData);
                });
                mTechAttrDialog.show();
                break;
            case R.id.ll_service:
                if (techInfo == null) return;
                // The current list goes along, and the result comes back under
                // REQUEST_CODE_CHOOSE_SERVICE.
                TechPickServiceActivity.goIntent(mActivity, techInfo.getServicesList(), REQUEST_CODE_CHOOSE_SERVICE);
                break;
            case R.id.ll_area:
                if (techInfo == null) return;
                TechPickAreaActivity.goIntent(mActivity, techInfo.getAddressList(), REQUEST_CODE_CHOOSE_ADDRESS);
                break;
        }
    }

    private void buildTechManageDialog() {
        if (techInfo == null) return;
        View view = LayoutInflater.from(mActivity).inflate(R.layout.tech_manage_dialog, null);

        TextView pause = view.findViewById(R.id.tv_pause);
        // The label offers the opposite of the current state, and tapping it requests that
        // opposite status.
        pause.setText(techInfo.getStatus() == 1 ? "暂停" : "在线");
        pause.setOnClickListener(v -> {
            mTechManageDialog.dismiss();
            mPresenter.shopApiWorkUserStatus(techInfo.getId(), techInfo.getStatus() == 1 ? 2 : 1);//1-在线 2-暂停
        });

        view.findViewById(R.id.tv_phone).setOnClickListener(v -> {
            mTechManageDialog.dismiss();
            IntentUtils.goCall(mActivity, techInfo.getPhone());
        });

        view.findViewById(R.id.tv_break).setOnClickListener(v -> {
            mTechManageDialog.dismiss();
            buildBreakTechDialog();
        });
        //交易记录
        view.findViewById(R.id.record).setOnClickListener(v -> {
            mTechManageDialog.dismiss();
            TechTransactionRecordActivity.goIntent(mActivity, techInfo.getId());
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> mTechManageDialog.dismiss());
        // Opens as a full-width sheet from the bottom, sized to its content.
        mTechManageDialog = new ApplicationDialog.Builder(mActivity)
                .setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }

    private void buildBreakTechDialog() {
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.tech_break_dialog, null);
        TextView nameView = inflate.findViewById(R.id.tv_name);
        TextView remarkView = inflate.findViewById(R.id.et_remark);
        // Reads techInfo directly, relying on buildTechManageDialog's earlier check that the
        // detail has loaded.
        nameView.setText(getString(R.string.delete_worker, techInfo.getUserName()));
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(v -> mBreakTechDialog.dismiss());
        inflate.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The contract ends only with a non-empty reason; an empty one keeps the dialog open
            // and shows a toast.
            if (TextUtils.isEmpty(remarkView.getText())) {
                showToast("请输入解约原因");
                return;
            }
            mBreakTechDialog.dismiss();
            mPresenter.shopApiWorkUserDelete(techInfo.getId(), remarkView.getText().toString());
        });
        // Built with cancel turned off, so the cancel and confirm buttons are the ways out.
        mBreakTechDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(inflate)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    private void buildDisplayTechLicenseDialog(String title, String url) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.tech_license_dialog_view, null);

        ImageView image = inflate.findViewById(R.id.licenseImage);
        ImageView watermark = inflate.findViewById(R.id.watermark);
        List<String> list = new ArrayList<>();
        list.add("小元到家平台专用");
        // The watermark view's background draws the fixed text over the license image.
        watermark.setBackground(new WaterMarkBg(this, list, -30, 14));

        TextView titleText = inflate.findViewById(R.id.title);


        Glide.with(this).load(url).into(image);
        titleText.setText(title);
        inflate.findViewById(R.id.close).setOnClickListener(v -> mLicenseDialog.dismiss());

        mLicenseDialog = new ApplicationDialog.Builder(this)
                .setContentView(inflate)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }
}
