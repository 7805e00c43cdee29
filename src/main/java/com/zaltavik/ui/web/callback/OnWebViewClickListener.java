package com.zaltavik.ui.web.callback;

import android.view.View;

/**
 * @des Web回调
 */
public interface OnWebViewClickListener {
    /**
     * Reports a click on view together with its related url.
     */
    void onViewClick(String url, View view);
}
