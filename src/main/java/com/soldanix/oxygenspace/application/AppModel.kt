/*
 * Holds the current user's LoginData in memory, loading it lazily from LoginInfoUtils and writing
 * changes back there, so the cache and the stored copy stay in step.
 */
package com.soldanix.oxygenspace.application

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.soldanix.oxygenspace.entity.LoginData
import com.soldanix.oxygenspace.global.utils.LoginInfoUtils
import com.soldanix.oxygenspace.global.utils.ObjectUtils

class AppModel : ViewModel() {
    private val loginDataField: ObservableField<LoginData> = ObservableField()

    val loginData: LoginData? @JvmName("loginData") get() = getLoginData()

    fun getLoginData(): LoginData? {
        if (loginDataField.get() == null) {
            loginDataField.set(LoginInfoUtils.getUserInfoBean(LoginData::class.java))
        }
        return loginDataField.get()
    }

    fun saveLoginData(bean: LoginData?) {
        if (loginDataField.get() == null) {
            loginDataField.set(bean)
        } else {
            // The incoming bean is merged with the held one through ObjectUtils.mergeObject. If
            // nothing was held and bean is null, the !! below throws NullPointerException.
            loginDataField.set(ObjectUtils.mergeObject(bean, loginDataField.get()))
        }
        LoginInfoUtils.saveUserInfo(loginDataField.get()!!)
    }


    fun cleanUserInfo() {
        loginDataField.set(null)
        LoginInfoUtils.cleanUserInfo()
    }

    fun updateUserInfo(name: String, value: Any) {
        LoginInfoUtils.updateUserInfo(name, value)
        // Reloads the whole bean so the cache matches the single stored field just updated.
        loginDataField.set(LoginInfoUtils.getUserInfoBean(LoginData::class.java))
    }
}
