/*
 * Holds room statistics for RoomFragment; getRoomStatistic runs a RoomRequest inside the base
 * launch block, and that request writes its result into roomStatisticData.
 */
package com.soldanix.oxygenspace.ui.room

import androidx.lifecycle.MutableLiveData
import com.zaltavik.internal.base.model.BaseModel
import com.soldanix.oxygenspace.domain.request.RoomRequest
import com.soldanix.oxygenspace.entity.RoomStatistic

class RoomViewModel : BaseModel() {

    /**
     * Built lazily on first use, and shares the base model's mStateLiveData.
     */
    private val request: RoomRequest by lazy { RoomRequest(mStateLiveData) }
    val roomStatisticData = MutableLiveData<RoomStatistic>()

    fun getRoomStatistic() {
        launch({
            request.getRoomStatistic(roomStatisticData)
        }, false, false, true)
    }

}
