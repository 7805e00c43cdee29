/*
 * Gives any BaseMVFragment short calls into its navigation controller: navigate by action id with
 * an optional Bundle, or fetch the controller itself.
 */
package com.soldanix.app.kpi.lite.global.ext

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.zaltavik.internal.base.BaseMVFragment
import com.zaltavik.internal.base.model.BaseModel

/**
 * 带参数的路由跳转
 *
 * @param actionId 路由id
 * @param bundle 已封装好的参数
 */
fun <M : BaseModel> BaseMVFragment<M>.navSkip(actionId: Int, bundle: Bundle? = null) {
    // findNavController throws if the fragment is not hosted under a NavHostFragment.
    NavHostFragment.findNavController(this).navigate(actionId, bundle)
}

/**
 * 返回NavigationController
 */
fun <M : BaseModel> BaseMVFragment<M>.nav(): NavController =
    NavHostFragment.findNavController(this)
