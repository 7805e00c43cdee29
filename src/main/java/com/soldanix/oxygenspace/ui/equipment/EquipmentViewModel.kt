package com.soldanix.oxygenspace.ui.equipment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zaltavik.internal.base.model.BaseModel
import com.zaltavik.internal.base.state.ErrorState
import com.soldanix.oxygenspace.domain.request.EquipmentRequest
import com.soldanix.oxygenspace.entity.EquipmentListItemBean

class EquipmentViewModel : BaseModel() {

    private val request: EquipmentRequest by lazy { EquipmentRequest(mStateLiveData) }

    private val _listData = MutableLiveData<List<EquipmentListItemBean>>()
    val listData: LiveData<List<EquipmentListItemBean>> = _listData
    val tipsData = MutableLiveData<String>()
    var page = 1
    /**
     * A refresh restarts at page 1, and every other call moves forward one page before requesting,
     * so the first load must pass isRefresh = true to get page 1.
     */
    fun getListData(isRefresh: Boolean = false) {
        // Only a refresh, which asks for page 1, shows the loading view.
        launch(block = {
            if (isRefresh) {
                page = 1
            } else {
                page++
            }
            request.getListData(page, _listData, tipsData)
        }, isShowLoading = isRefresh, isNeedHandleError = false, isNeedSpecialHandleError = true, specialHandleError = { code: String?, msg: String? ->
            // A failed load more steps back, so the next one asks for the failed page again.
            if (!isRefresh) page--
            mStateLiveData.postValue(ErrorState(code = code, message = msg, type = ErrorState.errorTypeToast))
        })
    }
}
