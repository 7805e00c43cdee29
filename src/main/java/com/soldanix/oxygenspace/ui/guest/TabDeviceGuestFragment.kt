/*
 * Hosts one child screen in fl_container, chosen by the logged-in identity. HOTEL gets
 * GuestFragment. Any other identity, including missing login data, gets EquipmentFragmentNew. The
 * choice is made when the view is created and again whenever a CHANGE_IDENTITY event arrives. Each
 * time, the current child is replaced through childFragmentManager. Light status-bar mode is
 * reapplied on each resume.
 */
package com.soldanix.oxygenspace.ui.guest

import android.os.Bundle
import android.view.View
import com.zaltavik.internal.base.BaseLazyFragment
import com.zaltavik.internal.base.state.DataBindingConfig
import com.zaltavik.internal.base.state.Presenter
import com.zaltavik.utils.BarUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sunyuan.debounce.lib.DebounceCheck
import com.soldanix.oxygenspace.BR
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.application.AppModelManager
import com.soldanix.oxygenspace.databinding.TabFragmentDeviceGuestBinding
import com.soldanix.oxygenspace.global.config.AppConstant
import com.soldanix.oxygenspace.global.config.EventMsgKey
import com.soldanix.oxygenspace.ui.equipment.EquipmentFragmentNew

class TabDeviceGuestFragment : BaseLazyFragment<TabDeviceGuestViewModel>(), Presenter {

    private lateinit var mBinding: TabFragmentDeviceGuestBinding
    private var debounceCheck: DebounceCheck? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.tab_fragment_device_guest, mModel, BR.vm)
    }

    override fun initViewModel(): TabDeviceGuestViewModel {
        return getFragmentViewModel(TabDeviceGuestViewModel::class.java)
    }

    override fun bindStatusViewId(): Int? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = getBinding()
        initView()
        addObserver()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        activity?.also {
            BarUtils.setStatusBarLightMode(it, true)
        }
    }

    private fun initView() {
        // If loginData is null, identity is null and falls into the non-hotel branch.
        val identity = AppModelManager.getAppModel().loginData?.currentIdentity
        // Together the two checks mean identity != HOTEL, so a missing identity shows the
        // equipment screen.
        if (identity == null || identity != AppConstant.Identity.HOTEL) {
            // replace rather than add, so repeated calls after identity changes leave exactly one
            // child in the container.
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_container, EquipmentFragmentNew()).commit()
        } else {
            childFragmentManager.beginTransaction().replace(R.id.fl_container, GuestFragment())
                .commit()
        }
    }

    /**
     * The observer uses the fragment itself as its lifecycle owner.
     */
    private fun addObserver() {
        // An event with what CHANGE_IDENTITY re-reads the login identity and swaps the child screen. Other
        // values are ignored.
        LiveEventBus.get(EventMsgKey::class.java).observe(this) {
            if (it.what == EventMsgKey.CHANGE_IDENTITY) {
                initView()
            }
        }
    }

    override fun onClick(v: View?) {
        // The DebounceCheck is created on the first click. Clicks it reports as shakes return
        // early.
        if (debounceCheck == null) {
            debounceCheck = DebounceCheck()
        }
        if (debounceCheck!!.isShake()) {
            return
        }
        when (v?.id) {
        }
    }


}
