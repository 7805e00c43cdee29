/*
 * Handles the equipment screens' network calls. One call posts a repair-status update with
 * optional uploaded images; the others load either a partner's hotel list or an owner's paged room
 * list. Each request builds a BaseRequestParams and posts it as JSON through RxHttp, after
 * RequestManager applies the base URL and headers, then parses the reply with BaseResponseParser.
 * Results go to LiveData supplied by the caller, and success or empty/error states go to the
 * shared mStateLiveData. getListData is the entry point for lists and picks the branch from the
 * logged-in identity.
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
import com.luck.picture.lib.entity.LocalMedia
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.application.AppModelManager
import com.soldanix.oxygenspace.domain.url.RequestUrl
import com.soldanix.oxygenspace.entity.DeviceNumBean
import com.soldanix.oxygenspace.entity.EquipmentHotelBean
import com.soldanix.oxygenspace.entity.EquipmentListItemBean
import com.soldanix.oxygenspace.entity.EquipmentRoomBean
import com.soldanix.oxygenspace.entity.ImageListItemBean
import com.soldanix.oxygenspace.entity.PageBean
import com.soldanix.oxygenspace.global.binding.getString
import com.soldanix.oxygenspace.global.config.AppConstant
import com.soldanix.oxygenspace.global.utils.ImageUploadUtils

import rxhttp.RxHttp
import rxhttp.toParser
import rxhttp.tryAwait

/**
 * The state LiveData is shared with BaseRequest, and the update and list methods report
 * SuccessState or ErrorState through it.
 */
