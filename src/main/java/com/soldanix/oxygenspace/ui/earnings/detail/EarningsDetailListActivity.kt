/*
 * Shows one hotel's or partner's earnings records as a paged list with pull-to-refresh and
 * load-more. Intent extras fill the model's filter fields before the first fetch. getData then
 * picks the hotel or partner request from the stored login identity, and the model posts each page
 * to earningsDetailList. The observer replaces or appends adapter data depending on whether the
 * page is the first, then ends the matching spinner. The page number lives only in mModel.index,
 * which the listener, the observer and handleError all read or change.
 */
package com.soldanix.oxygenspace.ui.earnings.detail

import android.os.Bundle
import com.zaltavik.internal.base.BaseMVActivity
import com.zaltavik.internal.base.state.DataBindingConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.soldanix.oxygenspace.BR
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.databinding.ActivityEarningsListBinding
import com.soldanix.oxygenspace.entity.LoginData
import com.soldanix.oxygenspace.global.binding.isCanLoadMore
import com.soldanix.oxygenspace.global.config.AppConstant
import com.soldanix.oxygenspace.global.utils.LoginInfoUtils

class EarningsDetailListActivity : BaseMVActivity<EarningsDetailListModel>() {

    /**
     * Created with no data; the same instance goes to the layout through BR.adapter and is later
     * filled by the observer.
     */
    private val adapter by lazy { EarningsDetailListAdapter(null) }
    private lateinit var binding: ActivityEarningsListBinding

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_earnings_list, mModel, BR.vm)
            .addBindingParam(
                BR.adapter, adapter
            )
    }


    override fun initViewModel(): EarningsDetailListModel {
        return getActivityViewModel(EarningsDetailListModel::class.java)
    }

    override fun bindStatusViewId(): Int? {
        return R.id.smart_refresh_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getBinding()
        // These extras must be set before the first getData, because both requests read them; a
        // missing extra stores null in place of the empty default, and a null hotelId makes the
        // model skip the request.
        mModel.hotelId = intent.getStringExtra("bundle_data")
        mModel.createTime = intent.getStringExtra("bundle_data_sub")
        mModel.revenueType = intent.getStringExtra("revenueType")
        mModel.cycle = intent.getStringExtra("cycle")
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before fetching so the request asks for the next page; handleError lowers
                // it again on failure.
                mModel.index++
                getData()
            }


            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Going back to page 1 makes the observer replace the list instead of appending to
                // it.
                mModel.index = 1
                getData()

            }
        })
        // Registered before the first fetch so the first page is not missed.
        addObserver()
        getData()
        // Retry reloads whatever page index currently holds.
        setRetry {
            getData()
        }
    }

    /**
     * Nothing is requested when no login info is stored or the identity is neither hotel nor
     * partner; the hotel path passes the login's hotelId as userId, and the partner path passes
     * its id.
     */
    fun getData() {
        LoginInfoUtils.getUserInfoBean(clazz = LoginData::class.java)?.apply {
            // identity 2: hotel, identity 1: partner
            if (currentIdentity == AppConstant.Identity.HOTEL) {
                hotelId?.let { mModel.getHotelRevenueDetail(userId = it) }
            } else if (currentIdentity == AppConstant.Identity.PARTNER) {
                id?.let { mModel.getPartnerRevenueDetail(userId = it) }

            }
        }

    }

    private fun addObserver() {
        mModel.earningsDetailList.observe(this) {
            if (it != null) {

                // Checked before the page-1 branch so that a short first page also stops further
                // load more; a refresh that ends short keeps that state, which finishRefresh resets.
                if (!isCanLoadMore(it)) binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                // Page 1 means a first load or a refresh, e.g. after three pages, pulling down
                // sets index to 1 and the list is replaced.
                if (mModel.index == 1) {
                    adapter.setNewInstance(it)
                    if (isCanLoadMore(it)) binding.smartRefreshLayout.finishRefresh()
                    else binding.smartRefreshLayout.finishRefreshWithNoMoreData()
                } else {
                    adapter.addData(it)
                    binding.smartRefreshLayout.finishLoadMore()
                }
            }
        }
    }

    /**
     * A failed load more ends its spinner and steps the index back, so the next load more asks for
     * the failed page again.
     */
    override fun handleError() {
        if (mModel.index > 1) mModel.index--
        binding.smartRefreshLayout.finishLoadMore()
    }

}
