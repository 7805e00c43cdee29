/*
 * Fetches starred hotels for the current index into starredHotelBeanList through HomeRequest,
 * which shares this model's mStateLiveData. Set index before calling; the loading indicator shows
 * only when index is 1, and failures are posted as toast-type ErrorState instead of the default
 * handling.
 */
package com.soldanix.oxygenspace.ui.hotel

import androidx.lifecycle.MutableLiveData
import com.zaltavik.internal.base.model.BaseModel
import com.zaltavik.internal.base.state.ErrorState
import com.soldanix.oxygenspace.domain.request.HomeRequest
import com.soldanix.oxygenspace.entity.StarredHotelBean

class StarredHotelListModel : BaseModel(){


    private val homeRequest: HomeRequest by lazy { HomeRequest(mStateLiveData) }


    var starredHotelBeanList = MutableLiveData<ArrayList<StarredHotelBean>>()

    var index = 1
    /**
     * 收藏列表
     */
    fun getStarredHotelList() {
        launch(
            { homeRequest.getStarredHotelList(index,starredHotelBeanList) },
            isShowLoading = index == 1
            ,isNeedHandleError = false, isNeedSpecialHandleError = true
            , specialHandleError = { errorCode, errorMsg -> mStateLiveData.postValue(ErrorState(code = errorCode, message = errorMsg, type = ErrorState.errorTypeToast)) }
        )
    }
}
