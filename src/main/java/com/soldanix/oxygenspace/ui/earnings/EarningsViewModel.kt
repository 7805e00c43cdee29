/*
 * Holds the two tab sets for the earnings screen: two partner tabs (total, last month) and three
 * hotel tabs (last 7 days, last 30 days, accumulated). Each set is paired with a list of
 * EarningsListFragment pages, and entry i of a tab list must match entry i of its fragment list.
 * Each page gets its own index and a classify constant that selects its data range. All tabs share
 * the same selected and unselected icons; only titles differ.
 */
package com.soldanix.oxygenspace.ui.earnings

import androidx.fragment.app.Fragment
import com.zaltavik.bean.TabEntity
import com.zaltavik.internal.base.model.BaseModel
import com.flyco.tablayout.listener.CustomTabEntity
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.global.config.AppConstant.EarningsPageClassify
import com.soldanix.oxygenspace.global.binding.getString
import com.soldanix.oxygenspace.ui.earnings.fragments.EarningsListFragment

class EarningsViewModel : BaseModel() {
    // Tab项
    var partnerTabs = arrayListOf<CustomTabEntity>(
        TabEntity(getString(R.string.total_earnings), R.drawable.ic_tab_earnings_select, R.drawable.ic_tab_earnings),
        TabEntity(getString(R.string.last_month_earnings), R.drawable.ic_tab_earnings_select, R.drawable.ic_tab_earnings),
    )
    // Tab项对应的Fragment
    var partnerTabFragments = arrayListOf<Fragment>(EarningsListFragment(0, EarningsPageClassify.TOTAL),  EarningsListFragment(1, EarningsPageClassify.LAST_MONTH))

    // 酒店Tab 项
    var hotelTabs = arrayListOf<CustomTabEntity>(
        TabEntity(getString(R.string.last_7_earnings), R.drawable.ic_tab_earnings_select, R.drawable.ic_tab_earnings),
        TabEntity(getString(R.string.last_30_earnings), R.drawable.ic_tab_earnings_select, R.drawable.ic_tab_earnings),
        TabEntity(getString(R.string.accumulate_earnings), R.drawable.ic_tab_earnings_select, R.drawable.ic_tab_earnings),
    )

    // Tab项 对应的Fragment
    var hotelTabFragments = arrayListOf<Fragment>(
        EarningsListFragment(0, EarningsPageClassify.IN_7_DAYS),
        EarningsListFragment(1, EarningsPageClassify.IN_30_DAYS),
        EarningsListFragment(2, EarningsPageClassify.ACCUMULATE))

}
