/*
 * Lets the user search AMap points of interest by keyword within a city, and hands the tapped
 * PoiItem back to the caller as the activity result. goIntent starts the screen for a result and
 * passes the city name, which getIntentData reads. initView wires a keyword watcher, paging, item
 * taps and the city picker. Each keyword change resets the page, bumps searchGeneration, clears
 * the list and calls queryAddress. That method runs an asynchronous PoiSearch whose callbacks drop
 * any reply tagged with an older generation.
 */
package com.dorravo.merchant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.widget.recyclerview.RecyclerViewDecoration;
import com.dorravo.merchant.R;
import com.dorravo.merchant.databinding.SearchAddressActivityBinding;
import com.dorravo.merchant.view.adapter.NearlyPoiAdapter;

/**
 * 搜索地址
 */
public class SearchAddressActivity extends BaseActivity<SearchAddressActivityBinding, BasePresenter> {

    /**
     * Key for the city name that goIntent writes and getIntentData reads.
     */
    private static final String EXTRA_CITY_NAME = "extra_city_name";

    /**
     * Request code for ChooseCityActivity; onActivityResult handles only this code.
     */
    private static final int REQUEST_CODE_CHOOSE_CITY = 22;
    /**
     * {@link PoiItem}
     */
    public static final String EXTRA_POI = "extra_poi";

    /**
     * City limit for every Query; it comes from the intent, or is null if the extra is absent, and
     * is replaced by the city picker's result.
     */
    private String city;
    /**
     * 1-based page number: reset to 1 for a new keyword and incremented by load-more.
     */
    private int page = 1;
    /**
     * Also the end-of-data threshold: a reply holding fewer than 20 items stops further load-more.
     */
    private final int pageSize = 20;
    private NearlyPoiAdapter poiAdapter;
    /**
     * Incremented for every new keyword search; replies carrying an older value are ignored.
     */
    private int searchGeneration;

    @Override
    public boolean getIntentData() {
        city = getIntent().getStringExtra(EXTRA_CITY_NAME);
        return super.getIntentData();
    }

    @Override
    public void initView() {
        binding.city.setText(city);

        binding.keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                page = 1;
                // Bumping the generation before querying makes replies from earlier keywords fail
                // the check in the callbacks; e.g. typing "a" then "ab" sends generations 1 and 2,
                // and the late reply for "a" is discarded because searchGeneration is then 2.
                searchGeneration++;
                poiAdapter.getData().clear();
                poiAdapter.notifyDataSetChanged();
                // Runs even when the text was emptied, including the clear done after a city
                // change.
                queryAddress();
            }
        });

        binding.searchAddressResultRv.setLayoutManager(new LinearLayoutManager(this));
        poiAdapter = new NearlyPoiAdapter();
        poiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent();
                // The position indexes the adapter's data list, so the returned extra under
                // EXTRA_POI is exactly the row shown.
                intent.putExtra(EXTRA_POI, poiAdapter.getData().get(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        poiAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Keeps the current generation, so the next page's results are appended to the
                // existing list.
                page++;
                queryAddress();
            }
        });
        binding.searchAddressResultRv.setAdapter(poiAdapter);
        // 添加分割线
        binding.searchAddressResultRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(RecyclerViewDecoration.MODE_VERTICAL)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(2)
                .firstLineVisible(true)
                .lastLineVisible(false)
                .create());

        binding.backIcon.setOnClickListener(new ViewOnClickListener());
        binding.cityView.setOnClickListener(new ViewOnClickListener());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without data, leaves the city and results unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE_CITY) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                city = data.getStringExtra(ChooseCityActivity.EXTRA_CHOOSED_CITY);
                binding.city.setText(city);

                // 重置搜索参数
                page = 1;
                poiAdapter.getData().clear();
                // Clearing the keyword fires afterTextChanged, which bumps the generation, clears
                // the list and queries again with the new city.
                binding.keyword.setText(null);
            }
        }
    }

    /**
     * 按关键字搜索地址 POI
     */
    private void queryAddress() {
        // Arguments are keyword, an empty type filter and the city.
        PoiSearch.Query query = new PoiSearch.Query(binding.keyword.getText().toString(), "", city);
        query.setPageNum(page); // 设置页码
        query.setPageSize(pageSize); // 设置每页条数
        // Captured now so the asynchronous callback can tell whether a newer search has started
        // since.
        final int generation = searchGeneration;
        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (AMapException e) {
            e.printStackTrace();
            // If the search object cannot be built, load-more is marked failed and no request is
            // sent.
            poiAdapter.getLoadMoreModule().loadMoreFail();
            return;
        }
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // Stale reply from an earlier keyword; it is ignored without touching the list or
                // the load-more state.
                if (generation != searchGeneration) {
                    return;
                }
                // A null result counts as 0 items and so ends loading.
                int resultCount = 0;
                if (poiResult != null) {
                    resultCount = poiResult.getPois().size();
                    poiAdapter.addData(poiResult.getPois());
                }
                poiAdapter.notifyDataSetChanged();
                // E.g. 20 items means another page may exist, so loading stays open; 7 items means
                // the last page, so loading ends.
                if (resultCount < pageSize) {
                    poiAdapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    poiAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
                if (generation != searchGeneration) {
                    return;
                }
                // A single-item reply is appended and always ends loading.
                poiAdapter.addData(poiItem);
                poiAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * 控件点击事件
     */
    private class ViewOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The back icon finishes without setting a result; the city row opens
            // ChooseCityActivity under REQUEST_CODE_CHOOSE_CITY, which onActivityResult handles.
            int viewId = view.getId();
            if (viewId == R.id.back_icon) {
                finish();
            } else if (viewId == R.id.cityView) {
                // 跳转城市选择
                startActivity(ChooseCityActivity.class, REQUEST_CODE_CHOOSE_CITY);
            }
        }
    }

    /**
     * 启动
     *
     * @param cityName    当前城市名称
     * @param requestCode 启动码{@link Activity#onActivityResult(int, int, Intent)}
     */
    public static void goIntent(Activity activity, String cityName, int requestCode) {
        // Started for a result so that the caller's onActivityResult receives the chosen PoiItem
        // under EXTRA_POI.
        Intent intent = new Intent(activity, SearchAddressActivity.class);
        intent.putExtra(EXTRA_CITY_NAME, cityName);
        activity.startActivityForResult(intent, requestCode);
    }
}
