/*
 * Entry screen that sizes the banner image, then either waits one second or asks for privacy
 * consent through RemindDialog before routing to the main or login screen. onCreate runs
 * isNeedStart first, so duplicate launches finish before any layout is set. Consent is stored
 * under the "private_agreement" key of LoginInfoUtils' preferences. navigation reads login state
 * from the shared AppModel and ends with finish(), so the splash closes after routing.
 */
package com.soldanix.oxygenspace

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import com.zaltavik.utils.ScreenUtils
import com.soldanix.oxygenspace.application.AppModelManager
import com.soldanix.oxygenspace.global.ext.initDelaySdk
import com.soldanix.oxygenspace.global.pop.RemindDialog
import com.soldanix.oxygenspace.global.utils.ActivitySkipUtils
import com.soldanix.oxygenspace.global.utils.LoginInfoUtils
import com.soldanix.oxygenspace.global.utils.SensorsUtils
import me.jessyan.autosize.internal.CancelAdapt

class SplashActivity : Activity(), CancelAdapt {

    private var image: ImageView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isNeedStart()) {
            return
        }
        setContentView(R.layout.activity_splash)
        handleImage()
        handlePrivateAgreement()
    }

    /**
     * 处理图片
     */
    private fun handleImage() {
        image = findViewById(R.id.iv_splash_content)
        // The cast requires the image's parent to be a FrameLayout. Height is screen width times
        // 1.16, truncated: a 1080 px wide screen gives 1252 px.
        val layoutParams = image?.layoutParams as FrameLayout.LayoutParams
        val screenWidth = ScreenUtils.getScreenWidth()
        layoutParams.width = screenWidth
        layoutParams.height = (screenWidth * 1.16).toInt()
        image?.layoutParams = layoutParams
    }

    /**
     * 1.判断用户是否已经同意隐私协议
     * 2.已经同意，跳过弹窗
     * 3.没有同意，弹窗同意协议
     */
    private fun handlePrivateAgreement() {
        val isPrivateAgreement = LoginInfoUtils.getSpUtils()?.getBoolean("private_agreement", false)
        Log.e("SplashActivity", "handlePrivateAgreement: isPrivateAgreement = $isPrivateAgreement")
        if (isPrivateAgreement == true) {
            // The delay is posted on the image view, so navigation runs on the main thread one
            // second later, unless Back has closed the splash meanwhile.
            image?.postDelayed({
                if (!isFinishing) navigation()
            }, 1000)
        } else {
            // Cancel closes the splash without navigating. On consent the flag is saved first,
            // then the delayed SDKs start and routing runs, so a later launch takes the one-second
            // branch.
            RemindDialog.show(
                this@SplashActivity,
                onCancel = {
                    finish()
                },
                onGranted = {
                    LoginInfoUtils.getSpUtils()?.put("private_agreement", true)
                    initDelaySdk()
                    navigation()
                })
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    /**
     * 避免从桌面重复启动或被带到前台时再次打开启动页
     */
    private fun isNeedStart(): Boolean {
        // A launcher MAIN intent arriving while another activity sits below this one in the task
        // closes the splash, leaving the existing task showing.
        if (!this.isTaskRoot) {
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action) {
                finish()
                return false
            }
        }
        // Also closes when the system only brought an existing task to the front.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return false
        }
        return true
    }

    private fun navigation(isNeedSetAgree: Boolean = false) {
            val loginData = AppModelManager.getAppModel().getLoginData()
            // A logged-in user is reported to SensorsUtils with their id, or with an empty string
            // if the id is null, before the main screen opens.
            if (loginData?.isLogin() == true) {
                SensorsUtils.sensorsLogin(AppModelManager.getAppModel().getLoginData()?.id?:"")
                ActivitySkipUtils.goMainActivity(this@SplashActivity)
            } else {
                ActivitySkipUtils.goLoginActivity(this@SplashActivity)
            }
        finish()
    }

}
