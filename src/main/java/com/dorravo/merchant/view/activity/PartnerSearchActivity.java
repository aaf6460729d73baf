/*
 * Lets a merchant find a partner user by a typed keyword or a scanned invite QR code, then link
 * that user to one or more of the merchant's service addresses. On load, the presenter fetches the
 * service areas into areaList. Searches go through searchPartner to the presenter, and its results
 * come back through onGetPartnerSuccess into the result list. Tapping a result's add button opens
 * a bottom dialog for picking addresses by city, then a confirm dialog that passes the user id and
 * the chosen addresses to the presenter.
 */
package com.dorravo.merchant.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.dialog.OperateConfirmDialog;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;
import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.utils.ListUtils;
import com.evdavio.baselibrary.utils.StringUtils;
import com.evdavio.baselibrary.widget.dialog.ApplicationDialog;
import com.evdavio.baselibrary.widget.recyclerview.RecyclerViewDecoration;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.ShopApiShopAddressData;
import com.dorravo.merchant.bean.UserPartnerVo;
import com.dorravo.merchant.databinding.PartnerSearchActivityBinding;
import com.dorravo.merchant.databinding.PartnerSearchLinkBusinessAreaDialogBinding;
import com.dorravo.merchant.view.activity.iview.IPartnerSearchView;
import com.dorravo.merchant.view.adapter.PartnerBusinessAreaAdapter;
import com.dorravo.merchant.view.adapter.PartnerBusinessCityAdapter;
import com.dorravo.merchant.view.adapter.PartnerSearchResultAdapter;
import com.dorravo.merchant.view.presenter.PartnerSearchPresenter;

import java.util.ArrayList;
import java.util.List;

public class PartnerSearchActivity extends BaseActivity<PartnerSearchActivityBinding, PartnerSearchPresenter> implements IPartnerSearchView {

    private PartnerSearchResultAdapter searchResultAdapter;

