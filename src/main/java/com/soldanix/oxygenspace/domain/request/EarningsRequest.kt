/*
 * Fetches earnings totals and paged earnings details for partner and hotel screens, then publishes
 * the parsed data and a view state through LiveData. Each of the four suspend methods takes the
 * same path: it builds a parameter set, creates a JSON POST, lets RequestManager apply the base
 * URL and headers, and awaits a BaseResponseParser result. The totals methods always post the
 * parsed bean, then report an empty state when its detail list is null or empty. The detail
 * methods post data only for non-empty pages. The nullable mStateLiveData passed to the
 * constructor receives SuccessState or ErrorState after every completed request.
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
import com.zaltavik.utils.StringUtils
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.domain.url.RequestUrl
import com.soldanix.oxygenspace.entity.EarningsDetailBean
import com.soldanix.oxygenspace.entity.LoginData
import com.soldanix.oxygenspace.entity.Page
import com.soldanix.oxygenspace.entity.TotalEarningsBean
import com.soldanix.oxygenspace.global.binding.getString
import com.soldanix.oxygenspace.global.config.AppConstant
import com.soldanix.oxygenspace.global.utils.LoginInfoUtils
import rxhttp.RxHttp
import rxhttp.toParser

/**
 * Describe :收益界面请求
 */
