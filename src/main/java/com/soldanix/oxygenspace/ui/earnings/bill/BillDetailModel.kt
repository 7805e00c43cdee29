/*
 * Loads one bill's details and confirms that bill for the logged-in payee, posting each result
 * into its own LiveData for the screen to observe. Both calls run inside BaseModel's launch and go
 * through one shared BillDetailRequest. That request is given mStateLiveData and is passed the
 * matching LiveData as its target.
 */
package com.soldanix.oxygenspace.ui.earnings.bill

import androidx.lifecycle.MutableLiveData

import com.zaltavik.internal.base.model.BaseModel
import com.soldanix.oxygenspace.application.AppModelManager
import com.soldanix.oxygenspace.domain.request.BillDetailRequest
import com.soldanix.oxygenspace.entity.BillDetailBean

/**
 * 账单明细
 */
class BillDetailModel : BaseModel() {

    //账单明细
    val billDetailData: MutableLiveData<BillDetailBean> = MutableLiveData()
    //账单确认
    val billConfirmData: MutableLiveData<Any> = MutableLiveData()

    /**
     * Built on first use, so both calls share one request tied to this model's mStateLiveData.
     */
    private val request by lazy { BillDetailRequest(mStateLiveData) }

    /**
     * 账单明细
     */
    fun billDetail(revenueBillId: String) {
        launch({
            val loginData = AppModelManager.appModel.loginData
            // With no login data, the payee id falls back to an empty string, and the request is
            // still sent rather than skipped.
            val payeeId = loginData?.id ?: ""
            request.billDetail(payeeId, revenueBillId, billDetailData)
        })
    }

    /**
     * 账单确认
     */
    fun billConfirm(revenueBillId: String) {
        launch({
            val loginData = AppModelManager.appModel.loginData
            val payeeId = loginData?.id ?: ""
            request.billConfirm(payeeId, revenueBillId, billConfirmData)
        })
    }
}
