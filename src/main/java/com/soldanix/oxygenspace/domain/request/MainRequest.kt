/*
 * Asks the server whether a newer app version exists. It POSTs the given versionName with fixed
 * terminal and platform codes as JSON, waits for the parsed VersionUpgrade, posts it to the
 * caller's LiveData, and then posts SuccessState.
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
import com.soldanix.oxygenspace.entity.VersionUpgrade

import rxhttp.RxHttp
import rxhttp.toParser

class MainRequest(private val mStateLiveData: MutableLiveData<StateActionEvent>) : BaseRequest(mStateLiveData) {


    suspend fun checkVersionUpgrade(
        versionName: String,
        data: MutableLiveData<VersionUpgrade>
    ) {
        // terminal and platform are constant integers; only version changes between calls.
        val requestParams = BaseRequestParams.build()
            .add("terminal", 1)
            .add("version", versionName)
            .add("platform", 4)

        val postJson = RxHttp.postJson(RequestUrl.Login.checkVersionUpgrade)
        RequestManager.handleBaseUrl(postJson, null)
        // Parameters are only added to the body when there are any
        val paramValues = requestParams?.getParamValues()
        val http = if (paramValues != null && paramValues.isNotEmpty()) {
            RequestManager.addHeader(postJson.addAll(paramValues), requestParams.getHeaderValues())
        } else {
            RequestManager.addHeader(postJson, requestParams?.getHeaderValues())
        }

        // If await throws, for example on a network or parse error, control leaves before either
        // LiveData is posted, so no SuccessState follows a failed check.
        data.postValue(
            http.toParser(object : BaseResponseParser<VersionUpgrade>() {}).await()
        )

        mStateLiveData?.postValue(SuccessState)
    }

}
