/*
 * Backs SettingActivity's logout: logout() launches SettingRequest.logout, which fills logoutData.
 */
package com.soldanix.oxygenspace.ui.setting

import androidx.lifecycle.MutableLiveData
import com.zaltavik.internal.base.model.BaseModel
import com.soldanix.oxygenspace.domain.request.SettingRequest

class SettingModel : BaseModel() {

    /**
     * Typed as Any because only the fact of an emission matters to the observer.
     */
    val logoutData = MutableLiveData<Any>()

    private val request: SettingRequest by lazy { SettingRequest(mStateLiveData) }

    fun logout() {
        launch({
            request.logout(logoutData)
        }, false, false, true)
    }

}
