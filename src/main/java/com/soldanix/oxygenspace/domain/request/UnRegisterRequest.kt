/*
 * Fetches account-deletion tips and requests a deletion verification code. Each suspending method
 * builds request params, resolves the base URL, adds the headers, awaits a BaseResponseParser
 * result and posts it to the caller's LiveData. Only after that does it post SuccessState to the
 * state LiveData shared with BaseRequest. If await throws, neither value is posted.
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
import com.soldanix.oxygenspace.entity.logout.UnregisterTips
import rxhttp.RxHttp
import rxhttp.toParser

/**
 * The state LiveData is nullable; when it is null, both methods still deliver their data but
 * report no success state.
 */
class UnRegisterRequest(private val mStateLiveData: MutableLiveData<StateActionEvent>?) : BaseRequest(mStateLiveData) {

    /**
     * 注销提示语
     */
    suspend fun getUnregisterTips(data: MutableLiveData<UnregisterTips>) {
        val params = BaseRequestParams.build()
        // A GET for a JSON file at a fixed address, unlike the verify-code call, which uses a
        // RequestUrl constant.
        val getParams = RxHttp.get("https://static.example/data/app-oth/logout.json")
        RequestManager.handleBaseUrl(getParams, null)
        val paramValues = params.getParamValues()
        data.postValue(
            // Parameters are only attached when there are any
            if (!paramValues.isNullOrEmpty()) {
                RequestManager.addHeader(getParams.addAll(paramValues), params.getHeaderValues())
                    .toParser(object : BaseResponseParser<UnregisterTips>() {})
                    .await()
            } else {
                RequestManager.addHeader(getParams, params.getHeaderValues())
                    .toParser(object : BaseResponseParser<UnregisterTips>() {})
                    .await()
            }
        )
        // SuccessState is posted after the tips, so observers of the state see success only once
        // the data has been handed over.
        mStateLiveData?.postValue(SuccessState)
    }

    /**
     * 注销发送验证码
     */
    suspend fun getVerifyCode(
        sign: String?,
        phone:String?,
        data: MutableLiveData<Any>
    ) {
        // The phone and sign are passed through as received, alongside a fixed signName.
        val params = BaseRequestParams.build()
            .add("userPhone", phone)
            .add("sign", sign)
            .add("signName", "示例签名")
        // Parameters go into a JSON body rather than the query string.
        val postJson = RxHttp.postJson(RequestUrl.Login.VERIFY_CODE)
        RequestManager.handleBaseUrl(postJson, null)
        val paramValues = params.getParamValues()
        // The response is parsed as Any, so callers get the parser's result without a typed model.
        data.postValue(
            // Parameters are only attached when there are any
            if (!paramValues.isNullOrEmpty()) {
                RequestManager.addHeader(postJson.addAll(paramValues), params.getHeaderValues())
                    .toParser(object : BaseResponseParser<Any>() {})
                    .await()
            } else {
                RequestManager.addHeader(postJson, params.getHeaderValues())
                    .toParser(object : BaseResponseParser<Any>() {})
                    .await()
            }
        )
        mStateLiveData?.postValue(SuccessState)
    }

}
