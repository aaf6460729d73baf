/*
 * Holds the letter groups found under the city key of city.json; getCity returns that list.
 */
package com.dorravo.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the bundled assets/city.json: {"city":[{"initial":"A","list":[{"name":"..."}]}]}.
 */
public class CityData implements Serializable {
    private List<CityLetter> city;

    public List<CityLetter> getCity() {
        return city;
    }
}
