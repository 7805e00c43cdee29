package com.zaltavik.contextprovider

import android.app.Application
import android.content.Context

object HRouterContextProvider {

    /**
     * Null until HRouterAppContentProvider has set autoContext.
     */
    val context: Context?
        get() = HRouterAppContentProvider.autoContext

    /**
     * Null when no context is set yet; otherwise the application context cast to Application.
     */
    val application: Application?
        get() {
            val autoContext: Context? = HRouterAppContentProvider.autoContext
            return autoContext?.applicationContext as Application?
        }

}
