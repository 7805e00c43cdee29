/*
 * LoadSir callback whose status view is the error-page layout.
 */
package com.zaltavik.status

import com.zaltavik.R
import com.kingja.loadsir.callback.Callback

class ErrorCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.base_module_layout_error_page
    }


}
