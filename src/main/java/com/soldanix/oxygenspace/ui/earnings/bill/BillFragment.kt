/*
 * Shows the bill home screen: a header summarizing the bill and a list of months, where tapping a
 * month opens that bill's detail. onViewCreated binds the views, registers observers and then
 * requests billHome. The same request runs on retry, on pull-to-refresh, and when CHANGE_IDENTITY
 * or BILL_CONFIRM arrives on the event bus. Each billData update ends the refresh animation, fills
 * the header and replaces the month list. handleError also ends the refresh, so a failed load does
 * not leave the spinner running.
 */
package com.soldanix.oxygenspace.ui.earnings.bill

import android.os.Bundle
import android.view.View

import com.zaltavik.internal.base.BaseLazyFragment
import com.zaltavik.internal.base.state.DataBindingConfig
import com.zaltavik.internal.base.state.Presenter
import com.zaltavik.utils.BarUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sunyuan.debounce.lib.DebounceCheck
import com.soldanix.oxygenspace.BR
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.databinding.FragmentBillBinding
import com.soldanix.oxygenspace.entity.DetailList
import com.soldanix.oxygenspace.global.config.EventMsgKey
import com.soldanix.oxygenspace.global.utils.ActivitySkipUtils
import com.soldanix.oxygenspace.view.TabBillHeader

/**
 * 账单
 */
class BillFragment : BaseLazyFragment<BillViewModel>(), Presenter {

    private lateinit var mBinding: FragmentBillBinding

    //Header
    private lateinit var billHeader: TabBillHeader

    /**
     * Lazy, so the instance passed to the layout in getDataBindingConfig is the same one that the
     * click listener and the billData observer use later.
     */
    private val billAdapter: TabBillAdapter by lazy { TabBillAdapter(null) }

    /**
     * Created on the first click and reused afterwards, so the debounce keeps its timing across
     * clicks.
     */
    private var debounceCheck: DebounceCheck? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_bill, mModel, BR.vm)
            .addBindingParam(BR.presenter, this)
            .addBindingParam(BR.adapter, billAdapter)
    }

    override fun initViewModel(): BillViewModel {
        return getFragmentViewModel(BillViewModel::class.java)
    }

    /**
     * Tells the base fragment to use the month list as the view for its status display.
     */
    override fun bindStatusViewId(): Int? {
        return R.id.rv_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView and addObserver both read mBinding, so it must be assigned before either runs.
        mBinding = getBinding()
        initView()
        addObserver()

        //账单首页
        mModel.billHome()
        // A retry from the status view repeats the same home request.
        setRetry {
            mModel.billHome()
        }
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        activity?.let {
            BarUtils.setStatusBarLightMode(it, true)
        }
    }

    /**
     * View初始化
     */
    private fun initView() {
        billHeader = mBinding.billHeader

        //下拉刷新
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                //账单首页
                mModel.billHome()
            }

            // Load-more does nothing, because the whole month list comes from one billHome call.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }
        })

        //月份item点击事件
        billAdapter.setOnItemClickListener { adapter, view, position ->
            val month = adapter.getItem(position) as DetailList
            // A missing revenueBillId is passed on as an empty string instead of blocking
            // navigation.
            ActivitySkipUtils.goBillDetailActivity(mActivity, month.revenueBillId?:"")
        }
    }

    private fun addObserver() {
        mModel.run {
            //账单数据
            billData.observe(viewLifecycleOwner) {
                // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
                // this never touches a stale binding.
                mBinding.smartRefreshLayout.finishRefresh()
                billHeader.setDatas(it)
                // toMutableList gives the adapter its own copy, and setNewInstance replaces the
                // old rows instead of appending to them.
                billAdapter.setNewInstance(it.detailList.toMutableList())
            }
        }

        //订阅事件
        LiveEventBus.get(EventMsgKey::class.java).observe(this) {
            // Only CHANGE_IDENTITY and BILL_CONFIRM reload the home data; other values are ignored.
            // This observer is bound to the fragment's lifecycle, not the view's.
            when(it.what){
                EventMsgKey.CHANGE_IDENTITY, EventMsgKey.BILL_CONFIRM -> {
                    //账单首页
                    mModel.billHome()
                }
            }
        }

    }

    override fun handleError() {
        mBinding.smartRefreshLayout.finishRefresh()
    }

    override fun onClick(v: View?) {
        //点击事件防快速点击
        val check = if (debounceCheck == null) {DebounceCheck().apply { debounceCheck = this } } else  debounceCheck
        // debounceCheck is set inside apply, so check is never null here. isShake is true when the
        // click comes too soon after the previous one, and that click is dropped.
        if (check!!.isShake) {return}

        when (v?.id) {
            R.id.tvIntro -> {
                // Opens a web screen for the bill description page, passing the settle_intro text.
                ActivitySkipUtils.goWebActivity(
                    mActivity,
                    false,
                    resources.getString(R.string.settle_intro),
                    "https://static.shop.example/html/obh-app/bill_description.html"
                )
            }
        }
    }
}
