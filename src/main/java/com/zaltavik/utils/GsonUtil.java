package com.zaltavik.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zaltavik.utils.gson.strategy.GsonInclusionStrategy;

import java.lang.reflect.Type;
import java.util.regex.Pattern;

/**
 * JSON conversion for beans and maps.
 */
public class GsonUtil {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    // Serializes only the fields marked @GsonInclude.
    private static final Gson GSON_INCLUDE = new GsonBuilder().disableHtmlEscaping()
            .setExclusionStrategies(new GsonInclusionStrategy()).create();

    /**
     * JSON of the object with all its fields; "null" for null.
     */
    public static String trans2Str(Object object) {
        return trans2Str(object, false);
    }

    /**
     * @param onlyInclude true to write only the fields marked @GsonInclude
     */
    public static String trans2Str(Object object, boolean onlyInclude) {
        return (onlyInclude ? GSON_INCLUDE : GSON).toJson(object);
    }

    /**
     * True when the text matches the shape regex, e.g. "^\\{.*\\}$" for an object. Only the
     * shape is tested; the text is not parsed.
     */
    public static boolean isJson(String json, String regex) {
        if (TextUtils.isEmpty(json)) return false;
        return Pattern.compile(regex, Pattern.DOTALL).matcher(json).matches();
    }

    /**
     * The json read as the given type.
     */
    public static <T> T trans2Bean(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
