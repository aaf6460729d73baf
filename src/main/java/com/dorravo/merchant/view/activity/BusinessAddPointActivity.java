/*
 * Works in two modes, chosen by whether an Address extra was passed. With an address, it shows a
 * read-only service point with its review status and offers deletion. Without one, it builds a new
 * Address from a picked place and a picked range and submits it. goIntent stores the address under
 * EXTRA_ADDRESS, and getIntentData reads it back into the address field, which the title, initView
 * and the click handler all branch on. In add mode the addAddress field is created in initView and
 * filled by the range picker and by onActivityResult after ChooseAddressActivity returns; the
 * addAddress method then copies it into the request map for the presenter.
 */
package com.dorravo.merchant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.ShopApiShopAddressData;
import com.dorravo.merchant.databinding.BusinessAddPointActivityBinding;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.dialog.DeleteServicePointDialog;
import com.dorravo.merchant.view.presenter.BusinessAddPointPresenter;
import com.dorravo.merchant.view.widget.pick.PickDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加服务点 / 服务点详情
 */
public class BusinessAddPointActivity extends BaseActivity<BusinessAddPointActivityBinding, BusinessAddPointPresenter> {

    public static final String EXTRA_ADDRESS = "extra_address";

    public static void goIntent(Activity activity, ShopApiShopAddressData.Address address) {
        Intent intent = new Intent(activity, BusinessAddPointActivity.class);
        intent.putExtra(EXTRA_ADDRESS, address);
        activity.startActivity(intent);
    }

    @Override
    public BusinessAddPointPresenter getPresenter() {
        return new BusinessAddPointPresenter(this);
    }

    /**
     * Non-null means detail mode; it stays null when the activity is opened without the extra.
     */
    private ShopApiShopAddressData.Address address;

    @Override
    public boolean getIntentData() {
        address = (ShopApiShopAddressData.Address) getIntent().getSerializableExtra(EXTRA_ADDRESS);
        return super.getIntentData();
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // The title depends on address, so it only matches the mode if getIntentData has already
        // run.
        new NavigationBar.Builder(this).setTitle(address == null ? "添加服务点" : "服务点详情").builder();
    }

