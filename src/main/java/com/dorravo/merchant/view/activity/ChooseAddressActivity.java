/*
 * Lets the user pick an address on an AMap map: after location permission is granted, the first
 * location fix centers the camera, and each finished camera move reloads a paged list of nearby
 * points of interest around the new center. The user can also pick a city, which is geocoded and
 * moves the map, or open a search screen. Tapping a list row, or getting a point back from search,
 * returns it to the caller. The fields latitude, longitude and page are shared between the camera
 * callback and the load-more callback, so later pages continue from the same center.
 */
package com.dorravo.merchant.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.utils.LocationUtils;
import com.evdavio.baselibrary.utils.ToastUtils;
import com.evdavio.baselibrary.widget.recyclerview.RecyclerViewDecoration;
import com.dorravo.merchant.R;
import com.dorravo.merchant.databinding.ChooseAddressActivityBinding;
import com.dorravo.merchant.view.adapter.NearlyPoiAdapter;

/**
 * Acts as its own location source, POI search listener and camera listener, so every asynchronous
 * result comes back to callbacks in this class.
 */
public class ChooseAddressActivity extends BaseActivity<ChooseAddressActivityBinding, BasePresenter> implements AMapLocationListener, LocationSource ,
PoiSearch.OnPoiSearchListener,
AMap.OnCameraChangeListener{

    private AMap aMap;
    public static final String EXTRA_POI = "extra_poi";

    /**
     * Center of the current POI search, set only in onCameraChangeFinish and reused unchanged by
     * load-more queries.
     */
    private double latitude;
    private double longitude;

    /**
     * Given by the map through activate(); used to feed location fixes to the map's my-location
     * marker.
     */
    private OnLocationChangedListener mListener;

    /**
     * One-based page of the POI query; reset to 1 on each new center and incremented by load-more.
     */
    private int page = 1;
    private final int pageSize = 20;

    /**
     * Stays false until the first location callback, so camera moves before then (such as the
     * initial zoom) don't start a POI query with latitude and longitude still at 0.
     */
    private boolean isMapLoadFinish;

    private NearlyPoiAdapter poiAdapter;

    /**
     * Distinct request codes that let onActivityResult tell the city picker's result from the
     * address search's result.
     */
    private static final int REQUEST_CODE_CHOOSE_CITY = 0x16;
    private static final int REQUEST_CODE_SEARCH_ADDRESS = 0x21;

    private final String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION} ;

    @Override
    public void initView() {
        // MapView must get the activity's lifecycle calls, including this onCreate with the saved
        // state, before the map is used; the overrides below forward the rest.
        binding.mapView.onCreate(getSavedInstanceState());
        aMap = binding.mapView.getMap();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        // Registering this activity as location source makes the map call activate(), which hands
        // over the listener that onLocationChanged later feeds.
        aMap.setLocationSource(this);
        uiSettings.setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_current_location));
        // A transparent fill and stroke hide the accuracy circle, leaving only the custom icon.
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setOnCameraChangeListener(this);

        binding.nearlyPoiRv.setLayoutManager(new LinearLayoutManager(this));
        poiAdapter = new NearlyPoiAdapter();
        poiAdapter.setOnItemClickListener((adapter, view, position) -> finishData(poiAdapter.getData().get(position)));
        // Load-more keeps the current center and asks for the next page; onPoiSearched appends the
        // results.
        poiAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            queryAddress();
        });
        binding.nearlyPoiRv.setAdapter(poiAdapter);
        binding.nearlyPoiRv.addItemDecoration(
                new RecyclerViewDecoration.Builder(this)
                        .mode(RecyclerViewDecoration.MODE_VERTICAL)
                        .color(ContextCompat.getColor(this, R.color.color_dddddd))
                        .thickness(2)
                        .firstLineVisible(true)
                .lastLineVisible(false)
                .create());
        binding.backIcon.setOnClickListener(new ViewOnClickListener());
        binding.cityView.setOnClickListener(new ViewOnClickListener());
        binding.searchView.setOnClickListener(new ViewOnClickListener());
    }

    @Override
    protected void onDestroy() {
        // The map is torn down before super.onDestroy so it is released while the activity is
        // still valid.
        binding.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);

    }

    @Override
    public void loadData() {
        startLocation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_CITY && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String city = data.getStringExtra(ChooseCityActivity.EXTRA_CHOOSED_CITY);
                if (city != null) {
                    setCurrentLocationDetails(city);
                }
            }
        }else if (requestCode == REQUEST_CODE_SEARCH_ADDRESS && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                PoiItem poiItem = data.getParcelableExtra(EXTRA_POI);
                finishData(poiItem);
            }
        }
    }

    private void startLocation() {
        // The location request only starts if both permissions are granted; if they are denied, no
        // fix ever arrives, isMapLoadFinish stays false and the POI list stays empty.
        getPermission(this, perms, getString(R.string.app_name) + "需要申请定位权限", getString(R.string.app_name) + "需要申请定位权限，以便您能快速定位和选择附近兴趣点地址，拒绝或取消授权不影响使用其他服务。", granted -> {
            if (granted){
                LocationUtils.initLocation(this, this);
            }
        });
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Set before the null check, so from now on finished camera moves trigger POI searches.
        isMapLoadFinish = true;
        if (aMapLocation != null) {
            binding.city.setText(aMapLocation.getCity());
            // Moving the camera to the fix is what leads to the first POI query, through
            // onCameraChangeFinish.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
            mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void deactivate() {
        mListener = null;
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int search) {
        // A null result counts as zero items, so the list is marked as having no more pages.
        int dataCount = 0;
        if (poiResult != null) {
            dataCount = poiResult.getPois().size();
            poiAdapter.addData(poiResult.getPois());
        }
        poiAdapter.getLoadMoreModule().loadMoreComplete();
        // A page shorter than pageSize means the last page: with 20 requested and 13 returned,
        // loadMoreEnd stops further load-more calls.
        if (dataCount < pageSize) {
            poiAdapter.getLoadMoreModule().loadMoreEnd(false);
        }
        poiAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {
        poiAdapter.addData(poiItem);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (isMapLoadFinish) {
            //page字段复位
            page = 1;
            latitude = cameraPosition.target.latitude;
            longitude = cameraPosition.target.longitude;
            poiAdapter.getData().clear();
            poiAdapter.notifyDataSetChanged();
            queryAddress();
        }
    }

    /**
     * 查询周边POI
     */
    private void queryAddress() {
        // Empty keyword, type and city leave only the bound below to limit the search; page number
        // and size come from the fields.
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageNum(page);//设置查询页码
        query.setPageSize(pageSize);//设置每页返回多少条数据
        try {
            PoiSearch poiSearch = new PoiSearch(this, query);
            // The search circle is centered on the stored latitude and longitude.
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000000));//设置周边搜索的中心点以及半径,单位：米
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * Geocodes the chosen city name and moves the map to the first match; once the map reports the
     * finished move, onCameraChangeFinish reloads the nearby POIs.
     */
    private void setCurrentLocationDetails(String city) {
        GeocodeSearch geocodeSearch = null;
        try {
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                    // Results with a non-success code are dropped without any message; the toast
                    // appears only when a successful search returns no addresses.
                    if (i == AMapException.CODE_AMAP_SUCCESS) {
                        if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                                geocodeResult.getGeocodeAddressList().size() > 0) {
                            GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                            double latitude = address.getLatLonPoint().getLatitude();
                            double longitude = address.getLatLonPoint().getLongitude();
                            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));
                            // The city label is only changed once the city has been found, so a
                            // failed lookup keeps the old label.
                            binding.city.setText(city);
                        } else {
                            ToastUtils.showToast(ChooseAddressActivity.this, "地址名出错");
                        }
                    }
                }

                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

                }
            });
            GeocodeQuery geocodeQuery = new GeocodeQuery(city.trim(), null);
            geocodeSearch.getFromLocationNameAsyn(geocodeQuery);
        } catch (AMapException e) {
            e.printStackTrace();
        }

    }

    private class ViewOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.back_icon) {
                finish();
            }else if (id == R.id.cityView) {
                startActivity(ChooseCityActivity.class, REQUEST_CODE_CHOOSE_CITY);
            }else if (id == R.id.searchView) {
                // The search screen gets the city currently shown in the label as its search
                // scope.
                SearchAddressActivity.goIntent(ChooseAddressActivity.this, binding.city.getText().toString(), REQUEST_CODE_SEARCH_ADDRESS);
            }

        }
    }

    /**
     * Returns the point under EXTRA_POI, the same key the search screen uses, so the caller reads
     * one key whichever way the point was picked.
     */
    private void finishData(PoiItem poiItem) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_POI, poiItem);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
