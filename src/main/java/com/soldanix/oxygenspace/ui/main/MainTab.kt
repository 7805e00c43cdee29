/*
 * Defines the four main tabs, giving each a position, a fragment class and two sets of name and
 * icon resources: a normal and a selected icon for a partner view and for a hotel view. index is
 * the position used in the tab layout, so HOME's 0 is what MainActivity compares for back handling
 * and as the default.
 */
package com.soldanix.oxygenspace.ui.main

import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.ui.earnings.EarningsFragment
import com.soldanix.oxygenspace.ui.guest.TabDeviceGuestFragment
import com.soldanix.oxygenspace.ui.home.TabHomeFragment
import com.soldanix.oxygenspace.ui.hotel.TabHotelRoomFragment

enum class MainTab(
    var index: Int,
    var partnerResName: Int,
    var partnerResIcon: Int,
    var partnerResIconHover: Int,
    var hotelResName: Int,
    var hotelResIcon: Int,
    var hotelResIconHover: Int,
    var clz: Class<*>
) {
    HOME(
        0, R.string.main_navigation_index,
        R.drawable.tab_home, R.drawable.tab_home_select,R.string.main_navigation_index,
        R.drawable.tab_home, R.drawable.tab_home_select,
        TabHomeFragment::class.java
    ),
    /**
     * This tab and EQUIPMENT_GUEST switch to room and guest resources in the hotel set, while HOME
     * and EARNINGS repeat the same resources in both sets.
     */
    HOTEL_ROOM(
        1, R.string.main_navigation_place,
        R.drawable.tab_hotel, R.drawable.tab_hotel_select, R.string.main_tab_room,
        R.drawable.tab_room, R.drawable.tab_room_select,
        TabHotelRoomFragment::class.java
    ),
    EQUIPMENT_GUEST(
        2, R.string.main_navigation_equipment,
        R.drawable.tab_equipment, R.drawable.tab_equipment_select,R.string.main_tab_guest,
        R.drawable.tab_guest, R.drawable.tab_guest_select,
        TabDeviceGuestFragment::class.java
    ),
    EARNINGS(
        3, R.string.main_navigation_earnings,
        R.drawable.tab_earnings, R.drawable.tab_earnings_select,R.string.main_navigation_earnings,
        R.drawable.tab_earnings, R.drawable.tab_earnings_select,
        EarningsFragment::class.java
    )
}
