/*
 * Holds the list's filters and page number and runs the two revenue-detail requests in launch;
 * each request posts its page into earningsDetailList. Both paths show loading only on page 1 and
 * only a toast on later pages. Their errors skip the default handling and are posted as ErrorState
 * to mStateLiveData.
 */
package com.soldanix.oxygenspace.ui.earnings.detail

import androidx.lifecycle.MutableLiveData
import com.zaltavik.internal.base.model.BaseModel
import com.zaltavik.internal.base.state.ErrorState
import com.soldanix.oxygenspace.domain.request.EarningsRequest
import com.soldanix.oxygenspace.entity.EarningsDetailBean

class EarningsDetailListModel : BaseModel() {

    /**
     * Shares mStateLiveData so the request's states reach the same observers as this model's.
     */
    private val earningsRequest by lazy {
        EarningsRequest(mStateLiveData)
    }

    var hotelId: String? = ""


    /**
     * One-based page number; 1 marks a first load or refresh.
     */
    var index = 1
    var revenueType: String? = ""
    var cycle: String? = ""
    /**
     * Each value posted here is one page, not the whole list; the activity appends it.
     */
    var earningsDetailList = MutableLiveData<ArrayList<EarningsDetailBean>>()

    fun getHotelRevenueDetail(userId: String) {
        // With index 1, a loading indicator is shown; with index 3, the call shows no loading and
        // reports errors only as a toast.
        launch({
            hotelId?.let {
                earningsRequest.getHotelRevenueDetail(userId, it,createTime,index,revenueType,cycle,earningsDetailList)
            }
        }, isShowLoading = index == 1, isJustShowToast = index != 1, isNeedHandleError = false, isNeedSpecialHandleError = true, specialHandleError = { code, msg ->
            mStateLiveData.postValue(ErrorState(code = code, message = msg))

        })
    }
    var createTime: String? = ""
    fun getPartnerRevenueDetail(userId: String) {
        launch({
            // The partner request also takes hotelId as its second argument and sends no
            // revenueType or cycle.
            hotelId?.let {
                earningsRequest.getPartnerRevenueDetail(userId, it,createTime,index, earningsDetailList)
            }
        }, isShowLoading = index == 1, isJustShowToast = index != 1, isNeedHandleError = false, isNeedSpecialHandleError = true, specialHandleError = { code, msg ->
            mStateLiveData.postValue(ErrorState(code = code, message = msg))

        })
    }
}
