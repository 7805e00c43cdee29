package com.soldanix.oxygenspace.ui.equipment

import androidx.lifecycle.MutableLiveData

import com.zaltavik.internal.base.model.BaseModel
import com.soldanix.oxygenspace.domain.request.EquipmentNewRequest
import com.soldanix.oxygenspace.entity.EquipmentHotelNewBean

class EquipmentViewNewModel : BaseModel() {

    /**
     * This is created on the first getListData call and receives this model's mStateLiveData.
     */
    private val request: EquipmentNewRequest by lazy { EquipmentNewRequest(mStateLiveData) }

    val listData = MutableLiveData<EquipmentHotelNewBean>()

    /**
     * Each call loads the whole result into listData, with no paging.
     */
    fun getListData() {
        launch(block = {
            request.getPartnerListData(listData)
        })
    }


}
