/*
 * Shows a fixed list of partners handed over in the arguments, with per-row actions: call, a QR
 * share card, edit business area, and disband. loadData reads the list that newInstance serialized
 * and adds it to the adapter created in initView, so it relies on initView having run. Disbanding
 * sends the ids of the partner's shop addresses through PartnerListPresenter. The QR dialog can
 * render its card to a bitmap and save it to the public Pictures directory after a storage
 * permission prompt.
 */
package com.dorravo.merchant.view.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.evdavio.baselibrary.base.BaseFragment;
import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.utils.ListUtils;
import com.evdavio.baselibrary.widget.dialog.ApplicationDialog;
import com.evdavio.baselibrary.widget.recyclerview.RecyclerViewDecoration;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.UserPartnerVo;
import com.dorravo.merchant.databinding.PartnerListFragmentBinding;
import com.dorravo.merchant.databinding.PartnerQrcodeDialogViewBinding;
import com.dorravo.merchant.databinding.ServiceCreateSucessDialogBinding;
import com.dorravo.merchant.utils.FileUtils;
import com.dorravo.merchant.utils.IntentUtils;
import com.dorravo.merchant.view.activity.PartnerBusinessAreaActivity;
import com.dorravo.merchant.view.adapter.PartnerAdapter;
import com.dorravo.merchant.view.presenter.PartnerListPresenter;
import com.dorravo.zxing.util.CodeUtils;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartnerListFragment extends BaseFragment<PartnerListFragmentBinding, PartnerListPresenter> {

    private PartnerAdapter partnerAdapter;
    private static final String EXTRA_PARTNER_LIST = "extra_partner_list";
    /**
     * Each dialog is rebuilt every time it opens, and its own button listeners read the field to
     * dismiss it.
     */
    private ApplicationDialog mQrcodeDialog,mDisbandPartnerDialog;

    public static PartnerListFragment newInstance(List<UserPartnerVo> data) {
        PartnerListFragment fragment = new PartnerListFragment();
        Bundle args = new Bundle();
        // The list is stored as Serializable, so the List passed in must be serializable or the
        // cast throws; loadData casts it back.
        args.putSerializable(EXTRA_PARTNER_LIST, (Serializable) data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        binding.partnerRv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        partnerAdapter = new PartnerAdapter();
        partnerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            UserPartnerVo userPartnerVo = partnerAdapter.getData().get(position);
            if(view.getId() == R.id.telephone){
                // An empty phone number shows a toast instead of the call dialog.
                if(TextUtils.isEmpty(userPartnerVo.getPhone())){
                    showToast("获取电话信息失败");
                    return;
                }
                buildCallPhoneDialog(userPartnerVo);
            }else if(view.getId() == R.id.qrcode){
                buildShareDialog(userPartnerVo);
            }else if(view.getId() == R.id.edit){
                PartnerBusinessAreaActivity.goIntent(requireActivity(),userPartnerVo);
            }else if(view.getId() == R.id.disband){
                 buildDisbandPartnerDialog(userPartnerVo);
            }
        });
        binding.partnerRv.setAdapter(partnerAdapter);
        binding.partnerRv.addItemDecoration(new RecyclerViewDecoration.Builder(requireActivity())
                .thickness((int) DisplayUtils.dp2px(12))
                .color(Color.TRANSPARENT)
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());
    }

    @Override
    public PartnerListPresenter getPresenter() {
        return new PartnerListPresenter(this);
    }

    @Override
    public void loadData() {
        // Missing arguments or an empty list leave the adapter empty, which triggers the empty
        // footer below.
        List<UserPartnerVo> data = null;
        if(getArguments() != null){
            data = (List<UserPartnerVo>) getArguments().getSerializable(EXTRA_PARTNER_LIST);
        }
        if(ListUtils.isListNotEmpty(data)){
            partnerAdapter.addData(data);
        }

        if(partnerAdapter.getData().size() == 0){
            View emptyView = LayoutInflater.from(mActivity)
                    .inflate(R.layout.empty_view, binding.partnerRv, false);
            partnerAdapter.addFooterView(emptyView);
        }
        partnerAdapter.notifyDataSetChanged();
    }

    private void buildCallPhoneDialog(UserPartnerVo userPartnerVo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle("拨打电话");
        builder.setMessage("是否拨打合伙人电话？");
        builder.setNegativeButton("取消",(dialog, which) -> dialog.dismiss());
        // The dialer opens only from the positive button, after the dialog is dismissed.
        builder.setPositiveButton("拨号",(dialog, which) -> {
                dialog.dismiss();
                IntentUtils.goCall(requireActivity(),userPartnerVo.getPhone());
        });
        builder.create().show();
    }

    private void buildDisbandPartnerDialog(UserPartnerVo userPartnerVo){
        // Reuses a generic dialog layout with its texts replaced; this local binding shadows the
        // fragment's field.
        ServiceCreateSucessDialogBinding binding = ServiceCreateSucessDialogBinding.inflate(getLayoutInflater());
        binding.tvTitle.setText("确定解约合伙人？");
        binding.content.setText("确认后该合伙人将从店铺移除");
        binding.tvCancel.setText("取消");
        binding.tvConfirm.setText("确认");

        binding.tvCancel.setOnClickListener(v -> mDisbandPartnerDialog.dismiss());
        binding.tvConfirm.setOnClickListener(v -> {
            mDisbandPartnerDialog.dismiss();
            Map<String,String> map = new HashMap<>();
            StringBuilder stringBuilder = new StringBuilder();
            // Joins the shop address ids with commas, adding a comma only before a later element.
            // For example, ids 3, 7 and 9 become "3,7,9", and an empty list sends an empty string.
            for (int i = 0; i < userPartnerVo.getShopAddressList().size(); i++){
                stringBuilder.append(userPartnerVo.getShopAddressList().get(i).getId());
                if(i < userPartnerVo.getShopAddressList().size() - 1){
                    stringBuilder.append(",");
                }
            }
            map.put("ids",stringBuilder.toString());
            mPresenter.disbandPartner(map);
        });

        mDisbandPartnerDialog = new ApplicationDialog.Builder(requireActivity())
                .setContentView(binding.getRoot())
                .setWidthAndHeight((int) DisplayUtils.dp2px(290), WindowManager.LayoutParams.WRAP_CONTENT)
                .show();
    }

    private void buildShareDialog(UserPartnerVo userPartnerVo) {
        // The QR payload is a fixed page address with the partner's user id appended.
        String qrCodeContent = "https://m.shop.example/#/pages/laxin/index?id=" + userPartnerVo.getUserId();
        PartnerQrcodeDialogViewBinding binding = PartnerQrcodeDialogViewBinding.inflate(getLayoutInflater());
        Glide.with(this)
                .load(userPartnerVo.getAvatar())
                .placeholder(R.mipmap.ic_launcher)
                .into( binding.avatar);
        binding.nickname.setText(userPartnerVo.getDisplayName());
        // 512 is passed as the QR bitmap size.
        Bitmap bitmap = CodeUtils.createQRCode(qrCodeContent, 512);
        binding.qrcode.setImageBitmap(bitmap);
        // A tap on the background closes the dialog.
        binding.parentView.setOnClickListener(v -> mQrcodeDialog.dismiss());
        // Having a listener makes shareView clickable, so taps on the card are consumed there and
        // do not reach parentView's dismiss.
        binding.shareView.setOnClickListener(v -> {
        });
        binding.saveImage.setOnClickListener(v -> {
            mQrcodeDialog.dismiss();
            // The dialog closes before the permission prompt. The callback still holds this
            // binding, so the card can be drawn afterwards.
            getPermission(PartnerListFragment.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    getString(R.string.app_name) + "需要申请写入储存权限",
                    getString(R.string.app_name) + "需要申请写入储存权限，以便您能将图片保存至手机相册，拒绝或取消授权不影响使用其他服务。",
                    result -> {
                        if (result) {
                            // The drawing cache captures shareView as a bitmap, and it is
                            // destroyed after saving.
                            binding.shareView.setDrawingCacheEnabled(true);
                            binding.shareView.buildDrawingCache();
                            Bitmap viewBitmap = binding.shareView.getDrawingCache();

                            // Creates the public Pictures directory if it does not exist.
                            File imageFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                            if (!imageFile.exists()) {
                                imageFile.mkdirs();
                            }

                            String[] imagePathArrays = new String[1];
                            imagePathArrays[0] = FileUtils.saveBitmap2Sdcard(viewBitmap, imageFile.getAbsolutePath());
                            binding.shareView.destroyDrawingCache();
                            // A null path from saveBitmap2Sdcard counts as failure, so no scan is
                            // run.
                            if (imagePathArrays[0] == null) {
                                showToast("保存失败");
                                return;
                            }
                            showToast("保存成功");
                            // The media scan makes the saved file appear in the gallery, with the
                            // type given as image/jpeg.
                            MediaScannerConnection.scanFile(requireActivity(), imagePathArrays, new String[]{"image/jpeg"}, null);
                        }
                    });
        });

        // Full-screen dialog, so parentView covers the screen and any tap outside the card
        // dismisses it.
        mQrcodeDialog = new ApplicationDialog.Builder(requireActivity(), R.style.dialog_scale_anim)
                .setContentView(binding.getRoot())
                .setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT)
                .show();

    }
}