class EarningsRequest(private val mStateLiveData: MutableLiveData<StateActionEvent>?) :
    BaseRequest(mStateLiveData) {

    /**
     * queryRange is added as given, even when null, while createTime is sent only when it has
     * content.
     */
    suspend fun getPartnerRevenue(userId :String?,createTime:String?,queryRange:String?, data: MutableLiveData<TotalEarningsBean>) {
        val params = BaseRequestParams.build()
        params.add("userId",userId)
        params.add("queryRange",queryRange)
        // loginRole is sent only when a stored LoginData has a non-null currentIdentity; otherwise
        // the request goes out without that key.
        LoginInfoUtils.getUserInfoBean(LoginData::class.java)?.currentIdentity?.let { params.add("loginRole", it) }
        // An empty createTime is treated like null and leaves the key out, so "" never reaches the
        // server as a filter.
        if (!createTime.isNullOrEmpty()){
            params.add("createTime",createTime)
        }
        val url = RequestUrl.Earnings.PARTNER_REVENUE
        val postJson = RxHttp.postJson(url)
        // The base URL is resolved on the bare request before parameters and headers are attached
        // to it.
        RequestManager.handleBaseUrl(postJson, null)
        val paramValues = params.getParamValues()
        // When getParamValues returns null or an empty map, addAll is skipped and only headers are
        // attached; both branches parse the same type. If await throws, the method exits before
        // posting either data or a state.
        val result = if (!paramValues.isNullOrEmpty()) {
            RequestManager.addHeader(postJson.addAll(paramValues), params.getHeaderValues())
                .toParser(object : BaseResponseParser<TotalEarningsBean>() {}).await()
        } else {
            RequestManager.addHeader(postJson, params.getHeaderValues())
                .toParser(object : BaseResponseParser<TotalEarningsBean>() {}).await()
        }
        // Totals are posted before the emptiness check, so observers still receive the summary
        // bean when its detail list is empty.
        data.postValue(result)
        // The empty state depends on the detail list, not on the bean itself. For example, a bean
        // whose detail is an empty list is posted to data first, and then ErrorState is posted as
        // well.
        if (result.detail.isNullOrEmpty()){
            mStateLiveData?.postValue(
                ErrorState(
                    iconId = R.drawable.ic_empty,
                    code = "", message = "", errorTitle = getString(R.string.no_data),
                    errorContent = getString(R.string.no_data),
                    type = ErrorState.errorTypeEmpty,
                    retryBtnStr = getString(R.string.reload)
                )
            )
        }else{
            mStateLiveData?.postValue(SuccessState)
        }
    }

    /**
     * This follows the same flow as the partner totals, but it sends cycle instead of queryRange,
     * and it adds cycle even when it is null.
     */
    suspend fun getHotelRevenue(userId :String?,createTime:String?,cycle :String?, data: MutableLiveData<TotalEarningsBean>) {
        val params = BaseRequestParams.build()
        params.add("userId",userId)
        LoginInfoUtils.getUserInfoBean(LoginData::class.java)?.currentIdentity?.let { params.add("loginRole", it) }
        if (!createTime.isNullOrEmpty()){
            params.add("createTime",createTime)
        }
        params.add("cycle",cycle)
        val url = RequestUrl.Earnings.HOTEL_REVENUE
        val postJson = RxHttp.postJson(url)
        RequestManager.handleBaseUrl(postJson, null)
        val paramValues = params.getParamValues()
        val result = if (!paramValues.isNullOrEmpty()) {
            RequestManager.addHeader(postJson.addAll(paramValues), params.getHeaderValues())
                .toParser(object : BaseResponseParser<TotalEarningsBean>() {}).await()
        } else {
            RequestManager.addHeader(postJson, params.getHeaderValues())
                .toParser(object : BaseResponseParser<TotalEarningsBean>() {}).await()
        }
        data.postValue(result)
        if (result.detail.isNullOrEmpty()){
            mStateLiveData?.postValue(
                ErrorState(
                    iconId = R.drawable.ic_empty,
                    code = "", message = "", errorTitle = getString(R.string.no_data),
                    errorContent = getString(R.string.no_data),
                    type = ErrorState.errorTypeEmpty,
                    retryBtnStr = getString(R.string.reload)
                )
            )
        }else{
            mStateLiveData?.postValue(SuccessState)
        }
    }

    /**
     * index is the page number sent inside Page together with AppConstant.ROWS as the page size.
     * The branch below treats index 1 as the first page.
     */
    suspend fun getPartnerRevenueDetail(userId :String?,hotelId:String?,createTime:String?,index:Int, data: MutableLiveData<ArrayList<EarningsDetailBean>>) {
        val params = BaseRequestParams.build().add("userId",userId)
            .add("hotelId",hotelId).add("page",Page(index,AppConstant.ROWS,true))
        // The emptiness test here uses StringUtils.isEmpty, while the totals methods use
        // isNullOrEmpty.
        if (!StringUtils.isEmpty(createTime)){
            params.add("createTime",createTime!!)
        }
        LoginInfoUtils.getUserInfoBean(LoginData::class.java)?.currentIdentity?.let { params.add("loginRole", it) }
        val url = RequestUrl.Earnings.PARTNER_REVENUE_DETAIL
        val postJson = RxHttp.postJson(url)
        RequestManager.handleBaseUrl(postJson, null)
        val paramValues = params.getParamValues()
        val result = if (!paramValues.isNullOrEmpty()) {
            RequestManager.addHeader(postJson.addAll(paramValues), params.getHeaderValues())
                .toParser(object : BaseResponseParser<ArrayList<EarningsDetailBean>>() {}).await()
        } else {
            RequestManager.addHeader(postJson, params.getHeaderValues())
                .toParser(object : BaseResponseParser<ArrayList<EarningsDetailBean>>() {}).await()
        }
        // Only page 1 reports error type 3, the same type the total requests use. Any later empty
        // page reports 1, so a caller can tell an empty first page from running out of pages.
        if (result.isNullOrEmpty()){
            // Unlike the totals methods, this ErrorState also fills message with the no-data text.
            mStateLiveData?.postValue(
                ErrorState(
                    iconId = R.drawable.ic_empty,
                    code = "", message = getString(R.string.no_data), errorTitle = getString(R.string.no_data),
                    errorContent = getString(R.string.no_data),
                    type = if (index==1) ErrorState.errorTypeEmpty else ErrorState.errorTypeToast,
                    retryBtnStr = getString(R.string.reload)
                )
            )
        }else{
            // Data is posted only for a non-empty page, so after an empty page data keeps whatever
            // list it held before.
            data.postValue(result)
            mStateLiveData?.postValue(SuccessState)
        }
    }

    suspend fun getHotelRevenueDetail(userId :String?,hotelId:String?,createTime:String?,index:Int,revenueType:String?,cycle:String?, data: MutableLiveData<ArrayList<EarningsDetailBean>>) {
        // The hotelId argument is sent under the key deviceId. revenueType and cycle fall back to
        // "" when null, while userId is passed through as given.
        val params = BaseRequestParams.build().add("userId",userId)
            .add("deviceId",hotelId).add("page",Page(index,AppConstant.ROWS,true)).add("revenueType",revenueType?:"").add("cycle",cycle?:"")
        if (!StringUtils.isEmpty(createTime)){
            params.add("createTime",createTime!!)
        }
        LoginInfoUtils.getUserInfoBean(LoginData::class.java)?.currentIdentity?.let { params.add("loginRole", it) }
        val url = RequestUrl.Earnings.HOTEL_REVENUE_DETAIL
        val postJson = RxHttp.postJson(url)
        RequestManager.handleBaseUrl(postJson, null)
        val paramValues = params.getParamValues()
        val result = if (!paramValues.isNullOrEmpty()) {
            RequestManager.addHeader(postJson.addAll(paramValues), params.getHeaderValues())
                .toParser(object : BaseResponseParser<ArrayList<EarningsDetailBean>>() {}).await()
        } else {
            RequestManager.addHeader(postJson, params.getHeaderValues())
                .toParser(object : BaseResponseParser<ArrayList<EarningsDetailBean>>() {}).await()
        }
        // Same paging rule as partner details: index 1 gives error type 3, any later index gives 1.
        if (result.isNullOrEmpty()){
            mStateLiveData?.postValue(
                ErrorState(
                    iconId = R.drawable.ic_empty,
                    code = "", message = getString(R.string.no_data), errorTitle = getString(R.string.no_data),
                    errorContent = getString(R.string.no_data),
                    type = if (index==1) ErrorState.errorTypeEmpty else ErrorState.errorTypeToast,
                    retryBtnStr = getString(R.string.reload)
                )
            )
        }else{
            // As with partner details, an empty result leaves data unchanged and only the error
            // state is posted.
            data.postValue(result)
            mStateLiveData?.postValue(SuccessState)
        }
    }
}
