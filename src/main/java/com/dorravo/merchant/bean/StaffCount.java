package com.dorravo.merchant.bean;

import java.io.Serializable;

/**
 * Staff numbers: technicians on line (up) and paused (down), and salers.
 */
public class StaffCount implements Serializable {
    private int upCount;
    private int downCount;
    private int salerCount;

    public int getUpCount() {
        return upCount;
    }

    public int getDownCount() {
        return downCount;
    }

    public int getSalerCount() {
        return salerCount;
    }
}
