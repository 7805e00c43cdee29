/*
 * Shows a phone-and-SMS-code check that hands its work to two caller-supplied callbacks. onCreate
 * binds the views and builds the countdown through initTimer. The get-code listener validates the
 * phone, passes it to getCodeGranted and starts the countdown. OK repeats the phone check,
 * requires a non-empty code, then calls okGranted, stops the timer and dismisses; cancel only
 * stops the timer and dismisses.
 */
package com.soldanix.oxygenspace.ui.setting.pop

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.zaltavik.utils.StringUtils
import com.zaltavik.utils.ValidateUtils
import com.zaltavik.widget.ClearEditText
import com.zaltavik.widget.ToastManager
import com.zaltavik.widget.dialog.IDialog
import com.sunyuan.debounce.lib.DebounceCheck
import com.soldanix.oxygenspace.R

/**
 * getCodeGranted receives only a phone that passed both checks; okGranted takes no arguments and
 * runs only when the phone and code checks both pass.
 */
class UnregisterVerifyDialog(context: Context,private val getCodeGranted:(phone: String)->Unit,
                             private val okGranted:()->Unit) : IDialog(context) {

    private lateinit var phoneEt: ClearEditText
    private lateinit var codeEt: EditText
    private lateinit var getCodeTv: TextView
    private lateinit var cancelTv: TextView
    private lateinit var okTv: TextView
    /**
     * Stays null until onCreate runs initTimer, which is why the listeners call it through ?.
     */
    private var timer: CountDownTimer? = null

    companion object {
        /**
         * Each call builds a new instance, so the isShowing check applies to that instance alone,
         * not to other copies already on screen.
         */
        fun show(context: Context,getCodeGranted: (phone: String)->Unit,onOkGranted:()->Unit){
            val layer = UnregisterVerifyDialog(context,getCodeGranted,onOkGranted)
            if (!layer.isShowing){
                layer.show()

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_unregister_verify)
        setWindow(Gravity.CENTER_VERTICAL, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        phoneEt = findViewById(R.id.et_phone)
        codeEt = findViewById(R.id.et_code)
        getCodeTv = findViewById(R.id.tv_get_code)
        cancelTv = findViewById(R.id.tv_cancel)
        okTv = findViewById(R.id.tv_ok)

        // Built after getCodeTv is bound, because onTick and onFinish write to that view.
        initTimer()

        getCodeTv.setOnClickListener{
            // A rapid repeated tap returns here without validating or sending anything.
            if (DebounceCheck.DEBOUNCE_CHECK_INSTANCE.isShake()) return@setOnClickListener
            val phone = phoneEt.text.toString()
            // The empty check runs first, so isMobile is only asked about non-empty input.
            if (StringUtils.isEmpty(phone) || !ValidateUtils.isMobile(phone)){
                ToastManager.showToast(context, "手机号格式不正确，请重新填写")
                return@setOnClickListener
            }


            getCodeGranted(phone)
            // Runs after the callback, so the button locks only once a request was handed off.
            timer?.start()

        }

        cancelTv.setOnClickListener {
            if (DebounceCheck.DEBOUNCE_CHECK_INSTANCE.isShake()) return@setOnClickListener
            // Stopping the timer before dismissing keeps the ticks from updating the closed
            // dialog's button.
            timer?.cancel()
            dismiss()
        }

        okTv.setOnClickListener {
            if (DebounceCheck.DEBOUNCE_CHECK_INSTANCE.isShake()) return@setOnClickListener

            val phone = phoneEt.text.toString()
            if (StringUtils.isEmpty(phone) || !ValidateUtils.isMobile(phone)){
                ToastManager.showToast(context, "手机号格式不正确，请重新填写")
                return@setOnClickListener
            }
            val code = codeEt.text.toString()
            if (StringUtils.isEmpty(code)){
                ToastManager.showToast(context, "请输入短信验证码")
                return@setOnClickListener
            }

            // The callback runs before dismiss, while the dialog is still on screen.
            okGranted()
            timer?.cancel()
            dismiss()

        }
    }

    // 60 s countdown that locks the "get code" button until it finishes
    private fun initTimer() {
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The button is disabled on each tick rather than at start; the first tick fires
                // as soon as the timer starts.
                getCodeTv.isEnabled = false
                // Integer division drops the remainder, so 4,700 ms left shows 4s.
                getCodeTv.text="重新获取(" + millisUntilFinished / 1000 + "s)"
            }

            override fun onFinish() {
                getCodeTv.text = "重新获取"
                getCodeTv.isEnabled = true
            }
        }

    }
}
