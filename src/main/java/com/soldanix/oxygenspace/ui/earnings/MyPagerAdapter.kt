/*
 * Gives a ViewPager a fixed list of fragments by position, with the page count equal to the list
 * size.
 */
package com.soldanix.oxygenspace.ui.earnings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class MyPagerAdapter(fm: FragmentManager?, private val fragments: ArrayList<Fragment>) : FragmentStatePagerAdapter(fm!!) {
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
