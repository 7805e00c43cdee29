/*
 * Receives WeChat SDK callbacks. On creation and on each new intent it hands the intent to the
 * API, which calls back onReq or onResp. Successful shares show a toast. Successful mini-program
 * launches parse the returned JSON into a payment result and post a paid or unpaid event through
 * LiveEventBus. Failed responses go to onRespError for per-command toasts, and the activity
 * finishes once a response is handled.
 */
package com.soldanix.oxygenspace.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zaltavik.widget.ToastManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.soldanix.oxygenspace.entity.CashierEvent
import com.soldanix.oxygenspace.entity.UnCashierEvent
import com.soldanix.oxygenspace.entity.WminiprogramBean
import com.soldanix.oxygenspace.global.config.Configs

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var wxApi: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // wxApi must be assigned before handleIntent runs, or the lateinit access throws.
        wxApi = WXAPIFactory.createWXAPI(this, Configs.wxAppId)
        wxApi.registerApp(Configs.wxAppId)
        handleIntent()
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that handleIntent reads the new callback instead of the
        // one that started the activity.
        setIntent(intent)
        handleIntent()
    }

    private fun handleIntent() {
        try {
            // Dispatch exceptions are only printed; no response arrives, so finish is not called.
            wxApi.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests from WeChat are ignored; only responses are acted on.
     */
    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        /*微信回调*/
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            when (resp.type) {
                // 分享
                ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX ->
                    ToastManager.showToast(this, "分享成功")
                // 拉起小程序
                ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM ->{
                    // These responses are read as WXLaunchMiniProgram.Resp; extMsg carries the
                    // payment result as JSON.
                    val miniProgramResp = resp as WXLaunchMiniProgram.Resp
                    val extraData = miniProgramResp.extMsg
                    // A missing or blank extMsg ends the activity without posting any event.
                    if (extraData.isNullOrBlank()) {
                        finish()
                        return
                    }
                    try {
                        val payResult =
                            Gson().fromJson<WminiprogramBean>(extraData, WminiprogramBean::class.java)
                        // Only pay_status 1 counts as paid; any other value, such as 0, posts an
                        // UnCashierEvent carrying the same order id.
                        if (payResult.pay_status == 1) {
                            //支付成功
                            LiveEventBus.get(CashierEvent::class.java)
                                .postOrderly(CashierEvent(payResult.pay_status, payResult.orderId))
                        } else {
                            //支付失败
                            LiveEventBus.get(UnCashierEvent::class.java)
                                .postOrderly(UnCashierEvent(payResult.orderId))
                        }
                        finish()
                    } catch (e: JsonSyntaxException) {
                        // Unparseable JSON posts no event, and the activity still finishes at the
                        // common finish below.
                        e.printStackTrace()
                    }
                }
                else -> {
                }


            }
        } else
            onRespError(resp.type, resp.errCode)
        // Runs for every response, OK or error, except the blank-extMsg path, which returned after
        // its own finish.
        finish()

    }

    /**
     * Maps a failed response's command type to a toast: login, share and pay are handled, and
     * other types show nothing.
     */
    private fun onRespError(type: Int, errCode: Int) {
        when (type) {
            // 授权登录
            ConstantsAPI.COMMAND_SENDAUTH -> if (errCode != BaseResp.ErrCode.ERR_OK) {
                ToastManager.showToast(this, "获取授权码错误")
            }
            // 分享
            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> ToastManager.showToast(this, "分享失败")

            // 支付
            ConstantsAPI.COMMAND_PAY_BY_WX -> {
                // Payment codes other than ERR_COMM and ERR_USER_CANCEL show no toast.
                if (errCode == BaseResp.ErrCode.ERR_COMM)
                    ToastManager.showToast(this, "支付失败")
                if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL)
                    ToastManager.showToast(this, "支付取消")
            }
            else -> {
            }
        }

    }
}
