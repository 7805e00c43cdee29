package com.zaltavik.internal.base.state

import android.view.View

/**
 * Redeclares onClick with a non-null View, so implementers always get a non-null view.
 */
interface Presenter : View.OnClickListener {

    override fun onClick(v: View)
}
