package com.zaltavik.status

import android.content.Context
import android.view.View
import com.zaltavik.R
import com.kingja.loadsir.callback.Callback

/**
 * LoadSir loading state shown while a request runs (the plain counterpart of SpecialLoadingCallBack).
 */
class LoadingCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.base_module_view_loading
    }

    /**
     * Returning true consumes the reload event, so taps on the loading view never reach the reload
     * listener.
     */
    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }
}
