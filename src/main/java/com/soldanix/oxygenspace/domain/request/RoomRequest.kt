/*
 * Fetches room statistics for the logged-in hotel. getRoomStatistic builds the parameters and
 * posts them as JSON to the room-statistics URL. It parses the reply into a RoomStatistic,
 * publishes that to the caller's LiveData, and then signals success on the shared state LiveData.
 */
package com.soldanix.oxygenspace.domain.request

import androidx.lifecycle.MutableLiveData
import com.zaltavik.internal.base.state.StateActionEvent
import com.zaltavik.internal.base.state.SuccessState
import com.zaltavik.network.BaseRequest
import com.zaltavik.network.BaseRequestParams
import com.zaltavik.network.RequestManager
import com.soldanix.oxygenspace.application.AppModelManager
import com.soldanix.oxygenspace.domain.url.RequestUrl
import com.soldanix.oxygenspace.entity.RoomStatistic
import rxhttp.RxHttp
import rxhttp.toParser

/**
 * 房间Request
 *
 */
class RoomRequest(private val mStateLiveData: MutableLiveData<StateActionEvent>?) :
        BaseRequest(mStateLiveData) {

    suspend fun getRoomStatistic(
        data: MutableLiveData<RoomStatistic>,
        ) {
        // With no login data, the hotelId sent is an empty string rather than being left out.
        val hotelId = AppModelManager.appModel.loginData?.hotelId ?: ""
        val params = BaseRequestParams.build()
                .add("hotelId", hotelId)
		var url = RequestUrl.Room.ROOM_STATISTIC
		
		
		var roomStatistic :RoomStatistic
		val postParam = params.paramValues
		// Body parameters are added only when present. Otherwise the request carries headers alone
		// and uses the headers-only parser.
		if(postParam != null && postParam.isNotEmpty()){
			
			val request = RxHttp.postJson(url)
			RequestManager.handleBaseUrl(request,null)
			val bodyRequest = request.addAll(postParam)
			val headers = params.headerValues
			 val postRequest = RequestManager.addHeader(bodyRequest,headers)
			 // await suspends until the parsed reply arrives. If it throws, nothing below runs, so
			 // neither LiveData is posted.
			 roomStatistic = postRequest.toParser(RoomStatisticWithParamsParser()).await()
		}else {
			val request = RxHttp.postJson(url)
			RequestManager.handleBaseUrl(request,null)
		 roomStatistic = RequestManager.addHeader(request,params.headerValues).toParser(
					RoomStatisticHeadersOnlyParser()
				).await()
		}
        // postValue hands the result to the main thread, so observers see it later rather than
        // inside this call.
        data.postValue(roomStatistic)

        mStateLiveData?.postValue(SuccessState)
    }
}
