/*
 * Shows the user's starred hotels in a pull-to-refresh list without paging. The model loads the
 * list, and addObserver feeds each result to the adapter: it replaces the rows when the model's
 * index is 1 and appends otherwise. Tapping a row opens the hotel detail; tapping its share label
 * opens the share screen. Both receive an address built from the province, city, county and street
 * fields.
 */
package com.soldanix.oxygenspace.ui.hotel

import android.os.Bundle
import android.view.View

import com.zaltavik.internal.base.BaseMVFragment
import com.zaltavik.internal.base.state.DataBindingConfig
import com.zaltavik.widget.ErrorPage
import com.soldanix.oxygenspace.BR
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.databinding.FragmentStarrtedHotelListBinding
import com.soldanix.oxygenspace.entity.ShareHotelBean
import com.soldanix.oxygenspace.global.binding.isCanLoadMore
import com.soldanix.oxygenspace.global.utils.ActivitySkipUtils

class StarredHotelFragment : BaseMVFragment<StarredHotelListModel>() {

    private lateinit var binding: FragmentStarrtedHotelListBinding
    private val starredHotelListAdapter by lazy { StarredHotelListAdapter(null) }

    override fun bindStatusViewId(): Int? {
        return R.id.smart_refresh_layout
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_starrted_hotel_list, mModel, BR.vm)
            .addBindingParam(BR.adapter, starredHotelListAdapter)
    }

    override fun initViewModel(): StarredHotelListModel {
        return getActivityViewModel(StarredHotelListModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()

        //disable load more, refresh reloads the first page
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setOnRefreshListener {
            // Resetting index to 1 before reloading makes the observer replace the rows instead of
            // appending to them.
            mModel.index = 1
            mModel.getStarredHotelList()
        }

        //item click
        starredHotelListAdapter.setOnItemClickListener { _, _, position ->
            val item = starredHotelListAdapter.getItem(position)
            // The address parts are joined with no separator: province A, city B, county C and
            // address D give ABCD.
            ActivitySkipUtils.gotoHotelDetail(
                mActivity,
                ShareHotelBean(
                    item.vision,
                    item.hotelName,
                    "${item.provinceName}${item.cityName}${item.countyName}${item.address}",
                    item.icon,
                    item.hotelId
                )
            )
        }
        //item child click
        starredHotelListAdapter.addChildClickViewIds(R.id.tv_share)
        // Only views registered through addChildClickViewIds fire this listener, so tv_share has
        // to stay registered.
        starredHotelListAdapter.setOnItemChildClickListener { _, view, position ->

            val item = starredHotelListAdapter.getItem(position)
            if (view.id == R.id.tv_share) {
                ActivitySkipUtils.gotoShareHotel(
                    mActivity,
                    item.vision,
                    item.hotelName,
                    "${item.provinceName}${item.cityName}${item.countyName}${item.address}",
                    item.icon
                )
            }
        }
        addObserver()
        mModel.getStarredHotelList()
        // Retry reloads with the model's current index, so it repeats whichever page was requested
        // last.
        setRetry {
            mModel.getStarredHotelList()
        }
    }

    private fun addObserver() {
        mModel.starredHotelBeanList.observe(viewLifecycleOwner) {
            it?.let {
                // When isCanLoadMore rejects the batch, the footer is marked as having no more
                // data, even though load-more is already switched off.
                if (!isCanLoadMore(it)) {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }

                // An index of 1 means a first load or a refresh. The rows are replaced and the
                // refresh spinner is stopped; any other index appends the rows.
                if (mModel.index == 1) {
                    starredHotelListAdapter.setNewInstance(it)
                    binding.smartRefreshLayout.finishRefresh()
                } else {
                    starredHotelListAdapter.addData(it)
                    binding.smartRefreshLayout.finishLoadMore()
                }

                // The no-data page is installed only when the adapter is left with no rows after
                // this update.
                if (starredHotelListAdapter.data.isEmpty()) {
                    val errorPage = ErrorPage(mActivity)
                    errorPage.setErrorTitle(this.getString(R.string.no_data))
                    starredHotelListAdapter.setEmptyView(errorPage)
                }
            }
        }
    }
}
