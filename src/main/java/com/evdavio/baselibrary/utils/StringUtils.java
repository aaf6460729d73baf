/*
 * Helpers for validating, masking, splitting and copying strings, and for formatting money and
 * numbers. Money values are rounded to two decimals with a US-locale DecimalFormat, then passed
 * through BigDecimal to keep or strip trailing zeros. cnMoneyFormat scales large amounts by 10^4
 * or 10^8 and adds a unit suffix, and getMoneyDigit splits the formatted amount into integer and
 * fractional parts.
 */
package com.evdavio.baselibrary.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.evdavio.baselibrary.bean.MoneyDigit;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @desc: string相关格式化以及校验
 */
public class StringUtils {

    //手机号校验正则
    public static final String TELEPHONE_REGEX = "^1[0-9]{10}$";
    /**
     * 校验正则
     *
     * @param str
     * @return true or false
     */
    public static boolean isMatcher(String str, String regex) {
        // Null, empty or whitespace-only input returns false before compiling; matches() requires
        // the whole string to fit the regex.
        if (isNoChars(str)) return false;
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    public static boolean checkLength(String str, int length) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            // Null or empty input returns false even when length is 0.
            return length == str.length();
        }
    }

    /**
     * @param phone 原始手机号
     * @return 星号隐藏的手机号
     */
    public static String telephoneMask(String phone) {
        // Masks the middle four digits of each run of 3+4+4 digits, e.g. "12345678901" becomes
        // "123****8901"; null input throws from replaceAll.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * 处理身份证号码的显示
     *
     * @param idcard 原始身份证
     * @return
     */
    public static String idCardNumMask(String idcard) {
        if (idcard == null) return null;
        // Only lengths 15 and 18 are masked; an 18-character value keeps its first 12 characters
        // followed by six asterisks.
        if (idcard.length() != 15 && idcard.length() != 18) return idcard;
        String idNum = idcard;
        // Removes the last six characters, then appends six asterisks.
        idNum = idNum.substring(0, idNum.length() - 6);
        idNum += "******";
        return idNum;
    }

    /**
     * 复制填写的信息到系统剪贴板
     */
    public static final void copy(Context context, String item) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        //将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("示例应用", item));
    }

    /**
     * @param string
     * @return true表示NoChars
     */
    public static boolean isNoChars(String string) {
        // Trimming first makes whitespace-only strings count as having no characters.
        if (string == null || TextUtils.isEmpty(string.trim()))
            return true;
        return false;
    }


    /**
     * 拆分字符串
     */
    public static List<String> split(String str, String strSplit) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            // strSplit is a regular expression; empty pieces are dropped, so "a,,b," with ","
            // gives [a, b].
            String[] arr = str.split(strSplit);
            for (String s : arr) {
                if (!TextUtils.isEmpty(s)) {
                    list.add(s);
                }
            }
        }
        return list;
    }

    /**
     * 人民币中文转化格式
     *
     * @param money 金额
     */
    public static String cnMoneyFormat(double money, boolean isRemoveZero) {
        // 12345 becomes moneyFormat(1.2345) = "1.23" plus the 万 suffix; from 100000000 up the 亿
        // suffix is used.
        if (money < 10000) {
            return moneyFormat(money, isRemoveZero);
        } else if (money < 100000000) {
            return moneyFormat(money / 10000.0, isRemoveZero) + "万";
        } else {
            return moneyFormat(money / 100000000.0, isRemoveZero) + "亿";
        }
    }

    /**
     * 保留两位小数
     */
    public static String moneyFormat(double orginal) {
        return moneyFormat(orginal, false);
    }

    public static String moneyFormat(double orginal, boolean isRemoveZero) {
        // "#.00" always gives two fraction digits and may leave the integer part empty (0.5 gives
        // ".50"), which BigDecimal still parses. With isRemoveZero false, 12.50 becomes "12.5" and
        // 100.00 becomes "100"; with true they stay "12.50" and "100.00".
        DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        if (!isRemoveZero) {
            return new BigDecimal(decimalFormat.format(orginal)).stripTrailingZeros().toPlainString();
        }
        return new BigDecimal(decimalFormat.format(orginal)).toPlainString();
    }

    /**
     * 补足两位数字
     *
     * @param i
     * @return
     */
    public static String getDoubleDigit(long i) {
        // 5 gives "05", 123 gives "123", and 0 or any negative value gives "00".
        if (i > 0 && i < 10) {
            return "0" + i;
        } else if (i >= 10) {
            return String.valueOf(i);
        } else {
            return "00";
        }
    }

    /**
     * 保留两位小数
     */
    public static String decimalFormat(double orginal, boolean isRemoveZero) {
        DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        if (!isRemoveZero) {
            return new BigDecimal(decimalFormat.format(orginal)).stripTrailingZeros().toPlainString();
        }
        return new BigDecimal(decimalFormat.format(orginal)).toPlainString();
    }

    public static MoneyDigit getMoneyDigit(double orginal, boolean isRemoveZero) {
        // 12.5 with isRemoveZero false formats to "12.5", giving front "12" and back ".5"; 100
        // gives "100" with an empty back part.
        String[] splitStr = decimalFormat(orginal, isRemoveZero).split("\\.");
        String frontDigit = splitStr[0];
        String backDigit = "";
        if (splitStr.length > 1) {
            backDigit = "." + splitStr[1];
        }

        return new MoneyDigit(frontDigit, backDigit);
    }

    /**
     * 字符串逗号分隔
     *
     * @param list        list
     * @param isAddHeader 是否加头部逗号
     */
    public static String addComma(List<String> list, boolean isAddHeader) {
        // Empty entries are skipped. [a, "", b] gives "a,b" without a header and ",a,b," with one;
        // a null or empty list gives null, and a list of only empty entries gives "".
        if (list != null && list.size() >= 1) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i))) {
                    stringBuffer.append(list.get(i) + ",");
                }
            }
            if (!TextUtils.isEmpty(stringBuffer) && isAddHeader) {
                stringBuffer.insert(0, ",");
            }

            return isAddHeader || stringBuffer.length() == 0 ? stringBuffer.toString() : stringBuffer.substring(0, stringBuffer.length() - 1);
        } else {
            return null;
        }
    }
}