class EquipmentRequest(private val mStateLiveData: MutableLiveData<StateActionEvent>) :
    BaseRequest(mStateLiveData) {

    suspend fun updateRepairStatus(
        content: String,
        fileList: List<LocalMedia>?,
        id: String,
        updateStatus: MutableLiveData<Any?>,
    ) {
        // The status field is always sent as the fixed value 2, and desp carries the caller's
        // text.
        val params = BaseRequestParams
            .build()
            .add("desp", content)
            .add("id", id)
            .add("status", 2)

        // A null or empty file list skips uploading, so the update is sent without an imageList
        // field.
        if (fileList != null && fileList.isNotEmpty()) {
            val imageList = arrayListOf<ImageListItemBean>()

            // upLoadImages fills imageList in place and returns overall success, and the list is
            // added to params only when that is true.
            val upLoadSuccess = ImageUploadUtils.upLoadImages(fileList, imageList)
            if (!upLoadSuccess) {
                mStateLiveData?.postValue(
                    ErrorState(
                        code = "",
                        message = getString(R.string.upload_image_fail)
                    )
                )
                // Returning here sends no update request and never posts updateStatus, so the
                // caller sees only the error state.
                return
            }
            params.add("imageList", imageList)
        }
        val postJson = RxHttp.postJson(RequestUrl.Equipment.UPDATE_REPAIR_STATUS)
        RequestManager.handleBaseUrl(postJson, null)
        val paramValues = params.getParamValues()
        // The params are only added to the body when there are any
        val result = if (!paramValues.isNullOrEmpty()) {
            // RxHttp's await suspends until the parsed response arrives and throws on a failed
            // request, so the two posts below run only on success.
            RequestManager.addHeader(postJson.addAll(paramValues), params.getHeaderValues())
                .toParser(object : BaseResponseParser<Any>() {})
                .await()
        } else {
            RequestManager.addHeader(postJson, params.getHeaderValues())
                .toParser(object : BaseResponseParser<Any>() {})
                .await()
        }
        // updateStatus receives the parsed body as an untyped value, posted before SuccessState.
        updateStatus.postValue(result)
        mStateLiveData?.postValue(SuccessState)
    }

    suspend fun getListData(
        index: Int,
        listData: MutableLiveData<List<EquipmentListItemBean>>,
        tipsData: MutableLiveData<String>,
    ) {
        // A null loginData does not match PARTNER, so it falls through to the owner branch with an
        // empty hotel id.
        val loginData = AppModelManager.appModel.loginData
        if (loginData?.currentIdentity == AppConstant.Identity.PARTNER) {
            // buddy
            getPartnerListData(loginData.id ?: "", listData, tipsData)
        } else {
            // owner
            val hotelId = loginData?.hotelId ?: ""
            // The count tip is refreshed only for the first page, and it is awaited before the
            // room request. For example, index 1 makes two requests in sequence, while index 2
            // makes only the room request.
            if (index == 1) {
                getDeviceNum(hotelId, tipsData)
            }
            getHotelListData(index, hotelId, listData)
        }
    }

    private suspend fun getPartnerListData(
        crmUserId: String,
        listData: MutableLiveData<List<EquipmentListItemBean>>,
        tipsData: MutableLiveData<String>,
    ) {
        // Partner hotels are requested with paging disabled, so this branch ignores index and
        // loads the whole list in one request.
        val params = BaseRequestParams
            .build()
            .add("crmUserId", crmUserId)
            .add("page", PageBean(paging = false))

        val postJson = RxHttp.postJson(RequestUrl.Equipment.GET_HOTEL_BY_CRM_USERID)
        RequestManager.handleBaseUrl(postJson, null)
        val paramValues = params.getParamValues()
        val result = if (!paramValues.isNullOrEmpty()) {
            RequestManager.addHeader(postJson.addAll(paramValues), params.getHeaderValues())
                .toParser(object : BaseResponseParser<List<EquipmentHotelBean>>() {})
                .await()
        } else {
            RequestManager.addHeader(postJson, params.getHeaderValues())
                .toParser(object : BaseResponseParser<List<EquipmentHotelBean>>() {})
                .await()
        }
        // A null or empty response posts the full-screen empty state with a reload button, and
        // listData and tipsData are left unchanged.
        if (result.isNullOrEmpty()) {
            mStateLiveData?.postValue(
                ErrorState(
                    code = "", message = "",
                    errorTitle = getString(R.string.no_data),
                    iconId = R.drawable.ic_empty,
                    retryBtnStr = getString(R.string.reload),
                    errorContent = getString(R.string.no_data),
                    type = ErrorState.errorTypeEmpty
                )
            )
        } else {
            // roomNum sums oxygenRoomNum over all hotels. For example, hotels with 3 and 5 rooms
            // give a tip formatted with 8 and 2.
            var roomNum = 0
            val list = arrayListOf<EquipmentListItemBean>()
            result.forEach {
                roomNum += it.oxygenRoomNum
                // Each hotel is wrapped as a TYPE_PARTNER item, while getHotelListData wraps rooms
                // as TYPE_HOTEL.
                val bean = EquipmentListItemBean(EquipmentListItemBean.TYPE_PARTNER)
                bean.equipmentHotelBean = it
                list.add(bean)
            }
            listData.postValue(list)
            tipsData.postValue(
                getString(
                    R.string.equipment_partner_tips,
                    roomNum,
                    result.size
                )
            )
            mStateLiveData?.postValue(SuccessState)
        }
    }

    private suspend fun getHotelListData(
        index: Int,
        hotelId: String,
        listData: MutableLiveData<List<EquipmentListItemBean>>,
    ) {
        // PageBean(index) carries the requested page number taken directly from the caller's
        // index.
        val params = BaseRequestParams
            .build()
            .add("page", PageBean(index))
            .add("hotelId", hotelId)
        val list = arrayListOf<EquipmentListItemBean>()
        val postJson = RxHttp.postJson(RequestUrl.Equipment.GET_ROOM_BY_HOTELID)
        RequestManager.handleBaseUrl(postJson, null)
        val paramValues = params.getParamValues()
        val result = if (!paramValues.isNullOrEmpty()) {
            RequestManager.addHeader(postJson.addAll(paramValues), params.getHeaderValues())
                .toParser(object : BaseResponseParser<List<EquipmentRoomBean>>() {})
                .await()
        } else {
            RequestManager.addHeader(postJson, params.getHeaderValues())
                .toParser(object : BaseResponseParser<List<EquipmentRoomBean>>() {})
                .await()
        }
        // An empty first page uses errorTypeEmpty, but an empty later page, such as index 3 after
        // the data runs out, uses errorTypeToast instead.
        if (result.isNullOrEmpty()) {
            mStateLiveData?.postValue(
                ErrorState(
                    code = "", message = "",
                    errorTitle = getString(R.string.no_data),
                    iconId = R.drawable.ic_empty,
                    retryBtnStr = getString(R.string.reload),
                    errorContent = getString(R.string.no_data),
                    type = if (index == 1) ErrorState.errorTypeEmpty else ErrorState.errorTypeToast
                )
            )
        } else {
            result.forEach {
                val bean = EquipmentListItemBean(EquipmentListItemBean.TYPE_HOTEL)
                bean.equipmentRoomBean = it
                list.add(bean)
            }
            // listData receives only this page's items, not a list accumulated across pages.
            listData.postValue(list)
            mStateLiveData?.postValue(SuccessState)
        }
    }

    /**
     * Unlike the other requests this one uses tryAwait, which returns null on failure instead of
     * throwing. A failed count therefore leaves the tip unchanged, posts no state, and does not
     * stop the room list from loading afterwards.
     */
    private suspend fun getDeviceNum(hotelId: String, tipsData: MutableLiveData<String>) {
        val params = BaseRequestParams
            .build()
            .add("hotelId", hotelId)

        val postJson = RxHttp.postJson(RequestUrl.Equipment.GET_DEVICE_NUM)
        RequestManager.handleBaseUrl(postJson, null)
        val paramValues = params.getParamValues()
        val result = if (!paramValues.isNullOrEmpty()) {
            RequestManager.addHeader(postJson.addAll(paramValues), params.getHeaderValues())
                .toParser(object : BaseResponseParser<DeviceNumBean>() {})
                .tryAwait()
        } else {
            RequestManager.addHeader(postJson, params.getHeaderValues())
                .toParser(object : BaseResponseParser<DeviceNumBean>() {})
                .tryAwait()
        }
        if (result != null) {
            tipsData.postValue(
                getString(
                    R.string.equipment_hotel_tips,
                    result.roomNum,
                    result.deviceNum
                )
            )
        }
    }
}
