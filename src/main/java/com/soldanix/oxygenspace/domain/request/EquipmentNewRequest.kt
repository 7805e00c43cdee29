/*
 * Fetches the device list for the equipment screen and reports both the data and a page state
 * through LiveData. getPartnerListData posts an empty parameter set as JSON to the device
 * endpoint, with the base URL and headers applied, and awaits a parsed EquipmentHotelNewBean. It
 * then hands that result to the caller's LiveData and posts either an empty-data ErrorState or
 * SuccessState to the shared state LiveData.
 */
package com.soldanix.oxygenspace.domain.request

import androidx.lifecycle.MutableLiveData
import com.zaltavik.internal.base.state.ErrorState
import com.zaltavik.internal.base.state.StateActionEvent
import com.zaltavik.internal.base.state.SuccessState
import com.zaltavik.network.BaseRequest
import com.zaltavik.network.BaseRequestParams
import com.zaltavik.network.RequestManager
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.domain.url.RequestUrl
import com.soldanix.oxygenspace.entity.EquipmentHotelNewBean
import com.soldanix.oxygenspace.global.binding.getString
import rxhttp.RxHttp
import rxhttp.toParser

class EquipmentNewRequest(private val mStateLiveData : MutableLiveData<StateActionEvent>?) : BaseRequest(mStateLiveData){
    /**
     * Must run inside a coroutine because await suspends. listData receives the result even when
     * it has no items, before the state is chosen.
     */
    suspend fun getPartnerListData(listData : MutableLiveData<EquipmentHotelNewBean>){
       val params = BaseRequestParams.build()
        val postJson = RxHttp.postJson(RequestUrl.Equipment.GET_DEVICE_BY_CRM_USERID)
        RequestManager.handleBaseUrl(postJson, null)
        val paramValues = params.getParamValues()
        // No parameters are added to params, so both branches depend on what getParamValues
        // returns. An empty result sends the bare post with PartnerListHeadersOnlyParser.
        val data = if(paramValues.isNullOrEmpty()){
            RequestManager.addHeader(
                postJson, params.getHeaderValues()
            ).toParser<EquipmentHotelNewBean>(PartnerListHeadersOnlyParser()).await()
        }else{
            RequestManager.addHeader(
                postJson.addAll(paramValues), params.getHeaderValues()
            ).toParser<EquipmentHotelNewBean>(PartnerListWithParamsParser()).await()
        }
        listData.postValue(data)
        // A null list and a list with zero items both count as empty.
        if(data.list.isNullOrEmpty()){
            // No devices: show the empty-data state with a reload button
            mStateLiveData?.postValue(ErrorState(code = "", message = "" , errorTitle = getString(R.string.no_data), errorContent = getString(R.string.no_data), retryBtnStr = getString(R.string.reload), iconId = R.drawable.ic_empty, type = ErrorState.errorTypeEmpty))
        }else{
            mStateLiveData?.postValue(SuccessState)
        }
    }
}
