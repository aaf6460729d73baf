package com.dorravo.merchant.bean;

import java.io.Serializable;

/**
 * One city entry of city.json.
 */
public class CityJson implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
