package com.zaltavik.internal.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 *
 * @property context Context
 * @property mDataList List<T>?
 */
open class BasePagerAdapter<T : View> : PagerAdapter {
    lateinit var context: Context
        protected set
    protected var mDataList: List<T>? = null
    var dataList: List<T>?
        get() = mDataList
        set(dataList) {
            this.mDataList = dataList
            // Replacing the list always refreshes the pager.
            notifyDataSetChanged()
        }

    constructor(context: Context) {
        this.context = context
    }

    constructor(context: Context, dataList: List<T>?) {
        this.context = context
        mDataList = dataList
    }

    override fun getCount(): Int {
        // A null list yields zero pages.
        return mDataList?.size ?: 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The page views themselves serve as the keys returned by instantiateItem.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A view can have only one parent, so each list entry must be a distinct, unattached view.
        container.addView(mDataList!![position], 0)
        return mDataList!![position]
    }

    override fun getItemPosition(`object`: Any): Int {
        // A page that is no longer in the list is dropped, so a new list replaces the pages shown.
        val index = mDataList?.indexOfFirst { it === `object` } ?: -1
        return if (index >= 0) index else POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes the page itself: after a new list is set, position may not index that page.
        container.removeView(`object` as View)
    }
}
