/*
 * Sends JSON POST requests about one bill, identified by payeeId and revenueBillId. billDetail
 * fetches its details and billConfirm confirms it. Each method builds params, sets the base URL,
 * attaches params and headers, and suspends until the response is parsed. It then posts the result
 * to the caller's LiveData and posts SuccessState to the shared state LiveData. If await throws,
 * neither LiveData is posted.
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
import com.soldanix.oxygenspace.entity.BillDetailBean
import rxhttp.RxHttp
import rxhttp.toParser

/**
 * @Description: 应用油票详情
 */
class BillDetailRequest(private val mStateLiveData: MutableLiveData<StateActionEvent>?) : BaseRequest(mStateLiveData) {


    /**
     * 应用油票详情
     */
    suspend fun billDetail(
        payeeId: String,
        revenueBillId: String,
        data: MutableLiveData<BillDetailBean>,
    ) {
        val params = BaseRequestParams.build()
            .add("payeeId", payeeId)
            .add("revenueBillId", revenueBillId)
        val postJson = RxHttp.postJson(RequestUrl.Bill.BILL_DETAIL)
        RequestManager.handleBaseUrl(postJson, null)
        val paramValues = params.getParamValues()
        // 有请求参数时一并提交，否则只带请求头
        val dataOrigin = if (!paramValues.isNullOrEmpty()) {
            // addAll puts both params into the JSON body. The anonymous subclass keeps the
            // BillDetailBean type argument available at runtime for the parser.
            RequestManager.addHeader(postJson.addAll(paramValues), params.getHeaderValues())
                .toParser(object : BaseResponseParser<BillDetailBean>() {})
                .await()
        } else {
            RequestManager.addHeader(postJson, params.getHeaderValues())
                .toParser(object : BaseResponseParser<BillDetailBean>() {})
                .await()
        }
        // postValue is used because this suspend function may resume off the main thread. The
        // value is delivered later on the main thread.
        data.postValue(dataOrigin)
        mStateLiveData?.postValue(SuccessState)
    }


    /**
     * 确认应用油票
     */
    suspend fun billConfirm(
        payeeId: String,
        revenueBillId: String,
        data: MutableLiveData<Any>,
    ) {
        val params = BaseRequestParams.build()
            .add("payeeId", payeeId)
            .add("revenueBillId", revenueBillId)
        val postJson = RxHttp.postJson(RequestUrl.Bill.BILL_CONFIRM)
        RequestManager.handleBaseUrl(postJson, null)
        val paramValues = params.getParamValues()
        // 有请求参数时一并提交，否则只带请求头
        val dataOrigin = if (!paramValues.isNullOrEmpty()) {
            RequestManager.addHeader(postJson.addAll(paramValues), params.getHeaderValues())
                .toParser(object : BaseResponseParser<Any>() {})
                .await()
        } else {
            RequestManager.addHeader(postJson, params.getHeaderValues())
                .toParser(object : BaseResponseParser<Any>() {})
                .await()
        }
        data.postValue(dataOrigin)
        mStateLiveData?.postValue(SuccessState)
    }
}
