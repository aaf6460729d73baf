package com.dorravo.merchant.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One day of the shop's busy-time settings: the day, its hour slots, and whether the whole day
 * is busy.
 */
public class ShopApiShopShopSettingListData implements Serializable {
    private String date;
    private boolean busy;
    // Never null unless the server sends null: saving walks it without a check.
    private List<Time> timeList = new ArrayList<>();

    public String getDate() {
        return date;
    }

    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public List<Time> getTimeList() {
        return timeList;
    }

    /**
     * One hour slot (e.g. "09:00"); status 1 busy, 0 free.
     */
    public static class Time implements Serializable {
        private String time;
        private int status;

        public String getTime() {
            return time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
