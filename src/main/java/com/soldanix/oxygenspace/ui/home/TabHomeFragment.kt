/*
 * Drives the home tab: it shows the logged-in account's name, identity icon and earnings, a
 * one-row menu grid and a paged information list, and lets the user switch between the HOTEL and
 * PARTNER identities. onViewCreated captures the binding, then initView wires the listeners and
 * requests the menu and first information page from TabHomeViewModel, and addObserver turns the
 * ViewModel's LiveData results into view updates. Pull-to-refresh and load-more go back through
 * the ViewModel. The stored login info read through LoginInfoUtils is the shared state that
 * decides which name, earnings request and menu list apply, and tv_change rewrites it before
 * rebuilding the menu and posting CHANGE_IDENTITY, which reloads the rest.
 */
package com.soldanix.oxygenspace.ui.home

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.zaltavik.contextprovider.HRouterContextProvider
import com.zaltavik.internal.base.BaseLazyFragment
import com.zaltavik.internal.base.state.DataBindingConfig
import com.zaltavik.internal.base.state.Presenter
import com.zaltavik.utils.BarUtils
import com.zaltavik.utils.ConvertUtils
import com.zaltavik.utils.GlideImageUtils
import com.zaltavik.utils.StringUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sunyuan.debounce.lib.DebounceCheck
import com.soldanix.oxygenspace.BR
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.databinding.FragmentHomeBinding
import com.soldanix.oxygenspace.entity.LoginData
import com.soldanix.oxygenspace.entity.MenuBean
import com.soldanix.oxygenspace.global.binding.appModel
import com.soldanix.oxygenspace.global.binding.isCanLoadMore
import com.soldanix.oxygenspace.global.config.AppConstant
import com.soldanix.oxygenspace.global.config.EventMsgKey
import com.soldanix.oxygenspace.global.utils.ActivitySkipUtils
import com.soldanix.oxygenspace.global.utils.LoginInfoUtils
import com.soldanix.oxygenspace.ui.main.MainTab

class TabHomeFragment : BaseLazyFragment<TabHomeViewModel>(), Presenter {

    /**
     * Assigned in onViewCreated before initView and addObserver run, and read by every view
     * update, so touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentHomeBinding

    //title逐渐出现的距离
    private var titleChangeDistance = 0

    /**
     * Read once when the fragment is created, so the head image and tv_change visibility in
     * initView use that snapshot, while the other methods re-read LoginInfoUtils on each call.
     */
    val userInfo = LoginInfoUtils.getUserInfoBean(LoginData::class.java)

    //防多次点击
    private var debounceCheck: DebounceCheck? = null

    //主页资讯
    private val informationAdapter: HomeInformationAdapter by lazy {
        // Built on first access, which getDataBindingConfig makes when it hands the adapter to the
        // layout.
        HomeInformationAdapter(null)
    }

    //菜单（多于两项时）
    private val homeMenuAdapter1: HomeMenuAdapter1 by lazy {
        // setMenuData uses this adapter when the current menu has three or more items.
        HomeMenuAdapter1(null)
    }

    //菜单（不多于两项时）
    private val homeMenuAdapter2: HomeMenuAdapter2 by lazy {
        // setMenuData uses this adapter when the current menu has zero, one or two items.
        HomeMenuAdapter2(null)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // The layout receives the ViewModel as vm, this fragment as presenter and the information
        // adapter as adapter.
        return DataBindingConfig(R.layout.fragment_home, mModel, BR.vm)
            .addBindingParam(BR.presenter, this)
            .addBindingParam(BR.adapter, informationAdapter)
    }

    override fun initViewModel(): TabHomeViewModel {
        return getFragmentViewModel(TabHomeViewModel::class.java)
    }

