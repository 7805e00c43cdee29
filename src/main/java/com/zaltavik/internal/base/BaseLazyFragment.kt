package com.zaltavik.internal.base

import com.zaltavik.internal.base.model.BaseModel

/**
 * A BaseMVFragment that reports when it becomes visible to the user, whichever way it is hosted:
 * shown/hidden by a FragmentManager (onHiddenChanged), paged by a ViewPager adapter
 * (setUserVisibleHint), or nested in another BaseLazyFragment (visible only while the parent is).
 * The calls come from onResume at the earliest, so the subclass's views are set up by then.
 */
abstract class BaseLazyFragment<M : BaseModel> : BaseMVFragment<M>() {

    private var isFirstVisible = true
    private var isSupportVisible = false

    /**
     * Called once, the first time the fragment is visible to the user (before onFragmentResume).
     */
    open fun onFragmentFirstVisible() {
    }

    /**
     * Called each time the fragment becomes visible to the user.
     */
    open fun onFragmentResume() {
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden && userVisibleHint) {
            dispatchVisible(true)
        }
    }

    override fun onPause() {
        super.onPause()
        dispatchVisible(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isResumed) {
            dispatchVisible(!hidden)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isResumed) {
            dispatchVisible(isVisibleToUser && !isHidden)
        }
    }

    private fun isParentInvisible(): Boolean {
        val parent = parentFragment
        return parent is BaseLazyFragment<*> && !parent.isSupportVisible
    }

    private fun dispatchVisible(visible: Boolean) {
        if (visible && isParentInvisible()) {
            return
        }
        if (isSupportVisible == visible) {
            return
        }
        isSupportVisible = visible
        if (visible) {
            if (isFirstVisible) {
                isFirstVisible = false
                onFragmentFirstVisible()
            }
            onFragmentResume()
        }
        // Nested lazy fragments follow this one: they show with it (if they are themselves the
        // selected, shown child) and hide with it.
        for (child in childFragmentManager.fragments) {
            if (child is BaseLazyFragment<*> && child.isResumed) {
                if (!visible) {
                    child.dispatchVisible(false)
                } else if (!child.isHidden && child.userVisibleHint) {
                    child.dispatchVisible(true)
                }
            }
        }
    }
}
