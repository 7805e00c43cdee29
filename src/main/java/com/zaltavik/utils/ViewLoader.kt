/*
 * Base for helpers that inflate a layout into a parent view of an activity and read views, strings
 * and colours through it. Once onDestory clears the activity, every lookup returns null, an empty
 * string or 0 instead of touching it.
 */
package com.zaltavik.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zaltavik.internal.base.BaseActivity

abstract class ViewLoader(var mActivity: BaseActivity?) {
    protected var isShow = false

    protected fun join(isShow: Boolean, parentView: ViewGroup, childLayoutResId: Int, childRootId: Int): View? {
        val activity = mActivity ?: return null
        this.isShow = isShow
        // Inflating with a parent attaches the layout and returns the parent, so the child root
        // must be found by its id.
        val resultView = LayoutInflater.from(activity).inflate(childLayoutResId, parentView)
        val childRootView = resultView.findViewById<View>(childRootId)
        // The shown flag and this visibility stay in step.
        childRootView.visibility = if (isShow) View.VISIBLE else View.GONE
        return childRootView
    }

    fun <T : View?> findViewById(viewId: Int): T? {
        return if (mActivity == null) null else mActivity!!.findViewById(viewId)
    }

    fun <T : View?> findViewById(parentView: View?, viewId: Int): T? {
        return if (parentView == null) null else parentView.findViewById(viewId)
    }

    fun getString(resId: Int): String {
        return mActivity?.resources?.getString(resId) ?: ""
    }

    fun getString(resId: Int, vararg formatArgs: Any?): String {
        return mActivity?.resources?.getString(resId, *formatArgs) ?: ""
    }

    fun getColor(colorRid: Int): Int {
        return if (mActivity == null) 0 else ContextCompat.getColor(mActivity!!, colorRid)
    }

    abstract fun load(vararg parentView: ViewGroup): ViewLoader?

    open fun onDestory() {
        mActivity = null
    }
}
