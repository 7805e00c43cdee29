package com.zaltavik.ui.web.callback;

import android.view.View;

import com.tencent.smtt.sdk.WebView;

/**
 * @des WebClient回调
 */
public interface IWebClientCallback {
    /**
     * canGoBack reflects whether the page has history; errorPage is the failure view.
     */
    void onPageFinished(WebView webView, String url, boolean canGoBack, View errorPage);
}
