package com.dorravo.merchant.bean;

import java.io.Serializable;

/**
 * One row of the city picker: the city name and the index letter of its group.
 */
public class City implements Serializable {
    private String letter;
    private String name;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
