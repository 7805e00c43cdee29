/*
 * Abstract multidex Application whose subclasses must supply two hooks, one for module app setup
 * and one for module data.
 */
package com.zaltavik.internal.base

import android.app.Application

import androidx.multidex.MultiDexApplication

/**
 * 基础+第三方库+初始化工作，统一在这里执行
 */
abstract class BaseApp : MultiDexApplication() {

    abstract fun initModuleApp(application: Application?)
    abstract fun initModuleData(application: Application?)

}
