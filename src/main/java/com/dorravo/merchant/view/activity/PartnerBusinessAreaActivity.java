/*
 * Shows the service points linked to the partner passed in through the launching intent, and lets
 * the user remove some of them or add new ones. Each item's checked flag is stored on the data
 * item itself, and getCheckData rebuilds the selection from the adapter's list on every call, so
 * the title, select-all icon and delete button are redrawn from that list after each change.
 * Adding starts with a presenter request. Its reply opens a bottom sheet where service points are
 * grouped by city and filtered by keyword, and the checked ones go to the presenter after a
 * confirmation dialog. Deleting works the same way, and the rows leave the list only in
 * onDeleteBusinessAreaSuccess.
 */
package com.dorravo.merchant.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.LinearLayoutCompat;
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
import com.dorravo.merchant.bean.UserPartnerAddressVo;
import com.dorravo.merchant.bean.UserPartnerVo;
import com.dorravo.merchant.databinding.PartnerBusinessAreaActivityBinding;
import com.dorravo.merchant.databinding.PartnerSearchLinkBusinessAreaDialogBinding;
import com.dorravo.merchant.view.activity.iview.IPartnerBusinessAreaView;
import com.dorravo.merchant.view.adapter.PartnerBusinessAreaAdapter;
import com.dorravo.merchant.view.adapter.PartnerBusinessAreaManageAdapter;
import com.dorravo.merchant.view.adapter.PartnerBusinessCityAdapter;
import com.dorravo.merchant.view.presenter.PartnerBusinessAreaPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 合伙人所属服务点、商圈
 */
