/*
 * Shows the account cancellation screen. Creation captures the bound views, starts observing the
 * model's tips and then asks the model to load them; each tips result sets the header text and
 * adds one row per tip. Clicks pass one shared debounce guard first. They then toggle the
 * agreement mark, open the protocol page, or, once agreed, open a verification dialog. Its
 * callbacks request a code and then sign the user out to the login screen.
 */
package com.soldanix.oxygenspace.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zaltavik.internal.base.BaseMVActivity
import com.zaltavik.internal.base.state.DataBindingConfig
import com.zaltavik.internal.base.state.Presenter
import com.zaltavik.utils.ActivityUtils
import com.sunyuan.debounce.lib.DebounceCheck
import com.soldanix.oxygenspace.BR
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.application.AppModelManager
import com.soldanix.oxygenspace.databinding.ActivityUnregisterBinding
import com.soldanix.oxygenspace.global.utils.ActivitySkipUtils
import com.soldanix.oxygenspace.ui.setting.pop.UnregisterVerifyDialog

class UnRegiterActivity : BaseMVActivity<UnRegisterModel>(), Presenter {
    /**
     * Created on the first click and shared by every button, so a quick second tap on any button
     * is dropped.
     */
    private var debounceCheck: DebounceCheck? = null
    /**
     * Its selected state is the agreement flag that btnUnregister checks.
     */
    private lateinit var ivProtocol: ImageView
    private lateinit var tvTop: TextView
    private lateinit var llRights: LinearLayout

    override fun bindStatusViewId(): Int? {
        return R.id.ll_root
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_unregister, mModel, BR._all)
            .addBindingParam(BR.presenter, this)
    }

    override fun initViewModel(): UnRegisterModel {
        return UnRegisterModel()
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityUnregisterBinding = getBinding()
        ivProtocol = binding.ivProtocol
        tvTop = binding.tvTop
        llRights = binding.llRights
        // The observer is attached before the tips request, so the first result is handled as soon
        // as it arrives.
        addObserver()
        mModel.getUnregisterTips()
    }

    private fun addObserver() {
        mModel.unregisterTipsData.observe(this) { tips ->
            tvTop.setText(tips?.topDes)
            val inflater: LayoutInflater = LayoutInflater.from(this)
            var i = 0
            // Rows are appended to whatever llRights already holds, and the !! throws if tips or
            // its list is null.
            for (item in tips?.list!!) {
                // With a null parent, the row root's layout attributes are ignored, and addView
                // supplies default params.
                val itemView: View = inflater.inflate(R.layout.list_item_unregister_right, null, false)
                itemView.findViewById<TextView>(R.id.tvContent).setText(item)
                // The last item has no divider below it
                itemView.findViewById<View>(R.id.vDivider)
                    .setVisibility(if ((i == tips?.list!!.size - 1)) View.GONE else View.VISIBLE)
                llRights.addView(itemView)
                i++
            }
        }
    }

    override fun onClick(v: View?) {
        if (debounceCheck == null) {
            debounceCheck = DebounceCheck()
        }
        // A true result means this click came too soon after the previous one.
        if (debounceCheck!!.isShake()) {
            return
        }

        when (v?.id) {
            R.id.llProtocol -> ivProtocol.setSelected(!ivProtocol.isSelected())
            R.id.tvProtocol -> ActivitySkipUtils.goWebActivity(
                this, false, getString(R.string.unregister_protocol),
                "https://static.vendor.example/html/oth-app/logout_protocol.html"
            )

            R.id.btnUnregister -> {
                // Without the agreement mark, a toast is shown and no dialog opens.
                if (!ivProtocol.isSelected()) {
                    showToast("请先同意并勾选注销须知")
                    return
                }
                // The first callback sends the entered phone number to the model. The second clears user
                // info before finishing every activity, so the login screen starts with no session
                // and nothing to go back to.
                UnregisterVerifyDialog.show(this, { phone -> mModel.getVerificationCode(phone) }, {
                    AppModelManager.getAppModel().cleanUserInfo()
                    ActivityUtils.finishAllActivities()
                    ActivitySkipUtils.goLoginActivity(this@UnRegiterActivity)
                })
            }
        }
    }
}
