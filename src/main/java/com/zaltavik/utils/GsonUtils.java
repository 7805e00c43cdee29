package com.zaltavik.utils;

import com.google.gson.Gson;

/**
 * Plain Gson conversion with one shared Gson.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * null for null or empty json; throws JsonSyntaxException for malformed json.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
