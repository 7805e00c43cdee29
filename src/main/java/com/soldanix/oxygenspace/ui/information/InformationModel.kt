/*
 * Fetches one information item by id through InformationRequest, which shares this model's
 * mStateLiveData, and publishes it to infomationData. The activity observes that LiveData through
 * getInfomationData, and request errors are left to the base model's default handling.
 */
package com.soldanix.oxygenspace.ui.information

import androidx.lifecycle.MutableLiveData
import com.zaltavik.internal.base.model.BaseModel
import com.soldanix.oxygenspace.domain.request.InformationRequest
import com.soldanix.oxygenspace.entity.Information

class InformationModel : BaseModel(){
    private val request: InformationRequest by lazy { InformationRequest(mStateLiveData) }

    private val infomationData = MutableLiveData<Information>()

    fun getInfomationData():MutableLiveData<Information>{
        return infomationData
    }

    fun getInformationData(id:String){
        launch({request.getInformationDetail(id,infomationData)},isNeedHandleError = true)
    }

}
