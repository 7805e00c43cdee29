/*
 * Logs the current user out. logout posts a JSON request to the logout URL and parses the reply as
 * an untyped result. It hands that result to the caller's LiveData and then marks success on the
 * shared state LiveData.
 */
package com.soldanix.oxygenspace.domain.request

import androidx.lifecycle.MutableLiveData
import com.zaltavik.internal.base.state.StateActionEvent
import com.zaltavik.internal.base.state.SuccessState
import com.zaltavik.network.BaseRequest
import com.zaltavik.network.BaseRequestParams
import com.zaltavik.network.RequestManager
import com.soldanix.oxygenspace.domain.url.RequestUrl
import rxhttp.RxHttp
import rxhttp.toParser

/**
 * 设置Request
 *
 */
class SettingRequest(private val mStateLiveData: MutableLiveData<StateActionEvent>?) :
        BaseRequest(mStateLiveData) {

    suspend fun logout(
        data: MutableLiveData<Any>
        ) {
        // No parameters are added here, so whether the body branch runs depends only on what build
        // itself provides.
        val params = BaseRequestParams.build()
        var url = RequestUrl.Login.LOGOUT
        
       val postParam = params.paramValues
        var logoutResult :Any
		// Same branching as the room request: body plus headers with the with-params parser,
		// otherwise headers only with the headers-only parser.
		if(postParam != null && postParam.isNotEmpty()){
			
			val request = RxHttp.postJson(url)
			RequestManager.handleBaseUrl(request,null)
			val bodyRequest = request.addAll(postParam)
			val headers = params.headerValues
			val postRequest = RequestManager.addHeader(bodyRequest,headers)
			logoutResult = postRequest.toParser(LogoutWithParamsParser()).await()
		}else {
			val request = RxHttp.postJson(url)
			RequestManager.handleBaseUrl(request,null)
			 logoutResult = RequestManager.addHeader(request,params.headerValues).toParser(
					LogoutHeadersOnlyParser()
				).await()
		}

        // A failed await propagates before this line, so the result and SuccessState are posted
        // only after a parsed reply.
        data.postValue(logoutResult)

        mStateLiveData?.postValue(SuccessState)
    }
}
