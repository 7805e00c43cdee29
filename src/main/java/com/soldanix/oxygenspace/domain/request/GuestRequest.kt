/*
 * Fetches guest statistics for the logged-in hotel with a GET request and hands the parsed result
 * to the caller's LiveData. The hotel id is read from the shared app model and put into request
 * params. RequestManager then applies the base URL and headers, and the suspended await returns
 * the parsed body, which is posted before SuccessState.
 */
package com.soldanix.oxygenspace.domain.request

import androidx.lifecycle.MutableLiveData
import com.zaltavik.internal.base.state.StateActionEvent
import com.zaltavik.internal.base.state.SuccessState
import com.zaltavik.network.BaseRequest
import com.zaltavik.network.BaseRequestParams
import com.zaltavik.network.RequestManager
import com.zaltavik.network.parser.BaseResponseParser
import com.soldanix.oxygenspace.application.AppModelManager
import com.soldanix.oxygenspace.domain.url.RequestUrl
import com.soldanix.oxygenspace.entity.GuestStatistic
import rxhttp.RxHttp
import rxhttp.toParser

class GuestRequest(private val mStateLiveData: MutableLiveData<StateActionEvent>?) : BaseRequest(mStateLiveData) {

    /**
     * @desc 获取宾客统计
     * @param data 宾客
     */
    suspend fun getGuestStatistic(data: MutableLiveData<GuestStatistic>){
        val loginData = AppModelManager.getAppModel().loginData
        // Without login data the id falls back to an empty string, so add is still called with an
        // empty hotelId.
        val hotelId = loginData?.hotelId ?: ""

        val params = BaseRequestParams.build().add("hotelId", hotelId)
        //请求
        val getParams = RxHttp.get(RequestUrl.Guest.GUEST_STATISTIC)
        RequestManager.handleBaseUrl(getParams, null)
        val paramValues = params.getParamValues()
        val guestStatistic = if (!paramValues.isNullOrEmpty()) {
            // 添加请求参数和请求headers
            RequestManager.addHeader(getParams.addAll(paramValues), params.getHeaderValues())
                .toParser(object : BaseResponseParser<GuestStatistic>() {}) //GuestStatistic对象解析器
                .await() //请求
        } else {
            //添加请求headers
            RequestManager.addHeader(getParams, params.getHeaderValues())
                .toParser(object : BaseResponseParser<GuestStatistic>() {}) //GuestStatistic对象解析器
                .await() //请求
        }
        // postValue lets this run off the main thread; if await throws, nothing here runs and no
        // SuccessState is posted.
        data.postValue(guestStatistic)
        mStateLiveData?.postValue(SuccessState)
    }

}