public class PartnerBusinessAreaActivity extends BaseActivity<PartnerBusinessAreaActivityBinding, PartnerBusinessAreaPresenter>
        implements IPartnerBusinessAreaView {

    /**
     * Extra key shared by goIntent, which writes it, and getIntentData, which reads it back as a
     * Serializable.
     */
    private static final String EXTRA_PARTNER = "extra_partner";

    /**
     * The adapter's data list holds the linked service points and their checked flags. The title
     * count, select-all test and getCheckData all read it.
     */
    private PartnerBusinessAreaManageAdapter areaManageAdapter;

    /**
     * Read in getIntentData. initView reads its address list, and the add flow sends its user id
     * to the presenter.
     */
    private UserPartnerVo partner;

    public static void goIntent(Context mContext, UserPartnerVo partner) {
        Intent intent = new Intent(mContext, PartnerBusinessAreaActivity.class);
        intent.putExtra(EXTRA_PARTNER, partner);
        mContext.startActivity(intent);
    }

    @Override
    public boolean getIntentData() {
        // initView calls partner.getShopAddressList() without a null check, so the extra must be
        // present before initView runs.
        partner = (UserPartnerVo) getIntent().getSerializableExtra(EXTRA_PARTNER);
        return super.getIntentData();
    }

    @Override
    public void initView() {
        // 服务点、商圈RecyclerView
        binding.areaRv.setLayoutManager(new LinearLayoutManager(this));
        areaManageAdapter = new PartnerBusinessAreaManageAdapter();
        // A null or empty address list leaves the adapter empty, and the title then shows a count
        // of 0.
        if(ListUtils.isListNotEmpty(partner.getShopAddressList())){
            areaManageAdapter.addData(partner.getShopAddressList());
        }
        // A tap flips the tapped item's checked flag and redraws only that row. It then refreshes
        // the select-all icon and the delete button, because both depend on how many items are
        // checked.
        areaManageAdapter.setOnItemClickListener((adapter, view, position) -> {
            areaManageAdapter.getData().get(position).setChecked(!areaManageAdapter.getData().get(position).isChecked());
            areaManageAdapter.notifyItemChanged(position);
            setAllCheckboxUI();
        });
        binding.areaRv.setAdapter(areaManageAdapter);
        // Draws a 0.6dp divider after every row, including the last one.
        binding.areaRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .thickness((int) DisplayUtils.dp2px(0.6f))
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .lastLineVisible(true)
                .create());
        // title
        binding.title.setText("所属服务点（" + areaManageAdapter.getData().size() + "）");
        // 事件
        binding.back.setOnClickListener(onClick);
        binding.add.setOnClickListener(onClick);
        binding.manage.setOnClickListener(onClick);
        binding.allCheckbox.setOnClickListener(onClick);
        binding.delete.setOnClickListener(onClick);
    }

    @Override
    public PartnerBusinessAreaPresenter getPresenter() {
        return new PartnerBusinessAreaPresenter(this);
    }

    @Override
    public void onDeleteBusinessAreaSuccess(List<Integer> idList) {
        // Drops every row whose id is in idList and then redraws the whole list, the title count
        // and the select-all state. For example, with 5 rows and idList [3, 7] both present, 3
        // rows remain and the title shows 3.
        areaManageAdapter.getData().removeIf(d -> idList.contains(d.getId()));
        areaManageAdapter.notifyDataSetChanged();
        binding.title.setText("所属服务点（" + areaManageAdapter.getData().size() + "）");
        setAllCheckboxUI();
    }

    @Override
    public void onGetMerchantServiceAreaSuccess(List<ShopApiShopAddressData> shopAddressList) {
        // A null or empty reply shows a failure toast and opens no picker. Because of this check,
        // buildChooseBusinessAreaDialog can assume at least one city exists.
        if(!ListUtils.isListNotEmpty(shopAddressList)){
            showToast("获取服务点数据失败");
            return;
        }
        buildChooseBusinessAreaDialog(shopAddressList);
    }

    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()){
                case R.id.back:
                    finish();
                    break;
                case R.id.add:
                    // The picker is not opened here. It is built only when the presenter answers
                    // through onGetMerchantServiceAreaSuccess.
                    mPresenter.selectMerchantServiceArea();
                    break;
                case R.id.manage:
                    // Flips edit mode on the adapter, then updates the button text and the
                    // visibility of the bottom bar to match.
                    areaManageAdapter.setEditMode(!areaManageAdapter.isEditMode());
                    setEditModeUI();
                    break;
                case R.id.allCheckbox:
                    // Counts as all-selected only when every row is checked and the list is not
                    // empty, and every row is then set to the opposite state. With 3 rows and 3
                    // checked, all become unchecked. With 2 of 3 checked, all become checked. With
                    // an empty list, the loop does nothing.
                    boolean isAllCheck = getCheckData().size() == areaManageAdapter.getData().size() && areaManageAdapter.getData().size() != 0;
                    for(int i = 0; i < areaManageAdapter.getData().size(); i++){
                        areaManageAdapter.getData().get(i).setChecked(!isAllCheck);
                    }
                    areaManageAdapter.notifyDataSetChanged();
                    setAllCheckboxUI();
                    break;
                case R.id.delete:
                    // Deleting needs at least one checked row. Otherwise a toast is shown and no
                    // dialog opens.
                    if(!ListUtils.isListNotEmpty(getCheckData())){
                        showToast("请选择删除的服务点");
                        return;
                    }
                    buildDeleteAreaDialog();
                    break;
            }
        }
    };

    private void buildDeleteAreaDialog(){
        OperateConfirmDialog.build(mActivity,
                "确认从服务点移除此合伙人吗？", null,
                "取消", "确定", confirm -> {
                    if(confirm){
                        // Passes the rows that are checked when the user confirms. The list itself
                        // changes only when onDeleteBusinessAreaSuccess runs.
                        mPresenter.deletePartnerBusinessArea(getCheckData());
                    }
                });
    }

    /**
     * Kept as a field so the confirm button's listener can dismiss the sheet. Each call to
     * buildChooseBusinessAreaDialog replaces it.
     */
    private ApplicationDialog mBusinessAreaDialog;

    /**
     * Builds a full-width bottom sheet two thirds of the screen height tall. A horizontal city
     * strip sits above a list of the chosen city's addresses. Checked flags live on the Address
     * objects inside shopAddressList, so choices made in one city are kept after switching to
     * another city.
     */
    private void buildChooseBusinessAreaDialog(List<ShopApiShopAddressData> shopAddressList) {
        PartnerSearchLinkBusinessAreaDialogBinding b = PartnerSearchLinkBusinessAreaDialogBinding.
                inflate(getLayoutInflater());
        // 城市recyclerview
        b.cityRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        PartnerBusinessCityAdapter cityAdapter = new PartnerBusinessCityAdapter();
        cityAdapter.addData(shopAddressList);
        b.cityRv.setAdapter(cityAdapter);
        b.cityRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(RecyclerViewDecoration.MODE_HORIZONTAL)
                .color(Color.TRANSPARENT)
                .thickness((int) DisplayUtils.dp2px(15))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());
        // The first city is chosen by default. The caller has already ensured the list is not
        // empty, so index 0 exists.
        cityAdapter.setCheckedIndex(0);
        // 商圈recyclerview
        b.areaRv.setLayoutManager(new LinearLayoutManager(this));
        PartnerBusinessAreaAdapter areaAdapter = new PartnerBusinessAreaAdapter();
        areaAdapter.addData(cityAdapter.getData().get(cityAdapter.getCheckedIndex()).getAddressList());
        b.areaRv.setAdapter(areaAdapter);
        b.areaRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness((int) DisplayUtils.dp2px(0.6f))
                .lastLineVisible(true)
                .create());
        // 城市筛选点击
        cityAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rebuilds the address list for the newly chosen city. When isNoChars is true for the
            // keyword, all of that city's addresses are shown. Otherwise only addresses whose
            // detail contains the keyword as a substring are shown. For example, with keyword
            // "Road", "North Road 1" is kept and "East St" is dropped.
            cityAdapter.setCheckedIndex(position);
            areaAdapter.getData().clear();
            if(StringUtils.isNoChars(b.keyword.getText().toString())){
                areaAdapter.addData(cityAdapter.getData().get(cityAdapter.getCheckedIndex()).getAddressList());
            }else{
                for(int i = 0; i < cityAdapter.getData().get(cityAdapter.getCheckedIndex()).getAddressList().size(); i++){
                    if(cityAdapter.getData().get(cityAdapter.getCheckedIndex()).getAddressList().get(i).
                            getDetail().contains(b.keyword.getText().toString())){
                        areaAdapter.addData(cityAdapter.getData().get(cityAdapter.getCheckedIndex()).getAddressList().get(i));
                    }
                }
            }
            areaAdapter.notifyDataSetChanged();
        });
        // 商圈选择点击
        areaAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Addresses with a non-zero partnerUserId cannot be toggled, so they never end up in
            // the selection.
            if(areaAdapter.getData().get(position).getPartnerUserId() != 0){
                return;
            }
            areaAdapter.getData().get(position).setChecked(!areaAdapter.getData().get(position).isChecked());
            areaAdapter.notifyItemChanged(position);
        });
        // 关键词搜索，按地址筛选当前城市的商圈
        b.keyword.setOnEditorActionListener((v, actionId, event) -> {
            // Applies the same filter as the city tap, but only on the keyboard's search action.
            // It returns true to consume that action and false for any other action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                areaAdapter.getData().clear();
                if(StringUtils.isNoChars(b.keyword.getText().toString())){
                    areaAdapter.addData(cityAdapter.getData().get(cityAdapter.getCheckedIndex()).getAddressList());
                }else{
                    for(int i = 0; i < cityAdapter.getData().get(cityAdapter.getCheckedIndex()).getAddressList().size(); i++){
                        if(cityAdapter.getData().get(cityAdapter.getCheckedIndex()).getAddressList().get(i).
                                getDetail().contains(b.keyword.getText().toString())){
                            areaAdapter.addData(cityAdapter.getData().get(cityAdapter.getCheckedIndex()).getAddressList().get(i));
                        }
                    }
                }
                areaAdapter.notifyDataSetChanged();
                return true;
            }
            return false;
        });
        b.confirm.setOnClickListener(view -> {
            // Scans the addresses of every city, not only the filtered list on screen, so checked
            // items hidden by the filter or by a city switch are still included.
            List<ShopApiShopAddressData.Address> selectAddress = new ArrayList<>();
            for(int i = 0; i < cityAdapter.getData().size(); i++){
                for(int i1 = 0; i1 < cityAdapter.getData().get(i).getAddressList().size(); i1++){
                    if(cityAdapter.getData().get(i).getAddressList().get(i1).isChecked()){
                        selectAddress.add(cityAdapter.getData().get(i).getAddressList().get(i1));
                    }
                }
            }
            if(!ListUtils.isListNotEmpty(selectAddress)){
                showToast("请选择服务点");
                return;
            }
            // The sheet is dismissed before the confirmation dialog appears, so choosing cancel
            // does not bring the sheet back.
            mBusinessAreaDialog.dismiss();
            OperateConfirmDialog.build(mActivity,
                    "确定添加合伙人到选中的服务点？", null,
                    "取消", "确定", confirm -> {
                        if(confirm){
                            mPresenter.addPartner(partner.getUserId(), selectAddress);
                        }
                    });
        });

        // 弹窗
        mBusinessAreaDialog = new ApplicationDialog.Builder(mActivity)
                .setContentView(b.getRoot())
                .fromBottom(true)
                .setWidthAndHeight(LinearLayoutCompat.LayoutParams.MATCH_PARENT, DisplayUtils.getDisplayMetrics(this).heightPixels * 2 / 3)
                .show();
    }

    /**
     * Entering edit mode refreshes the select-all state. Leaving it only hides the bar and changes
     * the button text, and the items' checked flags stay as they are.
     */
    private void setEditModeUI(){
        if(areaManageAdapter.isEditMode()){
            binding.manage.setText("完成");
            binding.manageView.setVisibility(View.VISIBLE);
            setAllCheckboxUI();
        }else{
            binding.manage.setText("管理");
            binding.manageView.setVisibility(View.GONE);
        }
    }

    private void setAllCheckboxUI() {
        // Uses the same all-selected test as the select-all click, so the icon, the label and the
        // next toggle always agree.
        if(getCheckData().size() == areaManageAdapter.getData().size() && areaManageAdapter.getData().size() != 0) {
            binding.allCheckbox.setImageResource(R.mipmap.ic_login_checkbox_checked);
            binding.allCheckText.setText("取消全选");
        }else {
            binding.allCheckbox.setImageResource(R.mipmap.ic_login_checkbox_normal);
            binding.allCheckText.setText("全选");
        }
        setDeleteButtonUI();
    }

    private void setDeleteButtonUI(){
        // Shows the active background only while at least one row is checked.
        if(getCheckData().size() > 0){
            binding.delete.setBackgroundResource(R.drawable.solid_primary_corner_15_selector);
        }else{
            binding.delete.setBackgroundResource(R.drawable.solid_bbbbbb_corner_15_shape);
        }
    }

    /**
     * Returns a new list on every call, built by a linear scan of the adapter data. It is called
     * repeatedly during each UI refresh.
     */
    private List<UserPartnerAddressVo> getCheckData() {
        List<UserPartnerAddressVo> checkData = new ArrayList<>();
        for(int i = 0; i < areaManageAdapter.getData().size(); i++){
            if(areaManageAdapter.getData().get(i).isChecked()){
                checkData.add(areaManageAdapter.getData().get(i));
            }
        }
        return checkData;
    }

}
