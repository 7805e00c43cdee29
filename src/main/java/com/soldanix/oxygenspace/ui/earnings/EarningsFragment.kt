/*
 * Shows an earnings screen whose tab strip and ViewPager stay in step, picking which tabs and list
 * pages to show from the current login identity. onViewCreated stores the binding, builds the tabs
 * in initView, then subscribes to the event bus so that an identity change rebuilds them. A tab
 * click sets the pager page and a swipe sets the selected tab, so each drives the other. Titles
 * and pages come from paired EarningsViewModel lists that must stay index-aligned.
 */
package com.soldanix.oxygenspace.ui.earnings

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zaltavik.internal.base.BaseLazyFragment
import com.zaltavik.internal.base.state.DataBindingConfig
import com.zaltavik.internal.base.state.Presenter
import com.zaltavik.utils.BarUtils
import com.flyco.tablayout.listener.OnTabSelectListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sunyuan.debounce.lib.DebounceCheck
import com.soldanix.oxygenspace.BR
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.databinding.FragmentEarningsBinding
import com.soldanix.oxygenspace.global.binding.appModel
import com.soldanix.oxygenspace.global.config.AppConstant
import com.soldanix.oxygenspace.global.config.EventMsgKey

class EarningsFragment : BaseLazyFragment<EarningsViewModel>(), Presenter {
    private var debounceCheck: DebounceCheck? = null
    lateinit var mBinding: FragmentEarningsBinding

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.fragment_earnings, mModel, BR.vm).addBindingParam(BR.presenter, this)

    override fun initViewModel() = getFragmentViewModel(EarningsViewModel::class.java)

    override fun bindStatusViewId(): Int?  = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mBinding is set here, before initView and the observer use it, so neither may run
        // earlier.
        mBinding = getBinding()
        initView()
        addObserver()
    }

    /**
     * Runs each time the lazy base reports the fragment as shown, so dark status bar icons are set
     * again after other screens change them.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        activity?.let {
            BarUtils.setStatusBarLightMode(it, true)
        }
    }

    /**
     * 加载对应角色 数据 tab Fragment， Adapter
     */
    private fun initView() {
        val loginData = this.appModel.loginData
        // Hotel tabs need both present login data and the HOTEL identity; null login data falls
        // through to the partner tabs.
        if (loginData != null && loginData.currentIdentity == AppConstant.Identity.HOTEL) {
            mBinding.stlEarnings.setTabData(mModel.hotelTabs)
            // childFragmentManager makes the pages children of this fragment rather than of the
            // activity.
            mBinding.vpEarnings.adapter = MyPagerAdapter(childFragmentManager, mModel.hotelTabFragments)
        } else {
            mBinding.stlEarnings.setTabData(mModel.partnerTabs)
            mBinding.vpEarnings.adapter = MyPagerAdapter(childFragmentManager, mModel.partnerTabFragments)
        }
        // Tapping tab 1 sets pager item 1; the pager then calls onPageSelected(1), which selects
        // tab 1, already current, so the loop stops.
        mBinding.stlEarnings.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mBinding.vpEarnings.currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })

        // initView runs again on each reload; the listener of the last run is dropped first.
        mBinding.vpEarnings.clearOnPageChangeListeners()
        mBinding.vpEarnings.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                mBinding.stlEarnings.currentTab = position
            }
            override fun onPageScrollStateChanged(state: Int) {}

        })
        // After a rebuild both are reset to the first page; switching from the three hotel tabs to
        // the two partner tabs would otherwise keep an index such as 2 that no longer exists.
        mBinding.stlEarnings.currentTab = 0
        mBinding.vpEarnings.currentItem = 0
    }

    private fun addObserver() {
        LiveEventBus
            .get(EventMsgKey::class.java)
            .observe(this, {
                if(it.what == EventMsgKey.CHANGE_IDENTITY) {
                    // 1 重新加载 TabFragment
                    initView()
                }
            })
    }

    override fun handleError() {}
    override fun onClick(v: View) {
        if (debounceCheck == null) {
            debounceCheck = DebounceCheck()
        }
        if (debounceCheck!!.isShake()) {
            return
        }
    }
}
