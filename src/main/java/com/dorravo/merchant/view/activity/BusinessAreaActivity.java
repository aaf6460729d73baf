/*
 * Shows a merchant's service area grouped by city, with a row of city tags above a list of service
 * points for the selected city. loadData subscribes to EventBus and asks the presenter for the
 * areas. onGetMerchantServiceAreaSuccess copies the result into cityList. initialAddress then
 * switches between the empty and content views and calls setCityUI(0), which rebuilds every tag
 * and fills the adapter with that city's points. A String event equal to the refresh name runs the
 * same query again, and the delete icon on a tag leads, after the dialog's callback, to
 * deleteAddress, which hands the presenter two id lists split by point status.
 */
package com.dorravo.merchant.view.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.flyco.roundview.RoundTextView;
import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;
import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.evdavio.baselibrary.widget.recyclerview.RecyclerViewDecoration;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.ShopApiShopAddressData;
import com.dorravo.merchant.databinding.BusinessAreaActivityBinding;
import com.dorravo.merchant.event.EventName;
import com.dorravo.merchant.view.activity.iview.IBusinessAreaView;
import com.dorravo.merchant.view.adapter.BusinessAreaAdapter;
import com.dorravo.merchant.view.dialog.DeleteCityDialog;
import com.dorravo.merchant.view.presenter.BusinessAreaPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessAreaActivity extends BaseActivity<BusinessAreaActivityBinding, BusinessAreaPresenter> implements IBusinessAreaView {

    /**
     * Holds only the points of the currently selected city; initialAddressData replaces its
     * contents whenever a tag is selected.
     */
    private BusinessAreaAdapter mAdapter;
    /**
     * Positions in this list are the tag positions used by setCityUI and by the delete dialog. It
     * is created in initView and afterwards only cleared and refilled, never reassigned.
     */
    private List<ShopApiShopAddressData> cityList;

    @Override
    public void initView() {
        cityList = new ArrayList<>();
        binding.rvServiceArea.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BusinessAreaAdapter();
        // Reads the row from the adapter's own data, so the position always matches the selected
        // city's point list.
        mAdapter.setOnItemClickListener((adapter, view, position) -> BusinessAddPointActivity.goIntent(BusinessAreaActivity.this, mAdapter.getData().get(position)));
        binding.rvServiceArea.setAdapter(mAdapter);
        // Leaves 12dp transparent gaps between rows, and the first and last flags add the same gap
        // above the first row and below the last.
        binding.rvServiceArea.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(RecyclerViewDecoration.MODE_VERTICAL)
                .color(ContextCompat.getColor(this,R.color.transparent))
                .thickness((int) DisplayUtils.dp2px(12))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());

        // start and end are taken around the middle append, so the color span covers exactly the
        // bracketed segment. EXCLUSIVE_EXCLUSIVE stops the text appended after it from taking the
        // color.
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        spanStr.append("温馨提示：服务点审核通过后可在");
        int start = spanStr.length();
        spanStr.append("【店铺-合伙人管理】");
        int end = spanStr.length();
        spanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.color_333333)), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.append("处绑定合伙人");
        binding.tip.setText(spanStr);

        binding.bind.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(PartnerManagerActivity.class);
            }
        });
    }

    @Override
    public void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("覆盖范围")
                .setMenuText("添加城市")
                .setMenuClickListener(new ViewSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        startActivity(BusinessAddPointActivity.class);
                    }
                })
                .builder();
    }

    @Override
    public BusinessAreaPresenter getPresenter() {
        return new BusinessAreaPresenter(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Events are received only from here on, so a refresh posted before loadData runs is not
        // seen.
        EventBus.getDefault().register(this); // 订阅
        mPresenter.selectMerchantServiceArea();
    }

    /**
     * Every String posted on the default bus arrives here on the main thread, but only the refresh
     * name triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (TextUtils.equals(event, EventName.EVENT_NAME_REFRESH_BUSINESS_POINT)) {
            mPresenter.selectMerchantServiceArea();
        }
    }

    @Override
    public void onGetMerchantServiceAreaSuccess(List<ShopApiShopAddressData> data) {
        // Keeps the same list instance and refills it. A null result leaves it empty, so
        // initialAddress shows the empty view.
        cityList.clear();
        if (data != null){
            cityList.addAll(data);
        }
        initialAddress();

    }

    /**
     * Sends every point of the city for deletion: status 1 goes to addressList and any other
     * status goes to addressAprvList. For example, ids 5, 6 and 7 with statuses 1, 0 and 2 give
     * addressList [5] and addressAprvList [6, 7]. A null city or a null or empty point list only
     * shows a toast and sends nothing.
     */
    private void deleteAddress(ShopApiShopAddressData data){
        if (data == null || data.getAddressList() == null || data.getAddressList().size() == 0){
            showToast("没有可以删除的服务点数据");
            return;
        }
        List<Integer> addressList = new ArrayList<>();
        List<Integer> addressAprvList = new ArrayList<>();
        for (int i = 0; i < data.getAddressList().size(); i++) {
            if (data.getAddressList().get(i).getStatus() == 1){
                addressList.add(data.getAddressList().get(i).getId());
            }else {
                addressAprvList.add(data.getAddressList().get(i).getId());
            }
        }

        Map<String,Object> params = new HashMap<>();
        params.put("addressList",addressList);//已审核服务点
        params.put("addressAprvList",addressAprvList);//待审核服务点
        mPresenter.deleteAddress(params);
    }
    private void initialAddress() {
        if (cityList == null || cityList.isEmpty()) {
            binding.llContent.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.llContent.setVisibility(View.VISIBLE);
            binding.llEmpty.setVisibility(View.GONE);
            // Every reload selects the first city again, so an earlier selection is not kept.
            setCityUI(0);
        }
    }
    /**
     * Rebuilds all tags from scratch on each call, including calls from tag taps. removeAllViews
     * runs first so tags are not duplicated. finalI copies the loop index because the lambdas need
     * an effectively final value.
     */
    private void setCityUI(int pos) {
        binding.cityFl.removeAllViews();
        for (int i = 0; i < cityList.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.user_skill_tag_item_view, binding.cityFl, false);
            RoundTextView skillTagTV = view.findViewById(R.id.tv_tag);
            skillTagTV.setText(cityList.get(i).getCity());
           view.findViewById(R.id.iv_delete).setVisibility(View.VISIBLE);
            if (i == pos) {
                skillTagTV.getDelegate().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                skillTagTV.getDelegate().setStrokeColor(ContextCompat.getColor(this, R.color.colorPrimary));
                skillTagTV.setTextColor(ContextCompat.getColor(this, R.color.white));
                // Runs only for the tag whose index equals pos, so a pos outside the list would
                // load no points.
                initialAddressData(pos);
            } else {
                skillTagTV.getDelegate().setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                skillTagTV.getDelegate().setStrokeColor(Color.parseColor("#D7D7D7"));
                skillTagTV.setTextColor(Color.parseColor("#333333"));
            }
            int finalI = i;
            skillTagTV.setOnClickListener(v -> setCityUI(finalI));
            view.findViewById(R.id.iv_delete).setOnClickListener(v -> {
                // The dialog is given the tag index. The position passed back to its callback is
                // looked up in cityList when the callback runs, not when the dialog opens.
                DeleteCityDialog dialog = new DeleteCityDialog(mActivity, finalI);
                dialog.setCallback(position -> {
                    deleteAddress(cityList.get(position));
                });
                dialog.show();
            });
            binding.cityFl.addView(view);
        }
    }
    /**
     * Clears the adapter's backing list in place, appends the city's points, then redraws the
     * whole list.
     */
    private void initialAddressData(int pos){
        mAdapter.getData().clear();
        mAdapter.addData(cityList.get(pos).getAddressList());
        mAdapter.notifyDataSetChanged();
    }
}
