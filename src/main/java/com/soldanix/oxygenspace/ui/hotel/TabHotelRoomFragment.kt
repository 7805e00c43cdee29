/*
 * Hosts one child fragment in fl_container, chosen from the logged-in user's identity:
 * RoomFragment for the hotel identity, StarredHotelFragment otherwise. After the view is created
 * it fills the container, then listens on the EventMsgKey bus and rebuilds the container on each
 * CHANGE_IDENTITY event. Each resume switches the status bar to light mode.
 */
package com.soldanix.oxygenspace.ui.hotel

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.zaltavik.internal.base.BaseLazyFragment
import com.zaltavik.internal.base.state.DataBindingConfig
import com.zaltavik.utils.BarUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.soldanix.oxygenspace.BR
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.application.AppModelManager
import com.soldanix.oxygenspace.databinding.TabFragmentHotelRoomBinding
import com.soldanix.oxygenspace.global.config.AppConstant
import com.soldanix.oxygenspace.global.config.EventMsgKey
import com.soldanix.oxygenspace.ui.room.RoomFragment

class TabHotelRoomFragment : BaseLazyFragment<TabHotelRoomViewModel>() {


    private lateinit var mBinding: TabFragmentHotelRoomBinding

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.tab_fragment_hotel_room, mModel, BR.vm)
    }

    override fun initViewModel(): TabHotelRoomViewModel {
        return getFragmentViewModel(TabHotelRoomViewModel::class.java)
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
        activity?.let { BarUtils.setStatusBarLightMode(it,true) }
    }

    private fun initView(){
        val user = AppModelManager.getAppModel().getLoginData()
        // A null login data gives a null identity, so the else branch runs and the starred list is
        // shown.
        if (user?.currentIdentity == AppConstant.Identity.HOTEL ){
            // replace, not add, so a call after an identity change swaps out the earlier child
            // instead of stacking another.
            childFragmentManager.beginTransaction().replace(R.id.fl_container, RoomFragment()).commit()
        }else{
            childFragmentManager.beginTransaction().replace(R.id.fl_container, StarredHotelFragment()).commit()
        }
    }

    private fun addObserver(){
        // The fragment is the lifecycle owner here, so events stop arriving once it is destroyed.
        LiveEventBus.get(EventMsgKey::class.java).observe(this, Observer {
            if (it.what == EventMsgKey.CHANGE_IDENTITY){
                initView()
            }
        })
    }
}
