/*
 * Loads one hotel's detail through a lazily built HotelRequest that shares mStateLiveData. The
 * result is published to hotelData, and a loading indicator is shown during the request.
 */
package com.soldanix.oxygenspace.ui.hotel

import androidx.lifecycle.MutableLiveData

import com.zaltavik.internal.base.model.BaseModel
import com.soldanix.oxygenspace.domain.request.HotelRequest
import com.soldanix.oxygenspace.entity.HotelDetail

class HotelDetailModel : BaseModel() {

    private val request by lazy { HotelRequest(mStateLiveData) }

    val hotelData = MutableLiveData<HotelDetail>()

    fun getHotelData(id: String) {
        launch({
            request.getHotelDetail(id, hotelData)
        }, isShowLoading = true)
    }
}
