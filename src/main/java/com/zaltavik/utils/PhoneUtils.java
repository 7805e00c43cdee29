/*
 * Opens the dialer prefilled with a number for the user to confirm, since ACTION_DIAL places no
 * call by itself. Both callPhone forms go through call, and an empty extension adds nothing.
 */
package com.zaltavik.utils;

import android.content.Intent;
import android.net.Uri;

import com.zaltavik.contextprovider.HRouterContextProvider;

public class PhoneUtils {

    /**
     * 打开拨号界面
     *
     * @param phoneNum 电话号码
     */
    public static void callPhone(String phoneNum) {
        call(phoneNum, "");
    }

    /**
     * 打开拨号界面
     *
     * @param phoneNum 电话号码
     * @param subNum   分机号
     */
    public static void callPhone(String phoneNum, String subNum) {
        call(phoneNum, subNum);
    }

    private static void call(String phoneNum, String subNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // An extension follows a comma, which acts as a dial pause: "555" and "12" give
        // "tel:555,12".
        Uri data = Uri.parse("tel:" + phoneNum + (StringUtils.isEmpty(subNum) ? "" : ("," + subNum)));
        intent.setData(data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//非Activity的Context启动需要该标记
        HRouterContextProvider.INSTANCE.getContext().startActivity(intent);
    }
}