    @Override
    public void initView() {
        if (address != null) {
            binding.cityName.setText(address.getCity());
            binding.addressDetail.setText(address.getCity() + " " + address.getDetail());
            // serviceRange is held in metres; for example 3000 shows as "3.0公里", because dividing
            // by the float 1000f always gives one decimal place.
            binding.range.setText((address.getServiceRange() / 1000f) + "公里");
            // Hides the direction arrows because location and range can't be changed in detail
            // mode; the click handler returns early for both rows.
            binding.addressDetailDirect.setVisibility(View.GONE);
            binding.rangeDirect.setVisibility(View.GONE);
            binding.statusLine.setVisibility(View.VISIBLE);
            binding.statusView.setVisibility(View.VISIBLE);
            // Status 0 is under review, 1 is approved and 2 is rejected. Any other value leaves
            // the status text and the refuse-reason rows as the layout set them.
            switch (address.getStatus()) {
                case 0:
                    binding.status.setText("审核中");
                    binding.refuseReasonLine.setVisibility(View.GONE);
                    binding.refuseReasonView.setVisibility(View.GONE);
                    break;
                case 1:
                    binding.status.setText("审核通过");
                    binding.refuseReasonLine.setVisibility(View.GONE);
                    binding.refuseReasonView.setVisibility(View.GONE);
                    break;
                case 2:
                    binding.status.setText("审核未通过");
                    // The refuse-reason rows appear only for a rejected point that has a non-empty
                    // remark.
                    if (!TextUtils.isEmpty(address.getRemark())) {
                        binding.refuseReasonLine.setVisibility(View.VISIBLE);
                        binding.refuseReasonView.setVisibility(View.VISIBLE);
                        binding.refuseReason.setText(address.getRemark());
                    } else {
                        binding.refuseReasonLine.setVisibility(View.GONE);
                        binding.refuseReasonView.setVisibility(View.GONE);
                    }
                    break;
            }
            binding.confirm.setText("删除");
        } else {
            // Created only in add mode. The range picker and the place result write into it, so in
            // detail mode it stays null.
            addAddress = new ShopApiShopAddressData.Address();
            binding.addressDetailDirect.setVisibility(View.VISIBLE);
            binding.rangeDirect.setVisibility(View.VISIBLE);
            binding.statusLine.setVisibility(View.GONE);
            binding.statusView.setVisibility(View.GONE);
            binding.refuseReasonLine.setVisibility(View.GONE);
            binding.refuseReasonView.setVisibility(View.GONE);
            binding.confirm.setText("确认添加");
        }
        binding.llLocation.setOnClickListener(onClick);
        binding.llPickRange.setOnClickListener(onClick);
        binding.confirm.setOnClickListener(onClick);
    }

    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.confirm:
                    // In add mode this button submits. In detail mode the same button, relabelled,
                    // asks for confirmation before deleting.
                    if (address == null) {
                        addAddress();
                    } else {
                        buildDeleteConfirmDialog();
                    }
                    break;
                case R.id.ll_location:// 选择位置
                    if (address != null) {
                        return;
                    }
                    startActivity(ChooseAddressActivity.class, REQUEST_CODE_CHOOSE_ADDRESS);
                    break;
                case R.id.ll_pick_range:// 选择范围
                    if (address != null) {
                        return;
                    }
                    List<String> range = new ArrayList<>();
                    range.add("1公里");
                    range.add("2公里");
                    range.add("3公里");
                    range.add("4公里");
                    range.add("5公里");
                    range.add("10公里");
                    range.add("50公里");
                    PickDialog pickDialog = new PickDialog(mActivity, "服务范围", range);
                    pickDialog.setPickListener((index, item) -> {
                        binding.range.setText(item);
                        // Strips the unit and converts kilometres to metres, for example "10公里"
                        // becomes 10 and then 10000. This matches the /1000f display used in
                        // detail mode.
                        addAddress.setServiceRange(Integer.parseInt(range.get(index).replace("公里", "")) * 1000);
                    });
                    pickDialog.show();
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_ADDRESS:
                // Copies the chosen place into addAddress. The district is the item's ad name.
                if (resultCode == Activity.RESULT_OK && null != data) {
                    PoiItem poi = data.getParcelableExtra(ChooseAddressActivity.EXTRA_POI);
                    binding.cityName.setText(poi.getCityName());
                    binding.addressDetail.setText(poi.getCityName() + " " + poi.getTitle());
                    addAddress.setCity(poi.getCityName());
                    addAddress.setDetail(poi.getTitle());
                    addAddress.setDistrict(poi.getAdName());
                    addAddress.setLat(poi.getLatLonPoint().getLatitude());
                    addAddress.setLng(poi.getLatLonPoint().getLongitude());
                    addAddress.setProvince(poi.getProvinceName());
                    // shopId is stored here, but the addAddress method reads the merchant id again
                    // rather than using this value.
                    addAddress.setShopId(UserUtils.getInstance().getMerchantId());
                }
                break;
        }
    }

    private ShopApiShopAddressData.Address addAddress;

    private void addAddress() {
        // lat and lng go in as their numeric types, which is why this map holds Object values and
        // not String values like the delete map.
        Map<String, Object> params = new HashMap<>();
        params.put("city", addAddress.getCity());
        params.put("detail", addAddress.getDetail());
        params.put("district", addAddress.getDistrict());
        params.put("lat", addAddress.getLat());
        params.put("lng", addAddress.getLng());
        params.put("province", addAddress.getProvince());
        params.put("serviceRange", addAddress.getServiceRange());
        params.put("shopId", UserUtils.getInstance().getMerchantId());
        mPresenter.addAddress(params);
    }

    private void deleteAddress() {
        Map<String, String> params = new HashMap<>();
        params.put("addressId", String.valueOf(address.getId()));
        // An approved point (status 1) is removed through deleteAddress; a point under review or
        // rejected goes through deleteAddressPre. Both receive the id as a string under the key
        // addressId.
        if (address.getStatus() == 1) {
            mPresenter.deleteAddress(params);
        } else {
            mPresenter.deleteAddressPre(params);
        }
    }

    private static final int REQUEST_CODE_CHOOSE_ADDRESS = 11;// 选择地址

    /**
     * 删除提醒
     */
    private void buildDeleteConfirmDialog() {
        DeleteServicePointDialog dialog = new DeleteServicePointDialog(mActivity);
        // Deletion is handed to the dialog's callback, so no request is sent until the dialog
        // triggers it.
        dialog.setCallback(this::deleteAddress);
        dialog.show();
    }
}
