package com.dorravo.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One letter group of city.json: the initial and the cities filed under it.
 */
public class CityLetter implements Serializable {
    private String initial;
    private List<CityJson> list;

    public String getInitial() {
        return initial;
    }

    public List<CityJson> getList() {
        return list;
    }
}
