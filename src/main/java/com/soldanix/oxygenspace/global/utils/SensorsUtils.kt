/*
 * Analytics hooks that only write the login ID, the event name and optional JSON properties to
 * Logcat.
 */
package com.soldanix.oxygenspace.global.utils

import android.util.Log
import org.json.JSONObject

/**
 * File-private tag shared by every log call in SensorsUtils.
 */
private const val TAG :String= "SensorsUtils"

object SensorsUtils {

    /**
     * 神策：记录用户ID（当前仅输出日志）
     * @param loginId  用户ID
     */
    fun sensorsLogin(loginId:String) {
        Log.i(TAG, "sensorsTrack loginId = $loginId")
    }

    /**
     * 记录事件埋点（当前仅输出日志）
     */
    fun sensorsTrack(eventName:String){
        Log.i(TAG, "sensorsTrack eventName = $eventName")
    }
    /**
     * 记录特定事件目标属性（当前仅输出日志）
     */
    fun sensorsTrack(eventName:String,properties:JSONObject){
        Log.i(TAG, "sensorsTrack eventName = $eventName,properties = $properties")
    }

}
