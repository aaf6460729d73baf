package com.evdavio.baselibrary.utils;

import java.util.List;

public class ListUtils {

    /**
     * true when the list exists and holds at least one item.
     */
    public static boolean isListNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * The items joined by separator, e.g. ["09:00","10:00"] with "," gives "09:00,10:00"; a null
     * or empty list gives "".
     */
    public static String stringListAppend(List<String> list, String separator) {
        if (!isListNotEmpty(list)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(list.get(i));
        }
        return builder.toString();
    }
}
