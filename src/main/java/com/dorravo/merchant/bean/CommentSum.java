package com.dorravo.merchant.bean;

import java.io.Serializable;

/**
 * Comment counts per filter tab: all, good, middle (jast), bad (wrong) and with images.
 */
public class CommentSum implements Serializable {
    private int all;
    private int good;
    private int jast;
    private int wrong;
    private int image;

    public int getAll() {
        return all;
    }

    public int getGood() {
        return good;
    }

    public int getJast() {
        return jast;
    }

    public int getWrong() {
        return wrong;
    }

    public int getImage() {
        return image;
    }
}
