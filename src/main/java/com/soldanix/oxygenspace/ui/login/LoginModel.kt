/*
 * Holds the login form state as observable fields and exposes two LiveData results. login and
 * getVerificationCode launch LoginRequest calls with loading shown, and the results are posted to
 * loginData and codeData, which the activity observes. The request is built lazily and shares
 * mStateLiveData.
 */
package com.soldanix.oxygenspace.ui.login

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.zaltavik.internal.base.model.BaseModel
import com.soldanix.oxygenspace.domain.request.LoginRequest
import com.soldanix.oxygenspace.entity.LoginData
import com.soldanix.oxygenspace.global.ext.md5

class LoginModel : BaseModel() {

    private val request: LoginRequest by lazy { LoginRequest(mStateLiveData) }

    val phone = ObservableField<String>()
    val verifyCode = ObservableField<String>()

    /** 登录结果*/
    val loginData = MutableLiveData<LoginData>()

    /** 验证码接口返回Data */
    val codeData = MutableLiveData<Any>()

    /**
     * Appended to the phone before hashing, so the code request sends md5 of phone followed by
     * salt as its sign.
     */
    private var salt = "YOUR_SIGN_SALT"

    /**
     * 登录
     */
    fun login(phone: String, code: String) {
        launch({ request.login(phone, code, loginData) }, isShowLoading = true)
    }

    /**
     * 获取验证码
     */
    fun getVerificationCode(phone: String) {
        launch({ request.getVerifyCode(sign = (phone + salt).md5(), phone, codeData) }, isShowLoading = true)
    }

}