    override fun bindStatusViewId(): Int? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be captured first because initView and addObserver both use it.
        binding = getBinding()
        setHasOptionsMenu(true)
        initView()
        addObserver()

    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        activity?.let {
            // Reapplied each time the tab resumes, not just once, so the status bar mode is
            // restored when the user returns to this tab.
            BarUtils.setStatusBarLightMode(it, true)
        }
    }

    private fun initView() {
        val context = HRouterContextProvider.getContext()
        // The provider's context is force-unwrapped, so a null context throws here.
        GlideImageUtils.load(context!!, userInfo?.userHeadIcourl, binding.sivHead)
        setUserInfo()

        // Identity switching is offered only when both obhBusinessFlag and obhCoFlag equal 1.
        binding.tvChange.visibility =
            if (userInfo?.obhBusinessFlag == 1 && userInfo?.obhCoFlag == 1) View.VISIBLE else View.GONE
        titleChangeDistance = ConvertUtils.dp2px(93f)
        // The title bar starts as a white background at alpha 0, so it is invisible until the
        // content scrolls.
        binding.rlTitle.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white))
        binding.rlTitle.background.alpha = 0
        binding.nsvContent.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            binding.rlTitle.visibility = if (scrollY > 0) View.VISIBLE else View.GONE
            // The alpha grows linearly with scroll: with titleChangeDistance at 200 px, scrollY
            // 100 gives a scale of 0.5 and an alpha of 127 (127.5 truncated), and at scrollY 0 the
            // bar is also hidden.
            if (scrollY <= titleChangeDistance) {
                //滑动距离小于等于titleChangeDistance
                val scale = scrollY * 1.0f / (titleChangeDistance * 1.0f)
                val alpha = (scale * 255).toInt()
                binding.rlTitle.background.alpha = alpha
            } else {
                //滑动超过titleChangeDistance后，直接设为完全不透明
                binding.rlTitle.background.alpha = 255
            }
        }
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more passes false and refresh passes true; the list observer tells the
                // results apart by whether getCurrentPage() is 1.
                mModel.getPlatformInformation(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mModel.getHomeMenu()
                mModel.getPlatformInformation(true)
                //根据当前身份获取最新的收益 --- 刷新时调用
                val loginUserInfo = LoginInfoUtils.getUserInfoBean(LoginData::class.java)
                val isHotel = loginUserInfo?.currentIdentity == AppConstant.Identity.HOTEL
                if (isHotel) {
                    loginUserInfo?.hotelId?.let {
                        // Inside the HOTEL branch the identity is never PARTNER, so hotelId is
                        // sent with "1"; the PARTNER branch below always sends id with "2", and
                        // other identities request no earnings.
                        mModel.getHomeEarnings(it, if (loginUserInfo.currentIdentity != AppConstant.Identity.PARTNER) "1" else "2")
                    }
                } else if (loginUserInfo?.currentIdentity == AppConstant.Identity.PARTNER) {
                    loginUserInfo?.id?.let {
                        mModel.getHomeEarnings(it, if (loginUserInfo.currentIdentity != AppConstant.Identity.PARTNER) "1" else "2")
                    }
                }
            }
        })

        //点击资讯
        informationAdapter.setOnItemClickListener { adapter, view, position ->
            val item = informationAdapter.getItem(position)
            // Opens the detail screen keyed by the tapped item's id.
            ActivitySkipUtils.gotoInformationDetail(mActivity, item.id)
        }

        //点击菜单
        homeMenuAdapter1.setOnItemClickListener { adapter, view, position ->
            val item = homeMenuAdapter1.getItem(position)
            // Both menu adapters share handleMenuClick, so it does not matter which one is
            // attached.
            handleMenuClick(item)
        }

        homeMenuAdapter2.setOnItemClickListener { adapter, view, position ->
            val item = homeMenuAdapter2.getItem(position)
            handleMenuClick(item)
        }

        // Initial load; earnings are not requested here because setUserInfo, called earlier in
        // initView, already asked for them.
        mModel.getHomeMenu()
        mModel.getPlatformInformation(true)
    }

    /**
     * Only HOTEL and PARTNER identities update the view: the name, identity icon, earnings request
     * and headUrl; for any other identity nothing changes and the previous values stay on screen.
     */
    private fun setUserInfo() {
        val loginUserInfo = LoginInfoUtils.getUserInfoBean(LoginData::class.java)
        val isHotel = loginUserInfo?.currentIdentity == AppConstant.Identity.HOTEL
        if (isHotel) {
            //酒店名称
            binding.tvName.text = loginUserInfo?.hotelName

            //显示当前身份标识
            val context = HRouterContextProvider.getContext()
            GlideImageUtils.load(context!!, R.drawable.ic_serve_place, binding.ivIdentity)

            //根据当前身份获取收益
            loginUserInfo?.hotelId?.let {
                mModel.getHomeEarnings(it, if (loginUserInfo?.currentIdentity != AppConstant.Identity.PARTNER) "1" else "2")
            }

            //设置头像
            mModel.headUrl.set(loginUserInfo?.icon)
        } else if (loginUserInfo?.currentIdentity == AppConstant.Identity.PARTNER) {
            //合作商家名称
            binding.tvName.text = loginUserInfo.shortCompanyName

            //显示当前身份标识
            val context = HRouterContextProvider.getContext()
            GlideImageUtils.load(context!!, R.drawable.ic_partner, binding.ivIdentity)
            //根据当前身份获取收益
            loginUserInfo?.id?.let {
                mModel.getHomeEarnings(it, if (loginUserInfo?.currentIdentity != AppConstant.Identity.PARTNER) "1" else "2")
            }

            //设置头像
            mModel.headUrl.set(loginUserInfo?.userHeadIcourl)
        }
    }

    private fun setMenuData() {
        //酒店、合作商家菜单不一样
        val loginUserInfo = LoginInfoUtils.getUserInfoBean(LoginData::class.java)
        val isHotel = loginUserInfo?.currentIdentity == AppConstant.Identity.HOTEL
        // Falls back to an empty list when the menu response has not arrived yet or lacks the
        // chosen list.
        mModel.currentMenu = (if (isHotel) mModel.homeMenuBean.value?.hotel_list  else mModel.homeMenuBean.value?.partner_list) ?: ArrayList()
        // One grid column per menu item, so every entry of the current menu sits in a single row;
        // an empty menu still needs one column.
        val gridLayoutManager = GridLayoutManager(requireContext(), maxOf(mModel.currentMenu.size, 1))
        binding.rvMenu.layoutManager = gridLayoutManager
        // For example three items use homeMenuAdapter1, while two use homeMenuAdapter2.
        if (mModel.currentMenu.size > 2) {
            binding.rvMenu.adapter = homeMenuAdapter1
            homeMenuAdapter1.setNewInstance(mModel.currentMenu)
        } else {
            binding.rvMenu.adapter = homeMenuAdapter2
            homeMenuAdapter2.setNewInstance(mModel.currentMenu)
        }
    }

    private fun handleMenuClick(item: MenuBean) {
        // Types are compared as strings, and any value not listed opens a web page with the item's
        // title and founction_url.
        when (item.type) {
            "1", "7" -> {
                //房态
                ActivitySkipUtils.goMainActivity(mActivity, MainTab.HOTEL_ROOM.index)
            }
            "5", "8" -> {
                //设备
                ActivitySkipUtils.goMainActivity(mActivity, MainTab.EQUIPMENT_GUEST.index)
            }
            "6" -> {
                //收益
                ActivitySkipUtils.goMainActivity(mActivity, MainTab.EARNINGS.index)
            }
            else -> {
                //其他：打开网页
                ActivitySkipUtils.goWebActivity(mActivity, false, item.title, item.founction_url)
            }
        }
    }

    private fun addObserver() {
        // Every observer here is bound to viewLifecycleOwner, so it stops delivering once the
        // fragment's view is destroyed.
        LiveEventBus
            .get(EventMsgKey::class.java)
            .observe(viewLifecycleOwner) { key: EventMsgKey? ->
                if (key?.what == EventMsgKey.CHANGE_IDENTITY) {
                    // Reloads name, icon, earnings and the first information page for the switched
                    // identity; the menu was already rebuilt by the click handler.
                    setUserInfo()
                    mModel.getPlatformInformation(true)
                }
            }

        mModel.platformInformationBeanList.observe(viewLifecycleOwner) {
            it?.let { it ->
                if (!isCanLoadMore(it)) {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
                if (mModel.getCurrentPage() == 1) {
                    informationAdapter.setNewInstance(it)
                    // finishRefresh would reset the no-more-data state of a short first page
                    if (isCanLoadMore(it)) binding.smartRefreshLayout.finishRefresh()
                    else binding.smartRefreshLayout.finishRefreshWithNoMoreData()
                } else {
                    // Later pages are appended, so the list grows page by page until a refresh
                    // replaces it.
                    informationAdapter.addData(it)
                    binding.smartRefreshLayout.finishLoadMore()
                }
            }

        }

        mModel.homeEarningsBean.observe(viewLifecycleOwner) {
            it?.let {
                // Only non-empty amounts are shown, at two decimals: "1234.5" becomes "1234.50",
                // and an empty value keeps the old text.
                if (!StringUtils.isEmpty(it.lastMonthAmount)) {
                    binding.tvLastEarnings.text =
                        String.format("%.2f", it.lastMonthAmount.toDouble())
                }
                if (!StringUtils.isEmpty(it.settleAmount)) {
                    binding.tvCurrEarnings.text =
                        String.format("%.2f", it.settleAmount.toDouble())
                }
            }

        }

        mModel.homeMenuBean.observe(viewLifecycleOwner) {
            it?.let {
                // Each new menu response rebuilds the grid for the current identity.
                setMenuData()
            }
        }

    }

    override fun handleError() {
        // Both indicators are finished because the failing request may have been either a refresh
        // or a load-more.
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
    }

    override fun onClick(v: View?) {
        if (debounceCheck == null) {
            // Created on the first click and reused, so isShake can compare against earlier
            // clicks.
            debounceCheck = DebounceCheck()
        }
        // A click judged too soon after the previous one is ignored.
        if (debounceCheck!!.isShake()) {
            return
        }
        when (v?.id) {
            // Both the title query and the body query lead to the same settings screen.
            R.id.tv_query_title -> {
                ActivitySkipUtils.goSettingActivity(mActivity)
            }
            R.id.tv_query -> {
                ActivitySkipUtils.goSettingActivity(mActivity)
            }
            R.id.tv_change -> {
                // Toggle identity: HOTEL becomes PARTNER, anything else becomes HOTEL. The update comes
                // first so setMenuData and the event handlers read the switched identity.
                appModel.updateUserInfo("identityFlag", if (LoginInfoUtils.getUserInfoBean(LoginData::class.java)?.currentIdentity == AppConstant.Identity.HOTEL) AppConstant.Identity.PARTNER else AppConstant.Identity.HOTEL)
                // No new menu request is made: setMenuData switches between the hotel_list and
                // partner_list already held in homeMenuBean.
                setMenuData()
                // Handled in addObserver (what == CHANGE_IDENTITY) to reload the name, identity icon,
                // earnings and information list.
                LiveEventBus.get(EventMsgKey::class.java).postOrderly(EventMsgKey(EventMsgKey.CHANGE_IDENTITY, ""))
            }
        }
    }



}
