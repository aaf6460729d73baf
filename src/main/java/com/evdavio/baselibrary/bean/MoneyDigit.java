/*
 * Immutable pair of strings that splits a price into its numeric part and its text part, both
 * fixed at construction.
 */
package com.evdavio.baselibrary.bean;

/**
 * 和价钱相关的包括两部分：数字部分，文案部分
 */
public class MoneyDigit {
    private final String frontDigit;//数字部分
    private final String backDigit;

    public MoneyDigit(String frontDigit, String backDigit) {
        this.frontDigit = frontDigit;
        this.backDigit = backDigit;
    }

    //数字部分
    public String getFrontDigit() {
        return frontDigit;
    }

    //文字部分
    public String getBackDigit() {
        return backDigit;
    }
}
