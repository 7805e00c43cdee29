/*
 * Fetches a single information item by id with a JSON POST and hands the parsed Information to the
 * caller's LiveData. Params carry the id, and RequestManager sets the base URL and headers. await
 * suspends until the body is parsed, then the result and SuccessState are posted in that order.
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
import com.soldanix.oxygenspace.entity.Information
import rxhttp.RxHttp
import rxhttp.toParser

class InformationRequest(private val mStateLiveData: MutableLiveData<StateActionEvent>?) : BaseRequest(mStateLiveData) {

    /**
     * @desc 获取资讯详情
     * @param data 资讯详情
     */
    suspend fun getInformationDetail(id: String, data: MutableLiveData<Information>){

        val params = BaseRequestParams.build()
            .add("id", id)
        //请求
        val postJson = RxHttp.postJson(RequestUrl.Information.INFORMATION_DETAIL)
        RequestManager.handleBaseUrl(postJson, null)
        val paramValues = params.getParamValues()
        // When getParamValues yields null or an empty collection, addAll is skipped and only the
        // headers are added to the request.
        val information = if (!paramValues.isNullOrEmpty()) {
            // 添加请求参数和请求headers
            RequestManager.addHeader(postJson.addAll(paramValues), params.getHeaderValues())
                .toParser(object : BaseResponseParser<Information>() {}) //Information对象解析器
                .await() //请求
        } else {
            //添加请求headers
            RequestManager.addHeader(postJson, params.getHeaderValues())
                .toParser(object : BaseResponseParser<Information>() {}) //Information对象解析器
                .await() //请求
        }
        data.postValue(information)
        // The state LiveData is nullable, so callers that pass null still get the data but no
        // success event.
        mStateLiveData?.postValue(SuccessState)
    }

}
