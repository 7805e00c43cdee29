/*
 * Submits feedback text with optional images and reports the outcome through LiveData. submit
 * collects content and type, adds a role taken from the stored login identity, and uploads any
 * images first, attaching the returned entries. It then posts JSON to the feedback endpoint and
 * awaits the parsed response. The result goes to the caller's status LiveData, followed by
 * SuccessState on the shared state LiveData. A failed upload posts an ErrorState and sends no
 * request.
 */
package com.soldanix.oxygenspace.domain.request

import androidx.lifecycle.MutableLiveData
import com.zaltavik.internal.base.state.ErrorState
import com.zaltavik.internal.base.state.StateActionEvent
import com.zaltavik.internal.base.state.SuccessState
import com.zaltavik.network.BaseRequest
import com.zaltavik.network.BaseRequestParams
import com.zaltavik.network.RequestManager
import com.luck.picture.lib.entity.LocalMedia
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.domain.url.RequestUrl
import com.soldanix.oxygenspace.entity.ImageListItemBean
import com.soldanix.oxygenspace.entity.LoginData
import com.soldanix.oxygenspace.global.binding.getString
import com.soldanix.oxygenspace.global.config.AppConstant
import com.soldanix.oxygenspace.global.utils.ImageUploadUtils
import com.soldanix.oxygenspace.global.utils.LoginInfoUtils
import rxhttp.RxHttp
import rxhttp.toParser

/**
 *des: 处理-反馈
 */
class FeedbackRequest (private val mStateLiveData : MutableLiveData<StateActionEvent>?)  : BaseRequest(mStateLiveData) {

    /**
     * fileList defaults to null. A null or empty list skips the upload step, so the request
     * carries only content, type and role.
     */
    suspend fun submit(content: String, fileList: List<LocalMedia>? = null, type : Int,status : MutableLiveData<Any>){
        val params = BaseRequestParams.build()
            .add("content", content)
            .add("type", type)

        val loginInfo = LoginInfoUtils.getUserInfoBean(LoginData::class.java)
        // role is 12 only when the stored identity equals HOTEL. A missing login record (null) or
        // any other identity gives 1.
        when {
            loginInfo?.currentIdentity == AppConstant.Identity.HOTEL -> {
                params.add("role", 12)
            }
            else -> {
                params.add("role", 1)
            }
        }

        // Upload attached images first; abort the submission if the upload fails
        fileList?.let {
            if(it.isNotEmpty()){
                val photoUrlList = arrayListOf<ImageListItemBean>()
                // photoUrlList is passed in empty and is added to params only after the upload
                // reports success.
                val isSuccess = ImageUploadUtils.upLoadImages(it, photoUrlList)
                if (!isSuccess) {
                    mStateLiveData?.postValue(ErrorState(code = "", message = getString(R.string.upload_image_fail)))
                    return
                }
                params.add("imageList", photoUrlList)
            }
        }

        val postJson = RxHttp.postJson(RequestUrl.Feedback.SUBMIT)
        RequestManager.handleBaseUrl(postJson, null)
        val paramValues = params.getParamValues()
        // With parameters present, they are added to the post and parsed with SubmitWithParamsParser.
        val data = if(paramValues.isNullOrEmpty()){
            RequestManager.addHeader(
                postJson, params.getHeaderValues()
            ).toParser<Any>(SubmitHeadersOnlyParser()).await()
        }else{
            RequestManager.addHeader(
                postJson.addAll(paramValues), params.getHeaderValues()
            ).toParser<Any>(SubmitWithParamsParser()).await()
        }
        // If await throws, this method posts neither status nor any state.
        status.postValue(data)
        mStateLiveData?.postValue(SuccessState)
    }
}
