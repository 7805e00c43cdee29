/*
 * Loads the bill home page for a payee and login role with one JSON POST. It posts the parsed
 * BillBean to the caller's LiveData. It then sets the shared state LiveData to success when the
 * bean's detail list has entries, or to an empty-data error state otherwise.
 */
package com.soldanix.oxygenspace.domain.request

import androidx.lifecycle.MutableLiveData
import com.zaltavik.internal.base.state.ErrorState
import com.zaltavik.internal.base.state.StateActionEvent
import com.zaltavik.internal.base.state.SuccessState
import com.zaltavik.network.BaseRequest
import com.zaltavik.network.BaseRequestParams
import com.zaltavik.network.RequestManager
import com.zaltavik.network.parser.BaseResponseParser
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.domain.url.RequestUrl
import com.soldanix.oxygenspace.entity.BillBean
import com.soldanix.oxygenspace.global.binding.getString
import rxhttp.RxHttp
import rxhttp.toParser

/**
 * @Description: 获取应用油票首页
 */
class BillRequest(private val mStateLiveData: MutableLiveData<StateActionEvent>?) : BaseRequest(mStateLiveData) {

    /**
     * 首页油票
     */
    suspend fun billHome(
        payeeId: String,
        loginRole: Int,
        data: MutableLiveData<BillBean>
    ) {
        val params = BaseRequestParams.build()
            .add("payeeId", payeeId)
            .add("loginRole", loginRole)
        val postJson = RxHttp.postJson(RequestUrl.Bill.BILL_HOME)
        RequestManager.handleBaseUrl(postJson, null)
        val paramValues = params.getParamValues()
        // 有请求参数时一并提交，否则只带请求头
        val dataOrigin = if (!paramValues.isNullOrEmpty()) {
            RequestManager.addHeader(postJson.addAll(paramValues), params.getHeaderValues())
                .toParser(object : BaseResponseParser<BillBean>() {})
                .await()
        } else {
            RequestManager.addHeader(postJson, params.getHeaderValues())
                .toParser(object : BaseResponseParser<BillBean>() {})
                .await()
        }
        // The bean is posted even when its detail list is null or empty; only the posted state
        // differs.
        data.postValue(dataOrigin)
        // A null list counts as empty: a list of 0 items and a null list both lead to the
        // ErrorState branch.
        val notEmpty = !dataOrigin.detailList.isNullOrEmpty()
        if (notEmpty) {
            mStateLiveData?.postValue(SuccessState)
        } else {
            // Empty data is reported as an ErrorState of type errorTypeEmpty. It uses the no-data
            // text as both title and content and sets a reload button label. Code and message are
            // blank.
            mStateLiveData?.postValue(
                ErrorState(
                    iconId = R.drawable.ic_empty,
                    errorTitle = getString(R.string.no_data),
                    errorContent = getString(R.string.no_data),
                    retryBtnStr = getString(R.string.reload),
                    code = "", message = "",
                    type = ErrorState.errorTypeEmpty
                )
            )
        }
    }
}
