/*
 * Supplies the unregistration flow with tips and verification-code requests through an
 * UnRegisterRequest that shares mStateLiveData. The results land in unregisterTipsData and
 * codeData, for the screen to observe.
 */
package com.soldanix.oxygenspace.ui.setting

import androidx.lifecycle.MutableLiveData
import com.zaltavik.internal.base.model.BaseModel
import com.soldanix.oxygenspace.domain.request.UnRegisterRequest
import com.soldanix.oxygenspace.entity.logout.UnregisterTips
import com.soldanix.oxygenspace.global.ext.md5

class UnRegisterModel : BaseModel() {

    private val request: UnRegisterRequest by lazy { UnRegisterRequest(mStateLiveData) }
    private var salt: String = "YOUR_SALT"
    val unregisterTipsData = MutableLiveData<UnregisterTips>()
    val codeData = MutableLiveData<Any>()

    fun getUnregisterTips() {
        launch({
            request.getUnregisterTips(unregisterTipsData)
        }, false, false, true)
    }


    fun getVerificationCode(phone: String) {
        launch({
            // signature: md5 of the phone number followed by the salt
            val sign = (phone + salt).md5()
            // The same unmodified phone string goes into both the hash and the request parameter.
            request.getVerifyCode(sign, phone, codeData)
        }, false, false, true)
    }
}
