/*
 * Shared helpers: BaseActivity and BaseFragment read the single AppModel held by AppModelManager,
 * and other functions find a fragment under a navigation host, decide whether a list page is full,
 * fetch formatted string resources through the application context, and join strings.
 */
package com.soldanix.oxygenspace.global.binding

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.zaltavik.internal.base.BaseActivity
import com.zaltavik.internal.base.BaseFragment
import com.zaltavik.utils.StringUtils
import com.zaltavik.utils.Utils
import com.soldanix.oxygenspace.application.AppModel
import com.soldanix.oxygenspace.application.AppModelManager
import com.soldanix.oxygenspace.global.config.AppConstant


val BaseActivity.appModel
    get() = AppModelManager.appModel


val BaseFragment.appModel
    get() = AppModelManager.appModel

fun BaseActivity.shareToWx() {

}

fun <F : Fragment> AppCompatActivity.getFragment(fragmentClass : Class<F>) : F?{
    // Assumes the first fragment in the activity is a NavHostFragment; first() throws when there
    // are no fragments, and the cast throws for any other type.
    val navHostFragment = supportFragmentManager.fragments.first() as NavHostFragment
    val fragmentList = navHostFragment.childFragmentManager.fragments
    // Only the host's direct children are searched, and the first one whose class is fragmentClass
    // or a subclass of it is returned.
    for (item in fragmentList) {
        if(fragmentClass.isAssignableFrom(item.javaClass)){
            return item as F
        }
    }
    return null
}

fun isCanLoadMore(list: List<Any?>?) : Boolean {
    // A page holding at least AppConstant.ROWS items counts as full, which suggests more may
    // follow; a null or empty list never does.
    return if(list.isNullOrEmpty()) false else list.size >= AppConstant.ROWS
}

fun getString(@StringRes id: Int): String {
    // Uses the application context, so the result follows the app-wide locale rather than an
    // activity's configuration.
    return Utils.getApp().getString(id)
}

fun getString(@StringRes id: Int, vararg any: Any): String {
    return Utils.getApp().getString(id, *any)
}

fun combineStrings(vararg any: String) :String{
    val sb = StringBuilder()
    // Empty parts are skipped and the rest are joined with no separator.
    any.forEach {
        if (!StringUtils.isEmpty(it)){
            sb.append(it)
        }
    }
    var content = sb.toString()
    // Only one trailing character is dropped, and only when the joined text ends with
    // AppConstant.COMMA.
    if(content.endsWith(AppConstant.COMMA)){
        content = content.substring(0, content.length - 1)
    }
    return content
}
