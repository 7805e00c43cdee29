// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: only the members this project calls.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/** Popup life-cycle callback; override the moments of interest. */
public class SimpleCallback {

    /** The popup has appeared. */
    public void onShow(BasePopupView popupView) {
    }

    /** The popup has gone away. */
    public void onDismiss(BasePopupView popupView) {
    }
}
