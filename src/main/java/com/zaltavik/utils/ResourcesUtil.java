/*
 * Wraps Android Resources lookups: it turns resource ids into names, resolves names of a given
 * type in the app's own package into ids, and loads strings through the top activity reported by
 * UtilsBridge. The string loaders can also substitute literal key/value pairs into a loaded
 * string. Name lookups feed into those loaders.
 */
package com.zaltavik.utils;

import android.content.Context;

public class ResourcesUtil {

    /**
     * Returns the full package:type/entry name; getResourceName throws Resources.NotFoundException
     * for an unknown id.
     */
    public static String getResourseAllName(Context context, int resId) {
        return context.getResources().getResourceName(resId);
    }

    /**
     * Returns only the entry part, e.g. app_name for R.string.app_name.
     */
    public static String getResourseSimpleName(Context context, int resId) {
        return context.getResources().getResourceEntryName(resId);
    }


    /**
     * Searches the context's own package; getIdentifier returns 0 when no resource of that name
     * and type exists, and each typed getter below passes that 0 through unchanged.
     */
    private static int getResourseByName(Context context, String resName, String defType) {
        return context.getResources().getIdentifier(resName, defType, context.getPackageName());
    }

    public static int getId(Context context, String resName) {
        return getResourseByName(context, resName, "id");
    }

    public static int getStringId(Context context, String resName) {
        return getResourseByName(context, resName, "string");
    }

    public static int getDrableId(Context context, String resName) {
        return getResourseByName(context, resName, "drawable");
    }


    public static int getLayoutId(Context context, String resName) {
        return getResourseByName(context, resName, "layout");
    }

    public static int getStyleId(Context context, String resName) {
        return getResourseByName(context, resName, "style");
    }

    public static int getColorId(Context context, String resName) {
        return getResourseByName(context, resName, "color");
    }

    public static int getDimenId(Context context, String resName) {
        return getResourseByName(context, resName, "dimen");
    }

    public static int getAnimId(Context context, String resName) {
        return getResourseByName(context, resName, "anim");

    }

    public static int getMenuId(Context context, String resName) {
        return getResourseByName(context, resName, "menu");
    }


    /**
     * Resolves against whatever activity UtilsBridge reports as topmost, so no Context parameter
     * is needed.
     */
    public static String getStringNC(int resId) {
        return UtilsBridge.getTopActivity().getString(resId);
    }

    public static String getStringNCFormat(int resId, Object... formatArgs) {
        return UtilsBridge.getTopActivity().getString(resId, formatArgs);
    }


    public static String getStringReplace(int resId, Object... replaces) {
        String resStr = getStringNC(resId);
        return getStringReplace(resStr, replaces);
    }

    /**
     * Pairs alternate key then value; no pairs or an odd count leaves the string untouched.
     * Example: ("{n} left", "{n}", 3) gives "3 left".
     */
    public static String getStringReplace(String resStr, Object... replaces) {
        if (replaces == null || replaces.length <= 0 || replaces.length % 2 != 0) {
            return resStr;
        }
        for (int i = 0; i < replaces.length; i += 2) {
            // Keys and values are taken literally. Pairs apply in order, so a later key can match
            // text an earlier pair inserted.
            resStr = resStr.replace(String.valueOf(replaces[i]), String.valueOf(replaces[i + 1]));
        }
        return resStr;
    }


    /**
     * An unknown name yields id 0, which getString rejects with Resources.NotFoundException.
     */
    public static String getStringByName(String resName) {
        return getStringNC(getStringId(UtilsBridge.getTopActivity(),resName));
    }
}
