/*
 * Loads the bundled city.json asset off the main thread, flattens its initial-letter groups into
 * one City list and hands that list to ChooseCityActivity. Each selectCity call starts a fresh
 * CityReaderAsyncTask. Its doInBackground parses and filters the JSON with Gson, then
 * onPostExecute, on the UI thread, passes the result to onGetCitySuccess. The activity is both
 * where the assets come from and where the result goes.
 */
package com.dorravo.merchant.view.presenter;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.google.gson.Gson;
import com.dorravo.merchant.bean.City;
import com.dorravo.merchant.bean.CityData;
import com.dorravo.merchant.bean.CityJson;
import com.dorravo.merchant.bean.CityLetter;
import com.dorravo.merchant.view.activity.ChooseCityActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ChooseCityPresenter extends BasePresenter {

    private ChooseCityActivity mView;

    public ChooseCityPresenter(ChooseCityActivity activity) {
        this.mView = activity;
    }

    /**
     * A null or empty cityName returns every city. Otherwise only cities whose name contains it
     * are returned, matched case-sensitively.
     */
    public void selectCity(String cityName) {
        new CityReaderAsyncTask().execute(cityName);
    }

    private class CityReaderAsyncTask extends AsyncTask<Object, Void, List<City>> {

        @Override
        protected List<City> doInBackground(Object... params) {
            String cityName = (String) params[0];
            List<City> citys = new ArrayList<>();
            InputStream is = null;
            try {
                is = mView.getResources().getAssets().open("city.json");
                // available() sizes the buffer to the whole asset, so a single read brings in the
                // full JSON text.
                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                String json = new String(buffer, "UTF-8");
                CityData provinceData = new Gson().fromJson(json, CityData.class);

                for (int i = 0; i < provinceData.getCity().size(); i++) {
                    for (int j = 0; j < provinceData.getCity().get(i).getList().size(); j++) {
                        // Example: with cityName "an", a group listing "Dalian" and "Harbin"
                        // yields only Dalian. Each kept City copies its group's initial as its
                        // letter.
                        if (!TextUtils.isEmpty(cityName)) {
                            if (provinceData.getCity().get(i).getList().get(j).getName().contains(cityName)) {
                                City city = new City();
                                city.setLetter(provinceData.getCity().get(i).getInitial());
                                city.setName(provinceData.getCity().get(i).getList().get(j).getName());
                                citys.add(city);
                            }
                        } else {
                            City city = new City();
                            city.setLetter(provinceData.getCity().get(i).getInitial());
                            city.setName(provinceData.getCity().get(i).getList().get(j).getName());
                            citys.add(city);
                        }
                    }
                }
            } catch (Exception e) {

            } finally {
                try {
                    is.close();
                } catch (IOException e) {

                }
            }
            // Any exception ends the loop, and the list gathered up to that point is returned. The
            // activity then receives an empty or partial list rather than an error.
            return citys;
        }

        @Override
        protected void onPostExecute(List<City> cityKeys) {
            super.onPostExecute(cityKeys);
            // This runs on the main thread, so the activity can update its views directly.
            mView.onGetCitySuccess(cityKeys);
        }
    }
}
