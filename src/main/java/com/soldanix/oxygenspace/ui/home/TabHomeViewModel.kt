/*
 * Keeps the home tab's data for the screen: platform information, earnings, menu, avatar URL and
 * the current menu list. Each fetch method hands work to BaseModel's launch, which runs a
 * HomeRequest call that writes its result into the matching MutableLiveData. The screen observes
 * those LiveData fields. All calls share one HomeRequest.
 */
package com.soldanix.oxygenspace.ui.home

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.zaltavik.internal.base.model.BaseModel
import com.soldanix.oxygenspace.domain.request.HomeRequest
import com.soldanix.oxygenspace.entity.HomeEarningsBean
import com.soldanix.oxygenspace.entity.HomeMenuBean
import com.soldanix.oxygenspace.entity.MenuBean
import com.soldanix.oxygenspace.entity.PlatformInformationBean

class TabHomeViewModel : BaseModel() {

    var headUrl: ObservableField<String> = ObservableField()
    /**
     * Built on first use, so mStateLiveData is passed to the request only when the first fetch or
     * page query runs.
     */
    private val homeRequest by lazy { HomeRequest(mStateLiveData) }
    var platformInformationBeanList = MutableLiveData<ArrayList<PlatformInformationBean>>()
    var homeEarningsBean = MutableLiveData<HomeEarningsBean>()
    var homeMenuBean = MutableLiveData<HomeMenuBean>()
    var currentMenu: ArrayList<MenuBean> = arrayListOf()


    fun getCurrentPage(): Int {
        // The page number is tracked inside HomeRequest, so it reflects the latest paged call.
        return homeRequest.pageInformation
    }

    /**
     * isRefresh is passed through so the request can decide whether to restart paging.
     */
    fun getPlatformInformation(isRefresh: Boolean) {
        launch({
            homeRequest.getPlatformInformation(
                isRefresh,
                data = platformInformationBeanList
            )
        })
    }

    fun getHomeEarnings(payeeId: String, revenueRole: String) {
        launch({
            homeRequest.getHomeEarnings(
                payeeId, revenueRole,
                data = homeEarningsBean
            )
        })
    }

    fun getHomeMenu() {
        launch({
            homeRequest.getHomeMenu(
                data = homeMenuBean
            )
        })
    }


}
