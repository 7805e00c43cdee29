/*
 * Holds the state of a feedback form: a fixed list of numbered feedback types, the selected type,
 * the typed content, a tappable service-phone text and a submit status. The init block builds the
 * phone text once. submit() checks the content. On failure it posts an ErrorState to
 * mStateLiveData. Otherwise it launches request.submit with the chosen images and the selected
 * type's number, passing submitStatus so the request can report back. The image list is read from
 * filePaths, which is defined elsewhere.
 */
package com.soldanix.oxygenspace.ui.setting.feedback

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.zaltavik.internal.base.state.ErrorState
import com.zaltavik.utils.PhoneUtils
import com.soldanix.app.kpi.lite.global.ext.getColor
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.domain.request.FeedbackRequest
import com.soldanix.oxygenspace.global.binding.getString
import com.soldanix.oxygenspace.global.config.AppConstant
import com.soldanix.oxygenspace.global.utils.TextViewSpannableUtil
import com.soldanix.oxygenspace.widget.BaseUploadImageModule

class FeedbackModule : BaseUploadImageModule() {
    /**
     * Lazy, so the request is built on first use, and it shares mStateLiveData with this module.
     */
    private val request: FeedbackRequest by lazy { FeedbackRequest(mStateLiveData) }
    /**
     * The first value is the number sent on submit, and the second is the label shown.
     */
    val typeList = mutableListOf(
        Pair(1, "报修"),
        Pair(2, "收益相关"),
        Pair(3, "场所相关"),
        Pair(10, "其他")
    )
    val arrowIcon = MutableLiveData(R.drawable.picture_icon_arrow_down)
    /**
     * Starts at the first entry. submit() reads it with !!, so it must never be set to null.
     */
    val type = ObservableField(typeList[0])
    val feedBackContent = MutableLiveData<String>()
    val servicePhone = ObservableField<SpannableStringBuilder>()
    val submitStatus = MutableLiveData<Any>()

    init {
        val serviceNum = getString(R.string.service_num)
        val servicePhone = getString(R.string.service_phone)
        val spannableStringBuilder = SpannableStringBuilder(serviceNum)
        // service_phone must appear inside service_num. Otherwise indexOf returns -1 and setSpan
        // receives a negative start.
        val replaceStart = serviceNum.indexOf(servicePhone)
        spannableStringBuilder.setSpan(
            createTextViewSpannableUtil(R.color.color_3072F6) {
                // This local servicePhone string shadows the property, and the lambda captures the
                // string.
                PhoneUtils.callPhone(servicePhone)
            },
            replaceStart,
            replaceStart + servicePhone.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // this. is needed because the local string hides the property here.
        this.servicePhone.set(spannableStringBuilder)
    }

    fun submit() {
        val content = feedBackContent.value
        // Content needs at least 2 characters: "a" is rejected, while "ab" is submitted.
        if (content.isNullOrEmpty() || content.length < 2) {
            mStateLiveData.postValue(
                ErrorState(
                    code = "",
                    message = getString(R.string.feedback_input_hint)
                )
            )
            return
        }
        launch({
            // 只提交 id 不为 7721 的图片
            val realImages = filePaths.value?.filter { it.id != AppConstant.EMPTY_IMAGE_ID }
            // If filePaths has no value, realImages is null and is passed on as null.
            request.submit(content, realImages, type.get()!!.first, submitStatus)
        })
    }

    /**
     * Wraps action as the click handler of a span coloured with the given colour resource.
     */
    private fun createTextViewSpannableUtil(
        color: Int,
        action: () -> Unit
    ): TextViewSpannableUtil {
        return object : TextViewSpannableUtil(color.getColor()) {
            override fun onClick(widget: View) = action()
        }
    }
}
