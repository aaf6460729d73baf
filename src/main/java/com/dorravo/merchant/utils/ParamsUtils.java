/*
 * Appends params to a URL as an unencoded query: "a" with x=1 and y=2 gives "a?x=1&y=2" in map
 * order. A null or empty map returns the URL unchanged.
 */
package com.dorravo.merchant.utils;

import java.util.Map;

public class ParamsUtils {
    public final static String appParams(String url, Map<String,String> params) {
        StringBuffer sb = new StringBuffer();
        sb.append(url);
        if (params != null && params.size() > 0) {
            sb.append("?");
            for (String key : params.keySet()) {
                String value = params.get(key);
                sb.append(key + "=" + value + "&");
            }
            // 去掉末尾多余的"&"
            return sb.substring(0, sb.length() - 1);
        }
        return sb.toString();
    }
}
