/*
 * Exposes the context held in HRouterAppContentProvider.autoContext, and the Application taken
 * from its applicationContext; both are null whenever autoContext is null.
 */
package com.zaltavik.contextprovider

import android.app.Application
import android.content.Context

object HRouterContextProvider {

    val context: Context?
        @JvmName("context") get() = HRouterAppContentProvider.autoContext

    // Kotlin callers use both context and getContext(); Java calls INSTANCE.getContext().
    fun getContext(): Context? = context

    val application: Application?
        get() {
            val autoContext: Context? = HRouterAppContentProvider.autoContext
            return autoContext?.applicationContext as Application?
        }

}
