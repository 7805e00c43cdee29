package com.zaltavik.bean

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * A FlycoTabLayout tab: title plus selected and unselected icons.
 */
class TabEntity(
    private val title: String,
    private val selectedIcon: Int,
    private val unSelectedIcon: Int
) : CustomTabEntity {

    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = selectedIcon

    override fun getTabUnselectedIcon(): Int = unSelectedIcon
}
