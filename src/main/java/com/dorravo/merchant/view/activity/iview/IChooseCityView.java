/*
 * Callback contract that delivers the loaded list of cities to a view.
 */
package com.dorravo.merchant.view.activity.iview;

import com.dorravo.merchant.bean.City;

import java.util.List;

public interface IChooseCityView {
    void onGetCitySuccess(List<City> s);
}
