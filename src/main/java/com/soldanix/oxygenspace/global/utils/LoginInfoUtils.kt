/*
 * Wraps one named SPUtils store that holds a first-launch flag and the user profile as a JSON
 * string. The profile is serialized with GsonUtils and patched field by field with JSONObject.
 * _init must run first, because every store accessor calls checkInit, which throws otherwise. The
 * temporary device token does not use the store.
 */
package com.soldanix.oxygenspace.global.utils

import android.content.Context
import com.zaltavik.utils.GsonUtils
import com.zaltavik.utils.SPUtils
import java.util.Random
import org.json.JSONObject

object LoginInfoUtils {

    private lateinit var spUtils: SPUtils

    /**
     * Per-process cache for isFirstStart: -1 means not yet read, 1 means first launch, 0 means not
     * the first launch.
     */
    private var firstStartStatus = -1
    //判断当前APP是否是首次启动的key:
    const val FIRST_START_APP_KEY = "First_Start_App"
    //保存隐私协议是否同意
    const val PRIVATE_AGREEMENT="private_agreement"

    const val USER_INFO = "user_info"


    fun _init() {
        spUtils = SPUtils.getInstance("tojo_tjqx")
    }

    private fun checkInit() {
        if (!::spUtils.isInitialized) {
            throw RuntimeException("please use LoginInfoUtils._init")
        }
    }


    /**
     * 获取临时设备唯一标志
     */
    fun getTempDeviceToken(@Suppress("UNUSED_PARAMETER") context: Context): String {

        // nextInt(900000) gives 0..899999, so the suffix is always six digits, 100000..999999. The
        // result is "L", then the millis, then for example 123456.
        val randomStr = (100000 + Random().nextInt(900000))
        return "L${System.currentTimeMillis()}$randomStr"
    }


    fun getSpUtils(): SPUtils {
        checkInit()
        return spUtils
    }

    /**
     * APP 是否首次开启标志 current true and set false when next launch invoke
     */
    fun isFirstStart(): Boolean {
        checkInit()
        if (firstStartStatus == -1) {
            // The key is written on the first check, but the cached 1 keeps returning true for the
            // rest of this process. Only a later launch reads 0.
            if(!spUtils.contains(FIRST_START_APP_KEY)){
                firstStartStatus =1
                spUtils.put(FIRST_START_APP_KEY,false)
            }else{
                firstStartStatus =0
            }
        }
        return firstStartStatus ==1
    }



    /**
     * 保存用户信息
     */
    fun saveUserInfo(userInfo: Any) {
        checkInit()
        spUtils.put(USER_INFO, GsonUtils.toJson(userInfo))
    }

    /**
     * 清空用户信息
     */
    fun cleanUserInfo() {
        checkInit()
        spUtils.remove(USER_INFO)
    }

    /**
     * 获取用户信息
     */
    fun <T> getUserInfoBean(clazz: Class<T>): T {
        checkInit()
        return GsonUtils.fromJson(spUtils.getString(USER_INFO), clazz)
    }

    //更新User的 name和value,
    fun updateUserInfo(name: String, value: Any) {
        checkInit()
        val old = spUtils.getString(USER_INFO)
        // With no stored profile nothing is written. Otherwise the stored JSON is parsed, name is
        // set or replaced, and the whole object is written back.
        old?.let { oldinfo ->
            val jsonObject = JSONObject(oldinfo)
            jsonObject.putOpt(name, value)
            spUtils.put(USER_INFO, jsonObject.toString())
        }
    }

}
