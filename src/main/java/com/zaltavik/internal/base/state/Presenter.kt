package com.zaltavik.internal.base.state

import android.view.View

/**
 * Click handler bound to layouts as the "presenter" variable; implementers override
 * View.OnClickListener.onClick.
 */
interface Presenter : View.OnClickListener {
}
