/*
 * Runs the phone-and-verification-code login screen, with the form fields bound two-way to
 * LoginModel and layout clicks routed to onClick. Requesting a code calls the model, and each
 * codeData emission starts a 60-second countdown on the get-code label. Login needs a valid phone,
 * a non-empty code and a selected agreement icon. Each loginData emission saves the result, opens
 * the main screen and reports the user id. When SHOW_SWITCH is set, a button shows the stored
 * environment and opens a dialog that saves a new choice, then exits the process.
 */
package com.soldanix.oxygenspace.ui.login

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zaltavik.internal.base.BaseMVActivity
import com.zaltavik.internal.base.state.DataBindingConfig
import com.zaltavik.internal.base.state.Presenter
import com.zaltavik.utils.StringUtils
import com.zaltavik.utils.ValidateUtils
import com.luck.picture.lib.tools.SPUtils
import com.sunyuan.debounce.lib.DebounceCheck
import com.soldanix.oxygenspace.BuildConfig
import com.soldanix.oxygenspace.BR
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.application.AppModelManager
import com.soldanix.oxygenspace.databinding.ActivityLoginBinding
import com.soldanix.oxygenspace.global.utils.ActivitySkipUtils
import com.soldanix.oxygenspace.global.utils.SensorsUtils

/**
 *
 * @Description:     登录页面
 */
class LoginActivity : BaseMVActivity<LoginModel>(), Presenter {

    /**
     * Built once in initTimer and started from the codeData observer; the safe call tolerates it
     * being unset.
     */
    private var timer: CountDownTimer? = null
    private lateinit var timerText: TextView
    private lateinit var ivAgreement: ImageView
    private lateinit var btnSwitchEnv: TextView

    /**
     * Assigned in showEnvDialog before show(), so it exists by the time the item listener
     * dismisses it.
     */
    private lateinit var alertDialog: android.app.AlertDialog
    /**
     * Set only when SHOW_SWITCH is true; showEnvDialog reads it, and its button is visible only in
     * that case.
     */
    private lateinit var urlConfig: String
    /**
     * Created on the first click; whenever isShake reports true, the whole click is ignored.
     */
    private var debounceCheck: DebounceCheck? = null

    override fun initViewModel(): LoginModel {
        return getActivityViewModel(LoginModel::class.java)
    }


    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds the model as vm and this activity as presenter, which is how layout clicks reach
        // onClick.
        return DataBindingConfig(R.layout.activity_login, mModel, BR.vm)
            .addBindingParam(BR.presenter, this)
    }

    override fun bindStatusViewId(): Int? {
        return R.id.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Optional message from the launching intent, shown only when it is not blank.
        intent.getStringExtra("toast_content")?.let {
            if (!it.isBlank()) showToast(it)
        }

        // initView assigns the lateinit views that the countdown callbacks and onClick use later.
        initView()
        addObserver()
        initTimer()
    }

    private fun initView() {
        val binding = getBinding<ActivityLoginBinding>()
        timerText = binding.getCode
        ivAgreement = binding.ivAgreement
        btnSwitchEnv = binding.btnSwitchEnv
        if (BuildConfig.SHOW_SWITCH) {
            // Falls back to "pro" when nothing is stored; the value also preselects the dialog
            // item.
            urlConfig = SPUtils.getInstance("envConfig").getString("url_config", "pro")
            btnSwitchEnv?.visibility = View.VISIBLE
            btnSwitchEnv?.text = "切换环境($urlConfig)"
        } else {
            btnSwitchEnv?.visibility = View.GONE
        }


    }

    private fun addObserver() {
        mModel.codeData.observe(this) {
            timer?.start()
        }
        mModel.loginData.observe(this) {
            // Saves the result, opens the main screen, then reports the id, using an empty string
            // when the id is null.
            AppModelManager.appModel.saveLoginData(it)
            ActivitySkipUtils.goMainActivity(this@LoginActivity)
            SensorsUtils.sensorsLogin(it?.id ?: "")
        }
    }

    override fun onClick(clickView: View?) {
        if (debounceCheck == null) {
            debounceCheck = DebounceCheck()
        }
        if (debounceCheck!!.isShake) {
            return
        }
        when (clickView?.id) {
            R.id.btnSwitchEnv -> {
                showEnvDialog()
            }
            R.id.getCode -> {
                // A null phone becomes "" and fails the emptiness check.
                val phone = mModel.phone.get() ?: ""
                if (StringUtils.isEmpty(phone) || !ValidateUtils.isMobile(phone)) {
                    showToast("手机号格式不正确，请重新填写")
                    return
                }
                mModel.getVerificationCode(phone)
            }
            R.id.ivAgreement -> {
                // The icon's selected state is the only record of agreement, and the login branch
                // checks it.
                ivAgreement.isSelected = !ivAgreement.isSelected
            }
            R.id.tvUserProtocol -> {
                ActivitySkipUtils.goWebActivity(
                    this, false,
                    getString(R.string.user_protocol), "https://static.shop.example/html/oth-app/agreement_protocol.html"
                )
            }
            R.id.tvPrivateProtocol -> {
                ActivitySkipUtils.goWebActivity(
                    this, false,
                    getString(R.string.private_protocol), "https://static.shop.example/html/oth-app/private_protocol.html"
                )
            }
            // 点击登录
            R.id.tvLogin -> {
                // Checks run in order (phone, code, agreement), and the first failure shows its
                // toast and stops.
                val phone = mModel.phone.get() ?: ""
                val code = mModel.verifyCode.get() ?: ""
                if (StringUtils.isEmpty(phone) || !ValidateUtils.isMobile(phone)) {
                    showToast("手机号格式不正确，请重新填写")
                    return
                }
                if (StringUtils.isEmpty(code)) {
                    showToast("请输入验证码")
                    return
                }
                if (!ivAgreement.isSelected) {
                    showToast("请先同意并勾选协议")
                    return
                }

                mModel.login(phone, code)
            }
        }
    }

    private fun initTimer() {
        // Runs 60 s in 1 s ticks; with millisUntilFinished = 59999 ms the label reads "59s" because
        // of integer division.
        timer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Disabling the label blocks repeat code requests while the countdown runs.
                timerText.isEnabled = false
                timerText.setTextColor(resources.getColor(R.color.color_666666))
                timerText.text = "重新获取(${millisUntilFinished / 1000}s)"
            }

            override fun onFinish() {
                // Restores the label and re-enables it so a new code can be requested.
                timerText.text = "重新获取"
                timerText.isEnabled = true
                timerText.setTextColor(resources.getColor(R.color.color_2D702F))
            }
        }
    }

    private fun showEnvDialog() {
        val items = resources.getStringArray(R.array.env)
        val alertBuilder = android.app.AlertDialog.Builder(this)
        alertBuilder.setTitle("切换环境")

        // If the stored value is not in the array, indexOf returns -1 and no item starts checked.
        alertBuilder.setSingleChoiceItems(items, items.indexOf(urlConfig)) { dialog, which ->
            SPUtils.getInstance("envConfig").put("url_config", items[which])
            showToast("切换为${items[which]}环境，请重启应用")
            alertDialog.dismiss()
            // Waits 2000 ms so the toast can be seen before System.exit ends the process.
            btnSwitchEnv?.postDelayed({
                System.exit(0)
            }, 2000)
        }

        alertDialog = alertBuilder.create()
        alertDialog.show()
    }
}
