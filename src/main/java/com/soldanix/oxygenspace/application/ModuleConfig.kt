/*
 * Static setup for the app: debug flag, toast position, module list, logger level, error-page
 * icons, and the RxHttp client with its parameter provider and parser.
 */
package com.soldanix.oxygenspace.application

import android.content.Context
import android.view.Gravity
import com.zaltavik.constant.config.AppConfig
import com.zaltavik.constant.config.ErrorConfig
import com.zaltavik.network.manager.RxHttpBuildManager
import com.zaltavik.utils.ToastUtils
import com.orhanobut.logger.LogLevel
import com.orhanobut.logger.Logger
import com.soldanix.oxygenspace.BuildConfig
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.global.config.Configs

/**
 * @Description : 一些配置
 */
object ModuleConfig {
    private const val BASE_APP = "com.zaltavik.BaseApplication"

    fun _init(context: Context?) {
        AppConfig.DEBUG = BuildConfig.DEBUG  //日志开关
        ToastUtils.setGravity(Gravity.CENTER, 0, 0) //中间弹出


        // The list holds one class name. MallApplication.initModuleApp and initModuleData
        // instantiate each entry by reflection, so the class must exist with a no-argument
        // constructor to be initialised.
        val muduleArr = arrayOf(
            BASE_APP
        )
        AppConfig.muduleApps = muduleArr

        initLog()
        initError()
    }

    /**
     * 日志配置
     */
    private fun initLog() {
        // Release builds set LogLevel.NONE so Logger prints nothing, while debug builds print at
        // FULL.
        val setting = Logger.init(Configs.DEFAULT_TAG)
        //当打包上线时，关闭日志
        if (BuildConfig.DEBUG) {
            setting.logLevel(LogLevel.FULL) //设置打印日志级别
        } else {
            setting.logLevel(LogLevel.NONE)
        }
    }

    fun initRxHttp(application: MallApplication) {
        RxHttpBuildManager.init(
            application, ParamsProviderImp(), ParserInterceptor()
        )
    }

    /**
     * 初始化错误图层
     */
    private fun initError() {
        ErrorConfig.ICON_EMPTY_ID = R.drawable.ic_empty
        // Network, 500 and 404 errors share one drawable; only the empty state has its own.
        ErrorConfig.ICON_ERR_NET_ID = R.drawable.ic_net_error
        ErrorConfig.ICON_ERR_500_ID = R.drawable.ic_net_error
        ErrorConfig.ICON_ERR_404_ID = R.drawable.ic_net_error
    }
}
