/*
 * Loads one hotel's details by id through a JSON POST request and delivers the parsed HotelDetail
 * to a LiveData the caller supplies. The id goes into request params, and RequestManager applies
 * the base URL and headers. The suspended await returns the parsed body, and only then are the
 * data and SuccessState posted.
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
import com.soldanix.oxygenspace.entity.HotelDetail
import rxhttp.RxHttp
import rxhttp.toParser

class HotelRequest(private val mStateLiveData: MutableLiveData<StateActionEvent>?) : BaseRequest(mStateLiveData) {

    /**
     * @desc 获取酒店详情
     * @param data 酒店详情
     */
    suspend fun getHotelDetail(id: String, data: MutableLiveData<HotelDetail>){

        val params = BaseRequestParams.build()
            .add("id", id)
        //请求
        val postJson = RxHttp.postJson(RequestUrl.Hotel.HOTEL_DETAIL)
        RequestManager.handleBaseUrl(postJson, null)
        val paramValues = params.getParamValues()
        // Both branches use the same parser; the first also adds the param values to the JSON
        // request, and the second adds only headers.
        val hotel = if (!paramValues.isNullOrEmpty()) {
            // 添加请求参数和请求headers
            RequestManager.addHeader(postJson.addAll(paramValues), params.getHeaderValues())
                .toParser(object : BaseResponseParser<HotelDetail>() {}) //HotelDetail对象解析器
                .await() //请求
        } else {
            //添加请求headers
            RequestManager.addHeader(postJson, params.getHeaderValues())
                .toParser(object : BaseResponseParser<HotelDetail>() {}) //HotelDetail对象解析器
                .await() //请求
        }
        // A failed request throws out of await, so the state LiveData gets no SuccessState from
        // this method.
        data.postValue(hotel)
        mStateLiveData?.postValue(SuccessState)
    }

}
