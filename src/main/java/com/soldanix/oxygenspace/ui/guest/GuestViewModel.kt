/*
 * Holds the guest statistics LiveData. It loads the data through a GuestRequest that is created on
 * first use and shares this model's mStateLiveData.
 */
package com.soldanix.oxygenspace.ui.guest

import androidx.lifecycle.MutableLiveData
import com.zaltavik.internal.base.model.BaseModel
import com.soldanix.oxygenspace.domain.request.GuestRequest
import com.soldanix.oxygenspace.entity.GuestStatistic

class GuestViewModel : BaseModel() {

    private val request: GuestRequest by lazy { GuestRequest(mStateLiveData) }

    val guestStatisticData = MutableLiveData<GuestStatistic>()

    fun getGuestStatistic() {
        launch({
            // The request is handed guestStatisticData, which GuestFragment observes.
            request.getGuestStatistic(guestStatisticData)
        }, false, false, true)
    }
}
