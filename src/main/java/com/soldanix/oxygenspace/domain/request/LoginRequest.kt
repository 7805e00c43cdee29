/*
 * Sends the two phone-login calls as JSON POSTs: one requests an SMS verification code, and the
 * other exchanges phone and code for LoginData. Each call builds its parameters, sets the base
 * URL, attaches body fields and headers, and suspends until the parsed body arrives. It then posts
 * that body to the caller's LiveData before posting SuccessState to the shared state LiveData.
 */
package com.soldanix.oxygenspace.domain.request

import androidx.lifecycle.MutableLiveData

import com.zaltavik.internal.base.state.StateActionEvent
import com.zaltavik.internal.base.state.SuccessState
import com.zaltavik.network.BaseRequest
import com.zaltavik.network.BaseRequestParams
import com.zaltavik.network.RequestManager
import com.zaltavik.network.parser.BaseResponseParser
import com.soldanix.oxygenspace.domain.url.RequestUrl
import com.soldanix.oxygenspace.entity.LoginData

import rxhttp.RxHttp
import rxhttp.toParser

class LoginRequest(private val mStateLiveData: MutableLiveData<StateActionEvent>) : BaseRequest(mStateLiveData) {

    /**
     * 获取验证码
     */
    suspend fun getVerifyCode(sign:String,phone: String, data: MutableLiveData<Any>) {
        // Only sign and phone vary per call; signName is a constant, so every code request carries
        // the same value.
        val requestParams = BaseRequestParams.build()
            .add("userPhone", phone)
            .add("sign", sign)
            .add("signName", "示例签名")
        val postJson = RxHttp.postJson(RequestUrl.Login.VERIFY_CODE)
        // The base URL is applied to postJson before any body fields or headers are added.
        RequestManager.handleBaseUrl(postJson, null)
        // Parameters are only added to the body when there are any
        val paramValues = requestParams?.getParamValues()
        val http = if (paramValues != null && paramValues.isNotEmpty()) {
            RequestManager.addHeader(postJson.addAll(paramValues), requestParams.getHeaderValues())
        } else {
            RequestManager.addHeader(postJson, requestParams?.getHeaderValues())
        }
        // await suspends until the response is parsed; if it throws, the exception leaves this
        // method and neither data nor SuccessState is posted.
        data.postValue(
            http.toParser(object : BaseResponseParser<Any>() {}).await()
        )
        mStateLiveData?.postValue(SuccessState)
    }

    /**
     * 登录
     */
    suspend fun login(
        phone: String, code: String, data: MutableLiveData<LoginData>
    ) {
        val requestParams =
            BaseRequestParams.build().add("userPhone", phone).add("smsCode", code)
        val postJson = RxHttp.postJson(RequestUrl.Login.LOGIN)
        RequestManager.handleBaseUrl(postJson, null)
        // Parameters are only added to the body when there are any
        val paramValues = requestParams?.getParamValues()
        val http = if (paramValues != null && paramValues.isNotEmpty()) {
            RequestManager.addHeader(postJson.addAll(paramValues), requestParams.getHeaderValues())
        } else {
            RequestManager.addHeader(postJson, requestParams?.getHeaderValues())
        }
        // The anonymous subclass records LoginData as its superclass type argument, which
        // reflection can read at runtime.
        data.postValue(
            http.toParser(object : BaseResponseParser<LoginData>() {}).await()
        )
        // Posted after data, so state observers learn of success only once the result has been
        // queued.
        mStateLiveData?.postValue(SuccessState)
    }
}
