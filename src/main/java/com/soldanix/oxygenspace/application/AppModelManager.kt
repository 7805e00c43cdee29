/*
 * Hands out the app-wide AppModel from MallApplication's ViewModelStore, so callers of getAppModel
 * share one instance. The factory is created once and cached.
 */
package com.soldanix.oxygenspace.application

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.zaltavik.utils.Utils
import java.util.Random

object AppModelManager {
    private var mFactory: ViewModelProvider.Factory? = null
    fun getAppModel(): AppModel = getAppViewModelProvider(Utils.getApp() as MallApplication)[AppModel::class.java]

    val appModel: AppModel @JvmName("appModel") get() = getAppModel()

    private fun getAppViewModelProvider(application: MallApplication): ViewModelProvider {
        return ViewModelProvider(application, getAppFactory(application))
    }

    private fun getAppFactory(application: Application): ViewModelProvider.Factory {
        if (mFactory == null) {
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        }
        return mFactory!!
    }

    fun getTempDeviceToken(context: Context): String {
        val random = Random()
        // nextInt(900000) yields 0..899999, so end6 always has six digits (100000..999999), giving
        // for example "L" + millis + "483920".
        val end6 = random.nextInt(900000) + 100000
        return "L${System.currentTimeMillis()}$end6"
    }
}
