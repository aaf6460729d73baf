package com.evdavio.baselibrary.utils;

import com.google.gson.Gson;

/**
 * JSON for request bodies.
 */
public class GsonConvert {

    private static final Gson GSON = new Gson();

    /**
     * The object as JSON; null fields are left out.
     */
    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