    /**
     * Shared by the back and scan buttons; it dispatches on the clicked view's id.
     */
    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View view) {
            int id = view.getId();
            if (id == R.id.back) {
                finish();
            } else if (id == R.id.scan) {
                goCapture();
            }
        }
    };

    private ApplicationDialog mBusinessAreaDialog;
    private static final int REQUEST_CODE_SCAN = 2;
    private final List<ShopApiShopAddressData> areaList = new ArrayList<>();

    @Override
    public void initView() {
        // The search IME action trims a non-blank keyword before searching. A blank keyword goes
        // to searchPartner(null), which empties the results instead of sending a query. Returning
        // true consumes the action.
        binding.keyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!StringUtils.isNoChars(binding.keyword.getText().toString())) {
                    searchPartner(binding.keyword.getText().toString().trim());
                } else {
                    searchPartner(null);
                }
                return true;
            }
            return false;
        });
        binding.partnerSearchRv.setLayoutManager(new LinearLayoutManager(this));
        searchResultAdapter = new PartnerSearchResultAdapter();
        searchResultAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.add) {
                // Adding a partner needs at least one service area to choose from, so an empty
                // areaList shows a toast instead. This check also keeps the dialog's index-0 city
                // lookup in range.
                if (!ListUtils.isListNotEmpty(areaList)) {
                    showToast("请先去【店铺设置-覆盖范围】中添加服务点");
                } else {
                    buildChooseBusinessAreaDialog(searchResultAdapter.getData().get(position).getUserId());
                }
            }
        });
        binding.partnerSearchRv.setAdapter(searchResultAdapter);
        binding.partnerSearchRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .thickness((int) DisplayUtils.dp2px(12))
                .color(Color.TRANSPARENT)
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());
        binding.back.setOnClickListener(onClick);
        binding.scan.setOnClickListener(onClick);
    }

    @Override
    public PartnerSearchPresenter getPresenter() {
        return new PartnerSearchPresenter(this);
    }

    @Override
    public void loadData() {
        // Service areas are fetched up front so the add dialog has data before any result is
        // tapped.
        mPresenter.selectMerchantServiceArea();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles the scan screen started by goCapture, and only when it returned OK with
        // data.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            String result = data.getStringExtra(CaptureActivity.EXTRA_RESULT);
            // The scanned invite link carries the partner id after the page path
            if (result != null && result.contains("#/pages/laxin/index?id=")) {
                // The fixed prefix is stripped and whatever remains is used as the search keyword.
                // A result without the page path shows an error toast instead.
                String id = result.replace("https://m.shop.example/#/pages/laxin/index?id=", "");
                searchPartner(id);
            } else {
                showToast("二维码地址有误");
            }
        }
    }

    @Override
    public void onGetMerchantServiceAreaSuccess(List<ShopApiShopAddressData> areas) {
        // Clearing first makes a repeated fetch replace the list rather than append to it; a null
        // list leaves areaList empty.
        areaList.clear();
        if (areas != null) {
            areaList.addAll(areas);
        }
    }

    @Override
    public void onGetPartnerSuccess(List<UserPartnerVo> partnerList) {
        // The adapter's rows are replaced in place and then fully redrawn. A null or empty list
        // just empties the view.
        searchResultAdapter.getData().clear();
        if (ListUtils.isListNotEmpty(partnerList)) {
            searchResultAdapter.addData(partnerList);
        }
        searchResultAdapter.notifyDataSetChanged();
        // The no-results toast appears only while the keyword field has text, so clearing the
        // search empties the list without it.
        if (!StringUtils.isNoChars(binding.keyword.getText().toString()) && !ListUtils.isListNotEmpty(searchResultAdapter.getData())) {
            showToast("暂无搜索结果");
        }
    }

    private void searchPartner(String keyword) {
        // A non-blank keyword goes to the presenter. Otherwise onGetPartnerSuccess(null) is called
        // directly, so the list empties without a request.
        if (!StringUtils.isNoChars(keyword)) {
            mPresenter.searchPartner(keyword);
        } else {
            onGetPartnerSuccess(null);
        }
    }

    private void goCapture() {
        // Asks for camera permission with rationale texts. The scan screen starts only if
        // permission is granted, and it uses REQUEST_CODE_SCAN so that onActivityResult can
        // recognise its result.
        getPermission(this, new String[]{Manifest.permission.CAMERA},
                getString(R.string.app_name) + "需要申请相机权限",
                getString(R.string.app_name) + "需要申请相机权限，以便您能使用扫一扫功能，拒绝或取消授权不影响使用其他服务。",
                isGrant -> {
                    if (isGrant) {
                        startActivity(CaptureActivity.class, REQUEST_CODE_SCAN);
                    }
                });
    }

    /**
     * Builds the address picker for userId: a horizontal city strip on top and that city's
     * addresses below. The address list can be narrowed by a keyword. The checked state is stored
     * on the address objects themselves, so a choice made in one city survives a switch to another
     * city.
     */
    private void buildChooseBusinessAreaDialog(int userId) {
        PartnerSearchLinkBusinessAreaDialogBinding dialogBinding = PartnerSearchLinkBusinessAreaDialogBinding.inflate(getLayoutInflater());
        dialogBinding.cityRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Each dialog starts with no address checked.
        for (ShopApiShopAddressData area : areaList) {
            for (ShopApiShopAddressData.Address address : area.getAddressList()) {
                address.setChecked(false);
            }
        }
        PartnerBusinessCityAdapter cityAdapter = new PartnerBusinessCityAdapter();
        cityAdapter.addData(areaList);
        dialogBinding.cityRv.setAdapter(cityAdapter);
        dialogBinding.cityRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(RecyclerViewDecoration.MODE_HORIZONTAL)
                .color(Color.TRANSPARENT)
                .thickness((int) DisplayUtils.dp2px(15))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());
        // The first city is preselected; the caller guarantees that areaList is non-empty, so
        // index 0 exists.
        cityAdapter.setCheckedIndex(0);

        dialogBinding.areaRv.setLayoutManager(new LinearLayoutManager(this));
        PartnerBusinessAreaAdapter areaAdapter = new PartnerBusinessAreaAdapter();
        areaAdapter.addData(cityAdapter.getData().get(cityAdapter.getCheckedIndex()).getAddressList());
        dialogBinding.areaRv.setAdapter(areaAdapter);
        dialogBinding.areaRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness((int) DisplayUtils.dp2px(0.6f))
                .lastLineVisible(true)
                .create());

        // Switching city rebuilds the address list from that city and reapplies the current
        // keyword. The match is a plain, case-sensitive, untrimmed substring test on the detail
        // text: the keyword "Road" keeps "North Road 5" but not "road 5".
        cityAdapter.setOnItemClickListener((adapter, view, position) -> {
            cityAdapter.setCheckedIndex(position);
            areaAdapter.getData().clear();
            if (!StringUtils.isNoChars(dialogBinding.keyword.getText().toString())) {
                for (int i = 0; i < cityAdapter.getData().get(cityAdapter.getCheckedIndex()).getAddressList().size(); i++) {
                    if (cityAdapter.getData().get(cityAdapter.getCheckedIndex()).getAddressList().get(i).getDetail().contains(dialogBinding.keyword.getText().toString())) {
                        areaAdapter.addData(cityAdapter.getData().get(cityAdapter.getCheckedIndex()).getAddressList().get(i));
                    }
                }
            } else {
                areaAdapter.addData(cityAdapter.getData().get(cityAdapter.getCheckedIndex()).getAddressList());
            }
            areaAdapter.notifyDataSetChanged();
        });
        areaAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Addresses with a non-zero partner user id cannot be toggled; taps on them are
            // ignored.
            if (areaAdapter.getData().get(position).getPartnerUserId() != 0) {
                return;
            }
            // Flips the checked flag and redraws only that row.
            areaAdapter.getData().get(position).setChecked(!areaAdapter.getData().get(position).isChecked());
            areaAdapter.notifyItemChanged(position);
        });
        // A keyword search re-filters only the selected city, using the same substring match as
        // the city switch.
        dialogBinding.keyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                areaAdapter.getData().clear();
                if (!StringUtils.isNoChars(dialogBinding.keyword.getText().toString())) {
                    for (int i = 0; i < cityAdapter.getData().get(cityAdapter.getCheckedIndex()).getAddressList().size(); i++) {
                        if (cityAdapter.getData().get(cityAdapter.getCheckedIndex()).getAddressList().get(i).getDetail().contains(dialogBinding.keyword.getText().toString())) {
                            areaAdapter.addData(cityAdapter.getData().get(cityAdapter.getCheckedIndex()).getAddressList().get(i));
                        }
                    }
                } else {
                    areaAdapter.addData(cityAdapter.getData().get(cityAdapter.getCheckedIndex()).getAddressList());
                }
                areaAdapter.notifyDataSetChanged();
                return true;
            }
            return false;
        });

        dialogBinding.confirm.setOnClickListener(v -> {
            List<ShopApiShopAddressData.Address> addressList = new ArrayList<>();
            // Walks every city, not just the visible filtered rows. Addresses that were checked
            // and then hidden by the filter or by a city switch are still included.
            for (int i = 0; i < cityAdapter.getData().size(); i++) {
                for (int j = 0; j < cityAdapter.getData().get(i).getAddressList().size(); j++) {
                    if (cityAdapter.getData().get(i).getAddressList().get(j).isChecked()) {
                        addressList.add(cityAdapter.getData().get(i).getAddressList().get(j));
                    }
                }
            }
            if (!ListUtils.isListNotEmpty(addressList)) {
                showToast("请选择服务点");
                return;
            }
            // Closes the picker before showing the confirmation. mBusinessAreaDialog is assigned
            // below, before any click can reach this line.
            mBusinessAreaDialog.dismiss();
            buildAddPartnerDialog(userId, addressList);
        });
        // The dialog fills the width and two thirds of the screen height. For example, a 1920 px
        // screen gives 1920 * 2 / 3 = 1280 px, using integer division.
        mBusinessAreaDialog = new ApplicationDialog.Builder(mActivity)
                .setContentView(dialogBinding.getRoot())
                .fromBottom(true)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.getDisplayMetrics(this).heightPixels * 2 / 3)
                .show();
    }


    /**
     * Only a positive answer sends userId and the addresses to the presenter; cancelling drops the
     * selection. The areaList parameter shadows the field of the same name.
     */
    private void buildAddPartnerDialog(int userId, List<ShopApiShopAddressData.Address> areaList) {
        OperateConfirmDialog.build(mActivity, "确定添加合伙人？", null, "取消", "确定", success -> {
            if (success) {
                mPresenter.addPartner(userId, areaList);
            }
        });
    }
}
