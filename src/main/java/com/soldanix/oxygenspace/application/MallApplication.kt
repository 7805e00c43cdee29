/*
 * Application class that sets the default pull-to-refresh header and footer at construction. In
 * onCreate it then initialises utilities, configuration, networking, screen adaptation, feature
 * modules and environment URLs in a fixed order. It also owns the ViewModelStore that
 * AppModelManager uses for the shared AppModel, and supplies the CameraX and picture-selector
 * engines. Third-party SDKs start here only if privacy consent is already stored; otherwise
 * SplashActivity starts them after consent.
 */
package com.soldanix.oxygenspace.application

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.zaltavik.constant.config.AppConfig
import com.zaltavik.internal.base.BaseApp
import com.zaltavik.utils.SPUtils
import com.zaltavik.utils.Utils
import com.luck.picture.lib.app.IApp
import com.luck.picture.lib.engine.PictureSelectorEngine
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.soldanix.oxygenspace.global.config.Configs
import com.soldanix.oxygenspace.global.config.NetConstance
import com.soldanix.oxygenspace.global.ext.initDelaySdk
import com.soldanix.oxygenspace.global.utils.LoginInfoUtils
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig

class MallApplication : BaseApp(), IApp, CameraXConfig.Provider, ViewModelStoreOwner {

    private lateinit var mAppViewModelStore: ViewModelStore

    init {
        // Registered in init so the creators are in place before any SmartRefreshLayout is
        // inflated.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            //scwang.smart:refresh-header:
            MaterialHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            //scwang.smart:refresh-footer:
            ClassicsFooter(context).setDrawableSize(20f).setFinishDuration(0)
        }
    }
    override fun onCreate() {
        super.onCreate()


        //微信id
        Configs.wxAppId = "YOUR_WX_APP_ID"

        // util 初始化
        Utils.init(this)

        // Created right after Utils.init and before the module and login steps, so code in those
        // steps that calls AppModelManager.getAppModel finds a store. Reading it earlier throws
        // UninitializedPropertyAccessException because the field is lateinit.
        mAppViewModelStore = ViewModelStore()

        //初始化配置
        ModuleConfig._init(this)

        //初始化网络请求
        initRxHttp()

        //屏幕适配
        initAutoSize()

        //注册组件
        initModuleApp(this)

        //组件中的一些初始化
        initModuleData(this)

        registerActivityLifecycleCallbacks(AppActivityLifecycleCallbacks())

        // LoginInfoUtils._init runs before initEnvConfig and initSdkList, and initSdkList reads
        // the consent flag through LoginInfoUtils.getSpUtils().
        LoginInfoUtils._init()

        initEnvConfig()

        //初始化sdk集合
        initSdkList()
    }


    /**
     * 同意隐私协议之后才进行第三方sdk的初始化
     * 已经同意了，马上初始化
     * 没有同意，等到点击同意再去初始化
     */
    private fun initSdkList() {
        // A null result from getSpUtils() counts as not agreed, because only true passes the
        // check.
        val isPrivateAgreement = LoginInfoUtils.getSpUtils()?.getBoolean(LoginInfoUtils.PRIVATE_AGREEMENT, false)
        Log.e("MallApplication", "initSdkList: isPrivateAgreement = $isPrivateAgreement")
        if (isPrivateAgreement == true) {
            initDelaySdk()
        }
    }

    private fun initAutoSize() {
        AutoSizeConfig.getInstance().setExcludeFontScale(true)
        AutoSize.initCompatMultiProcess(this)
    }

    private fun initRxHttp() {
        //初始化网络请求框架
        ModuleConfig.initRxHttp(this)
    }

    /**
     * Loads each class named in AppConfig.muduleApps by reflection, using its no-argument
     * constructor, and calls initModuleApp on it. ModuleConfig._init filled that list earlier in
     * onCreate. A missing class or a refused instantiation is printed and the loop moves on to the
     * next name.
     */
    override fun initModuleApp(application: Application?) {
        //反射创建各组件的BaseApp，执行其initModuleApp方法
        for (moduleApp in AppConfig.muduleApps) {
            var moduleClass: Class<*>? = null
            try {
                moduleClass = Class.forName(moduleApp!!)
                val moduleBaseApp: BaseApp? =
                    moduleClass.newInstance() as BaseApp?
                moduleBaseApp!!.initModuleApp(this)
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Same reflective loop as initModuleApp, but it creates a fresh instance per name, so state
     * that initModuleApp kept in an instance is not seen here.
     */
    override fun initModuleData(application: Application?) {
        //反射创建各组件的BaseApp，执行其initModuleData方法
        for (moduleApp in AppConfig.muduleApps) {
            var moduleClass: Class<*>? = null
            try {
                moduleClass = Class.forName(moduleApp)
                val moduleBaseApp: BaseApp? =
                    moduleClass.newInstance() as BaseApp?
                moduleBaseApp!!.initModuleData(this)
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            }
        }
    }

    override fun getAppContext(): Context {
        return this
    }

    override fun getCameraXConfig(): CameraXConfig {
        return Camera2Config.defaultConfig()
    }

    override fun getPictureSelectorEngine(): PictureSelectorEngine {
        return PictureSelectorEngineImp()
    }

    /**
     * Returns the store created in onCreate, making the application the owner of the AppModel that
     * AppModelManager hands out.
     */
    override fun getViewModelStore(): ViewModelStore {
        return mAppViewModelStore
    }

    private fun initEnvConfig() {
        // The environment comes from the "envConfig" preferences and defaults to "pro". no_ssl
        // only counts for "pro" and unknown values: for example "staging" falls to else and gets
        // the pro base URL, while "test" ignores no_ssl.
        val urlConfig = SPUtils.getInstance("envConfig").getString("url_config", "pro")
        val noSsl = SPUtils.getInstance("envConfig").getBoolean("no_ssl", false)
        Log.e("MallApplication", "initEnvConfig: urlConfig = $urlConfig")
        when (urlConfig) {
            "pro" -> {
                AppConfig.BASE_URL = if (noSsl){
                    NetConstance.proConfig.BASE_URL_NO_SSL
                }else{
                    NetConstance.proConfig.BASE_URL
                }
                AppConfig.BASE_H5_URL = NetConstance.proConfig.BASE_H5_URL
            }
            "pre" -> {
                AppConfig.BASE_URL = NetConstance.preConfig.BASE_URL
                AppConfig.BASE_H5_URL = NetConstance.preConfig.BASE_H5_URL
            }
            "test" -> {
                AppConfig.BASE_URL = NetConstance.testConfig.BASE_URL
                AppConfig.BASE_H5_URL = NetConstance.testConfig.BASE_H5_URL
            }
            "dev" -> {
                AppConfig.BASE_URL = NetConstance.devConfig.BASE_URL
                AppConfig.BASE_H5_URL = NetConstance.devConfig.BASE_H5_URL
            }
            "uat1" -> {
                AppConfig.BASE_URL = NetConstance.uat1Config.BASE_URL
                AppConfig.BASE_H5_URL = NetConstance.uat1Config.BASE_H5_URL
            }
            else -> {
                AppConfig.BASE_URL = if (noSsl){
                    NetConstance.proConfig.BASE_URL_NO_SSL
                }else{
                    NetConstance.proConfig.BASE_URL
                }
                AppConfig.BASE_H5_URL = NetConstance.proConfig.BASE_H5_URL
            }
        }
    }
}
