/*
 * Loads the home screen's data: a paged platform-information list, the menu, earnings and the
 * starred-hotel list. Each suspend method builds its parameters, resolves the base URL, attaches
 * parameters and headers, and awaits a parsed response. The result goes into the LiveData the
 * caller passes in, and only then is a state posted to the shared mStateLiveData. The last method
 * posts an ErrorState instead when its list comes back null or empty. Only getPlatformInformation
 * reads or writes pageInformation.
 */
package com.soldanix.oxygenspace.domain.request

import androidx.lifecycle.MutableLiveData
import com.zaltavik.internal.base.state.ErrorState
import com.zaltavik.internal.base.state.StateActionEvent
import com.zaltavik.internal.base.state.SuccessState
import com.zaltavik.network.BaseRequest
import com.zaltavik.network.BaseRequestParams
import com.zaltavik.network.RequestManager
import com.zaltavik.network.parser.BaseResponseParser
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.domain.url.RequestUrl
import com.soldanix.oxygenspace.entity.HomeEarningsBean
import com.soldanix.oxygenspace.entity.HomeMenuBean
import com.soldanix.oxygenspace.entity.LoginData
import com.soldanix.oxygenspace.entity.PageBean
import com.soldanix.oxygenspace.entity.PlatformInformationBean
import com.soldanix.oxygenspace.entity.StarredHotelBean
import com.soldanix.oxygenspace.global.binding.getString
import com.soldanix.oxygenspace.global.config.AppConstant
import com.soldanix.oxygenspace.global.config.Configs
import com.soldanix.oxygenspace.global.utils.LoginInfoUtils
import rxhttp.RxHttp
import rxhttp.toParser

/**
 * 首页网络请求类
 */
class HomeRequest(private val mStateLiveData: MutableLiveData<StateActionEvent>?) : BaseRequest(mStateLiveData) {
    /**
     * Last platform-information page index that loaded. It starts at 1, so a load-more before any
     * refresh asks for page 2.
     */
    var pageInformation = 1

    //平台信息
    suspend fun getPlatformInformation(
        isRefresh: Boolean,
        data: MutableLiveData<ArrayList<PlatformInformationBean>>
    ) {
        val params = BaseRequestParams.build()
        // A refresh asks for page 1, any other call for the page after the one loaded last. The
        // page is kept once it has loaded, so a failed load more asks for it again.
        val index = if (isRefresh) {
            1
        } else {
            pageInformation + 1
        }
        val page = PageBean(
            index = index,
            paging = true,
            size = AppConstant.ROWS
        )
        params.add("page", page)

        // 当前身份为 2 时 role 传 12，否则传 1
        val userInfoBean = LoginInfoUtils.getUserInfoBean(LoginData::class.java)
        // If no user info is stored, userInfoBean is null, the comparison fails and role 1 is
        // sent.
        if (userInfoBean?.currentIdentity == AppConstant.Identity.HOTEL) {
            params.add("role", 12)
        } else {
            params.add("role", 1)
        }
        val postJson = RxHttp.postJson(RequestUrl.Home.INFORMATION_PLATFORM)
        RequestManager.handleBaseUrl(postJson, null)
        val paramValues = params.getParamValues()
        // The body is attached only when there are parameter values; otherwise the request carries
        // just the headers.
        val http = if (!paramValues.isNullOrEmpty()) {
            RequestManager.addHeader(postJson.addAll(paramValues), params.getHeaderValues())
        } else {
            RequestManager.addHeader(postJson, params.getHeaderValues())
        }
        val dataOrigin = http
            .toParser(object : BaseResponseParser<ArrayList<PlatformInformationBean>>() {}).await()
        // The index is stored before posting, so observers of data already see the new page
        // number.
        pageInformation = index
        data.postValue(dataOrigin)
        mStateLiveData?.postValue(SuccessState)
    }

    //首页菜单
    suspend fun getHomeMenu(data: MutableLiveData<HomeMenuBean>) {
        val getParams = RxHttp.get(RequestUrl.Home.HOME_MENU)
        RequestManager.handleBaseUrl(getParams, null)
        val dataOrigin = RequestManager.addHeader(getParams, null)
            .toParser(object : BaseResponseParser<HomeMenuBean>() {}).await()
        // The posted menu is rebuilt from empty lists rather than reusing the response. A null
        // response or null lists therefore post an empty menu instead of null, and unknown types
        // are dropped.
        val temp = HomeMenuBean(ArrayList(), ArrayList())
        dataOrigin?.hotel_list?.forEach {
            if (isHotelType(it.type)) {
                temp.hotel_list.add(it)
            }
        }
        dataOrigin?.partner_list?.forEach {
            if (isPartnerType(it.type)) {
                temp.partner_list.add(it)
            }
        }
        data.postValue(temp)
        mStateLiveData?.postValue(SuccessState)
    }

