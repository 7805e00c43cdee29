package com.zaltavik.ui.web.callback;

import com.zaltavik.ui.web.WebFragment;

/**
 * @des web dialog 回调
 */
public interface IWebDialogCallback {
    /**
     * Called from WebDialogFragment.initView right after the WebFragment is added.
     */
    void onWebInit(WebFragment webFragment);
}
