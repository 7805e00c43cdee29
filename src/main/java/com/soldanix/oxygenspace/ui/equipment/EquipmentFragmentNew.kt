/*
 * Shows a lazily loaded list of hotels with their device counts. The first time the fragment
 * becomes visible, the pull-to-refresh layout refreshes itself, and its onRefresh asks the view
 * model for data. Each listData value ends the refresh, fills the header counts and replaces the
 * adapter's rows, and an error also ends the refresh. The list reloads on a pull, on the retry
 * action of the status view tied to rv_list, and on a CHANGE_IDENTITY event. Tapping a row opens
 * hotel detail with a ShareHotelBean built from that row.
 */
package com.soldanix.oxygenspace.ui.equipment

import android.os.Bundle
import android.view.View
import com.zaltavik.internal.base.BaseLazyFragment
import com.zaltavik.internal.base.state.DataBindingConfig
import com.zaltavik.utils.BarUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.soldanix.oxygenspace.BR
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.databinding.FragmentEquipmentNewBinding
import com.soldanix.oxygenspace.entity.HotelBean
import com.soldanix.oxygenspace.entity.ShareHotelBean
import com.soldanix.oxygenspace.global.config.EventMsgKey
import com.soldanix.oxygenspace.global.utils.ActivitySkipUtils
import com.soldanix.oxygenspace.ui.equipment.adapter.EquipmentAdapter

class EquipmentFragmentNew : BaseLazyFragment<EquipmentViewNewModel>() {

    lateinit var mBinding: FragmentEquipmentNewBinding

    /**
     * Created with no data. getDataBindingConfig passes this same instance to the layout, so the
     * rows that addObserver sets show in the bound list.
     */
    private val mAdapter: EquipmentAdapter by lazy {
        EquipmentAdapter(null)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_equipment_new, mModel, BR.vm)
            .addBindingParam(BR.adapter, mAdapter)
    }

    override fun initViewModel(): EquipmentViewNewModel {
        return getFragmentViewModel(EquipmentViewNewModel::class.java)
    }

    override fun bindStatusViewId(): Int? {
        return R.id.rv_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every later use of mBinding depends on this assignment; reading it before this point
        // throws UninitializedPropertyAccessException.
        mBinding = getBinding()

        initView()
        addObserver()

        setRetry {
            mModel.getListData()
        }
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Light status bar mode is applied again on every resume, not only on the first one.
        activity?.run { BarUtils.setStatusBarLightMode(this, true) }
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        //首次显示fragment
        mBinding.smartRefreshLayout.autoRefresh()
    }

    private fun initView() {
        // With load more turned off, the empty onLoadMore below is not triggered by pulling up.
        mBinding.smartRefreshLayout.setEnableLoadMore(false)
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mModel.getListData()
            }

        })



        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            // The address joins province, city, county and street address with no separator
            // between them.
            var shareHotelBean = ShareHotelBean(
                item.vision,
                item.name,
                "${item.provinceName}${item.cityName}${item.countyName}${item.address}",
                item.icon,
                item.id
            )
            ActivitySkipUtils.gotoHotelDetail(mActivity, shareHotelBean)
        }
    }

    private fun addObserver() {
        mModel.listData.observe(viewLifecycleOwner) {
            // This ends the refresh animation started by autoRefresh, by a pull or by a
            // bus-triggered reload.
            mBinding.smartRefreshLayout.finishRefresh()

            mBinding.deviceHeader.setDatas(it.oxygenRoomNum, it.deviceNum)

            // setNewInstance replaces the rows instead of appending them, and a null list clears
            // the rows.
            mAdapter.setNewInstance(it.list?.toMutableList() ?: arrayListOf<HotelBean>())
        }

        // Tied to the fragment's lifecycle, not the view's, so it keeps listening while the view
        // is destroyed; only what == CHANGE_IDENTITY reloads the list.
        LiveEventBus.get(EventMsgKey::class.java).observe(this) {
            if (it.what == EventMsgKey.CHANGE_IDENTITY) {
                //刷新设备列表
                mModel.getListData()
            }
        }
    }

    override fun handleError() {
        super.handleError()
        // Without this, a failed load would leave the refresh header spinning.
        mBinding.smartRefreshLayout.finishRefresh()
    }

}
