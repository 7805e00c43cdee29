/*
 * Settings screen that opens the protocol pages, the service phone, feedback and unregistration,
 * and handles logout. Clicks arrive at onClick through the presenter binding and are debounced.
 * Logout takes two steps: onClick asks the model to log out, and when logoutData emits, the
 * observer clears the stored user info, finishes all activities and opens the login screen.
 */
package com.soldanix.oxygenspace.ui.setting

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zaltavik.internal.base.BaseMVActivity
import com.zaltavik.internal.base.state.DataBindingConfig
import com.zaltavik.internal.base.state.Presenter
import com.zaltavik.utils.ActivityUtils
import com.sunyuan.debounce.lib.DebounceCheck
import com.soldanix.oxygenspace.BR
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.application.AppModelManager
import com.soldanix.oxygenspace.databinding.ActivitySettingBinding
import com.soldanix.oxygenspace.global.utils.ActivitySkipUtils

class SettingActivity : BaseMVActivity<SettingModel>(),Presenter {
    private var debounceCheck: DebounceCheck? = null
    private lateinit var tvLogout: TextView

    override fun bindStatusViewId(): Int? {
        return R.id.ll_root
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_setting, mModel, BR._all).addBindingParam(BR.presenter, this)
    }

    override fun initViewModel(): SettingModel {
        return SettingModel()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mBinding: ActivitySettingBinding = getBinding()
        // tvLogout must be taken from the binding before initView styles it.
        tvLogout=mBinding.tvLogout
        initView()
        addObserver()
    }

    private fun initView() {
        // Assigning flags replaces every paint flag with underline alone, so anti-aliasing has to
        // be switched back on in the next line.
        tvLogout.paint.flags= Paint.UNDERLINE_TEXT_FLAG
        tvLogout.paint.isAntiAlias = true
    }

    private fun addObserver() {
        // Any emitted value triggers this, whatever its content. All activities are finished
        // before login opens, so login is left as the only screen.
        mModel.logoutData.observe(this) {
            AppModelManager.appModel.cleanUserInfo()
            ActivityUtils.finishAllActivities()
            ActivitySkipUtils.goLoginActivity(this)
        }
    }

    override fun onClick(v: View?) {
        if (debounceCheck == null) debounceCheck = DebounceCheck()
        // Repeated taps inside the debounce window are dropped, so logout or navigation is not
        // started twice.
        if (debounceCheck!!.isShake) {
            return
        }

        when(v?.id) {
            // The page title comes from string resources and the address is fixed here.
            R.id.item_user_protocol -> ActivitySkipUtils.goWebActivity(this,false,getString(R.string.user_protocol),
                "https://static.company.example/html/oth-app/agreement_protocol.html",)
            R.id.item_private_protocol -> ActivitySkipUtils.goWebActivity(this,false,getString(R.string.private_protocol),
                "https://static.company.example/html/oth-app/private_protocol.html")
            R.id.item_service -> ActivitySkipUtils.goCallPhone(this,"4001234567")
            R.id.item_feedback -> ActivitySkipUtils.goFeedBackActivity(this)
            R.id.item_unregister -> ActivitySkipUtils.goUnRegisterActivity(this)
            // This only starts the request; leaving the screen happens in the logoutData observer
            // once the request posts.
            R.id.tv_logout -> mModel.logout()
        }
    }
}
