/*
 * Fetches the bill home data for the current login and posts it into billData, which BillFragment
 * observes. The payee id and role are read from AppModelManager on every call, so a change of
 * identity is reflected on the next reload.
 */
package com.soldanix.oxygenspace.ui.earnings.bill

import androidx.lifecycle.MutableLiveData

import com.zaltavik.internal.base.model.BaseModel
import com.soldanix.oxygenspace.application.AppModelManager
import com.soldanix.oxygenspace.domain.request.BillRequest
import com.soldanix.oxygenspace.entity.BillBean
import com.soldanix.oxygenspace.global.config.AppConstant

/**
 * 账单
 */
class BillViewModel : BaseModel() {
    val billData: MutableLiveData<BillBean> = MutableLiveData()

    /**
     * Built on first use and bound to this model's mStateLiveData.
     */
    private val request by lazy { BillRequest(mStateLiveData) }

    /**
     * 账单首页
     */
    fun billHome() {
        launch({
            val loginData = AppModelManager.appModel.loginData
            //如果是用户身份 使用用户ID，如果是商户身份，使用酒店ID
            var payeeId = if (loginData?.currentIdentity == AppConstant.Identity.PARTNER) loginData.id ?: "" else loginData?.hotelId ?: ""
            //和后台交互标识，默认为1
            var loginRole =  loginData?.currentIdentity ?: 1
            // The role is still sent when payeeId has fallen back to an empty string.
            request.billHome(payeeId,loginRole,billData)
        })
    }
}