    /**
     * Filters hotel_list entries. A null type matches no branch and is dropped. EARNINGS is
     * accepted here and by isPartnerType, so it can appear in both lists.
     */
    private fun isHotelType(type: String?): Boolean {
        return when (type) {
            Configs.HomeMenuType.EARNINGS,
            Configs.HomeMenuType.ROOM,
            Configs.HomeMenuType.GUEST
            -> true
            else -> false
        }
    }

    /**
     * Filters partner_list entries. An item of type ROOM is dropped here even though isHotelType
     * would keep it.
     */
    private fun isPartnerType(type: String?): Boolean {
        return when (type) {
            Configs.HomeMenuType.STARRED_HOTEL,
            Configs.HomeMenuType.DEVICE,
            Configs.HomeMenuType.EARNINGS
            -> true
            else -> false
        }
    }

    //首页费用
    suspend fun getHomeEarnings(
        payeeId: String?,
        revenueRole: String?,
        data: MutableLiveData<HomeEarningsBean>
    ) {
        val params = BaseRequestParams.build()
        params.add("payeeId", payeeId).add("revenueRole", revenueRole)
        // loginRole is sent only when user info is stored; without it the request goes out with
        // payeeId and revenueRole only.
        LoginInfoUtils.getUserInfoBean(LoginData::class.java)?.let {
            params.add("loginRole", it.currentIdentity)
        }
        val postJson = RxHttp.postJson(RequestUrl.Home.HOME_EARNINGS)
        RequestManager.handleBaseUrl(postJson, null)
        val paramValues = params.getParamValues()
        val http = if (!paramValues.isNullOrEmpty()) {
            RequestManager.addHeader(postJson.addAll(paramValues), params.getHeaderValues())
        } else {
            RequestManager.addHeader(postJson, params.getHeaderValues())
        }
        val dataOrigin = http
            .toParser(object : BaseResponseParser<HomeEarningsBean>() {}).await()
        data.postValue(dataOrigin)
        mStateLiveData?.postValue(SuccessState)
    }

    //加星酒店
    suspend fun getStarredHotelList(index: Int, data: MutableLiveData<ArrayList<StarredHotelBean>>) {
        val params = BaseRequestParams.build()
        // An index of 0 sends no page object at all. Any other index requests that page with size
        // 10240, which in practice fetches the whole list in one page.
        if (index != 0) {
            val page = PageBean(
                index = index,
                paging = true,
                size = 10240
            )
            params.add("page", page)
        }
        val postJson = RxHttp.postJson(RequestUrl.Home.STARRED_HOTEL)
        RequestManager.handleBaseUrl(postJson, null)
        val paramValues = params.getParamValues()
        val http = if (!paramValues.isNullOrEmpty()) {
            RequestManager.addHeader(postJson.addAll(paramValues), params.getHeaderValues())
        } else {
            RequestManager.addHeader(postJson, params.getHeaderValues())
        }
        val dataOrigin = http
            .toParser(object : BaseResponseParser<ArrayList<StarredHotelBean>>() {}).await()
        // A null or empty list posts nothing to data, so observers keep the previous list and only
        // the state changes.
        if (dataOrigin?.isNotEmpty() == true) {
            data.postValue(dataOrigin)
            mStateLiveData?.postValue(SuccessState)
        } else {
            // Index 1 gives errorTypeEmpty; any other index, including 0 and 2, gives
            // errorTypeToast. For example, an empty reply to index 2 leaves the loaded list on
            // screen and only raises the toast type.
            val type = if (index == 1) {
                ErrorState.errorTypeEmpty
            } else {
                ErrorState.errorTypeToast
            }
            // The code and message are empty strings, while the title and content both use the
            // no_data text and the retry button uses the reload text.
            mStateLiveData?.postValue(
                ErrorState(
                    code = "", message = "",
                    errorTitle = getString(R.string.no_data),
                    errorContent = getString(R.string.no_data),
                    retryBtnStr = getString(R.string.reload),
                    iconId = R.drawable.ic_empty,
                    type = type
                )
            )
        }
    }

}
