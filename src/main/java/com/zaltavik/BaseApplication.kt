package com.zaltavik

import android.app.Application
import com.kingja.loadsir.core.LoadSir
import com.zaltavik.internal.base.BaseApp
import com.zaltavik.status.ErrorCallback
import com.zaltavik.status.LoadingCallback
import com.zaltavik.status.SpecialLoadingCallBack
import com.zaltavik.utils.PermissionsUtils

/**
 * The base module's entry, loaded by name from AppConfig.muduleApps by the host application.
 * It registers the LoadSir state views that BaseStateActivity/BaseStateFragment show.
 */
class BaseApplication : BaseApp() {

    override fun initModuleApp(application: Application?) {
        // No default callback: a registered view shows its content until a state is set.
        LoadSir.beginBuilder()
            .addCallback(ErrorCallback())
            .addCallback(LoadingCallback())
            .addCallback(SpecialLoadingCallBack())
            .commit()
    }

    override fun initModuleData(application: Application?) {
        // PermissionsUtils needs SoulPermission set up with the application before any screen asks
        application?.let { PermissionsUtils._init(it) }
    }
}
