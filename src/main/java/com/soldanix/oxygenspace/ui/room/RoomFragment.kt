/*
 * Shows counts of rooms and devices, both owned and shared, on a pull-to-refresh screen backed by
 * RoomViewModel. Statistics are requested each time the fragment resumes and on every pull-down.
 * The view model fills roomStatisticData, and the observer writes it into four text views and
 * closes the refresh indicator. handleError also closes the indicator, so a failed request does
 * not leave it spinning.
 */
package com.soldanix.oxygenspace.ui.room

import android.os.Bundle
import android.view.View
import com.zaltavik.internal.base.BaseLazyFragment
import com.zaltavik.internal.base.state.DataBindingConfig
import com.zaltavik.internal.base.state.Presenter
import com.zaltavik.utils.BarUtils
import com.sunyuan.debounce.lib.DebounceCheck
import com.soldanix.oxygenspace.BR
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.databinding.FragmentRoomNewBinding

class RoomFragment : BaseLazyFragment<RoomViewModel>(), Presenter {

    private var debounceCheck: DebounceCheck? = null
    private lateinit var mBinding: FragmentRoomNewBinding

    override fun getDataBindingConfig(): DataBindingConfig {
        // The fragment is passed as the presenter so that clicks wired in the layout reach
        // onClick.
        return DataBindingConfig(R.layout.fragment_room_new, mModel, BR.vm).addBindingParam(BR.presenter, this)
    }

    override fun initViewModel(): RoomViewModel = getFragmentViewModel(RoomViewModel::class.java)

    override fun bindStatusViewId(): Int? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mBinding is lateinit and must be assigned before initView and addObserver, because both
        // of them dereference it.
        mBinding = getBinding()
        initView()
        addObserver()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        activity?.let {
            BarUtils.setStatusBarLightMode(it, true)
        }
        // Reloading on every resume keeps the counts current after the user returns from other
        // screens.
        mModel.getRoomStatistic()
    }

    private fun initView() {
        mBinding.smartRefreshLayout.setOnRefreshListener {
            mModel.getRoomStatistic()
        }
    }

    private fun addObserver() {
        // Using viewLifecycleOwner stops updates once the view is destroyed, so the binding is not
        // touched afterwards.
        mModel.roomStatisticData.observe(viewLifecycleOwner) {
            mBinding.smartRefreshLayout.finishRefresh()
            // If the posted value is null, the safe calls give null and the text views show the
            // word null.
            mBinding.tvRoomCount.text = "${it?.roomNums}"
            mBinding.tvDeviceCount.text = "${it?.deviceNums}"
            mBinding.tvRoomCountShare.text = "${it?.shareRoomNums}"
            mBinding.tvDeviceCountShare.text = "${it?.shareDeviceNums}"
        }
    }

    override fun handleError() {
        mBinding.smartRefreshLayout.finishRefresh()
    }

    override fun onClick(v: View?) {
        // One DebounceCheck is created on the first click and reused; while isShake is true, the
        // click is ignored.
        if (debounceCheck == null) debounceCheck = DebounceCheck()
        if (debounceCheck!!.isShake) {
            return
        }

        when (v?.id) {

        }
    }

}
