/*
 * Shows guest statistics: check-in, boss-consumer, store and check-out counts, each for seven
 * days, thirty days and all time. Each resume and each pull-to-refresh calls
 * mModel.getGuestStatistic(), which fills guestStatisticData. The observer then stops the refresh
 * animation and writes the twelve counts into their text views. handleError also stops the
 * animation, so a failed load does not leave the spinner running. mBinding is assigned in
 * onViewCreated before initView and addObserver, which both use it.
 */
package com.soldanix.oxygenspace.ui.guest

import android.os.Bundle
import android.view.View
import com.zaltavik.internal.base.BaseLazyFragment
import com.zaltavik.internal.base.state.DataBindingConfig
import com.zaltavik.internal.base.state.Presenter
import com.zaltavik.utils.BarUtils
import com.sunyuan.debounce.lib.DebounceCheck
import com.soldanix.oxygenspace.BR
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.databinding.FragmentGuestBinding

class GuestFragment : BaseLazyFragment<GuestViewModel>(), Presenter {

    private lateinit var mBinding: FragmentGuestBinding
    private var debounceCheck: DebounceCheck? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_guest, mModel, BR.vm)
    }

    override fun initViewModel(): GuestViewModel {
        return getFragmentViewModel(GuestViewModel::class.java)
    }

    override fun bindStatusViewId(): Int? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mBinding must be assigned here first, because initView and addObserver read it.
        mBinding = getBinding()
        initView()
        addObserver()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        activity?.also {
            BarUtils.setStatusBarLightMode(it, true)
        }
        // Data reloads on every resume, so returning to the screen always shows fresh counts.
        mModel.getGuestStatistic()
    }

    private fun initView() {
        mBinding.smartRefreshLayout.setOnRefreshListener {
            mModel.getGuestStatistic()
        }
    }

    private fun addObserver() {
        mModel.guestStatisticData.observe(viewLifecycleOwner) {
            // The refresh indicator stops on every delivered value, whether the load came from
            // resume or from pull-to-refresh.
            mBinding.smartRefreshLayout.finishRefresh()
            mBinding.tv7Total.text = it?.checkInNumSeven.toString()
            mBinding.tv30Total.text = it?.checkInNumThirty.toString()
            mBinding.tvTotal.text = it?.checkInNumTotal.toString()

            mBinding.tv7Boss.text = it?.boosConsumerNumSeven.toString()
            mBinding.tv30Boss.text = it?.boosConsumerNumThirty.toString()
            mBinding.tvTotalBoss.text = it?.boosConsumerNumTotal.toString()

            mBinding.tv7Checkin.text = it?.storeNumSeven.toString()
            mBinding.tv30Checkin.text = it?.storeNumThirty.toString()
            mBinding.tvTotalCheckin.text = it?.storeNumTotal.toString()

            mBinding.tv7Checkout.text = it?.checkOutNumSeven.toString()
            mBinding.tv30Checkout.text = it?.checkOutNumThirty.toString()
            mBinding.tvTotalCheckout.text = it?.checkOutNumTotal.toString()

        }
    }

    /**
     * Without this call, a failed request would leave the pull-to-refresh spinner running.
     */
    override fun handleError() {
        mBinding.smartRefreshLayout.finishRefresh()
    }

    override fun onClick(v: View?) {
        // The DebounceCheck is created on the first click and reused. Any click it reports as a
        // shake is dropped.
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
