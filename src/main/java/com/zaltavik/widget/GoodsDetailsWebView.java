/*
 * WebView that shows product detail HTML and reports the rendered content height to a listener.
 * The type chosen at construction selects one of two setups in init: TYPE_NORMAL installs clients
 * that flag the page once load progress passes 70 and cancel loads on SSL errors, while other
 * types only apply settings and a prefixed user agent. The next onDraw after the flag converts the
 * content height to view pixels and passes it to OnPageFinishedListener. loadData wraps an HTML
 * body fragment in a fixed page shell, and touches are swallowed unless clickAble is set.
 */
package com.zaltavik.widget;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.orhanobut.logger.Logger;

/**
 * 可监听content内容高度
 */
public class GoodsDetailsWebView  extends WebView {
    public final static int TYPE_NORMAL = 0;
    public final static int TYPE_FAQS = 1;
    /**
     * Read only inside init, so it must be set before init runs; only the (Context, int)
     * constructor changes it from TYPE_NORMAL.
     */
    private int type = TYPE_NORMAL;
    public GoodsDetailsWebView(Context context) {
        super(context);
        init();
    }
    public GoodsDetailsWebView(Context context,int type)
    {
        // super runs with the default type; the field is set next and init comes last so the
        // chosen setup applies.
        super(context);
        this.type = type;
        init();
    }

    public GoodsDetailsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GoodsDetailsWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private OnPageFinishedListener onPageFinishedListener;
    public OnPageFinishedListener getOnPageFinishedListener() {
        return onPageFinishedListener;
    }
    public void setOnPageFinishedListener(OnPageFinishedListener onPageFinishedListener) {
        this.onPageFinishedListener = onPageFinishedListener;
    }

    private OnContentSizeChangedListener onContentSizeChangedListener;
    public OnContentSizeChangedListener getOnContentSizeChangedListener() {
        return onContentSizeChangedListener;
    }
    public void setOnContentSizeChangedListener(OnContentSizeChangedListener onContentSizeChangedListener) {
        this.onContentSizeChangedListener = onContentSizeChangedListener;
    }
    /**
     * Both branches enable JavaScript, DOM storage, wide viewport and cache-first loading; only
     * TYPE_NORMAL installs WebChromeClient and WebViewClient.
     */
    private void init() {
        this.setVerticalScrollBarEnabled(false);
        if(type == TYPE_NORMAL) {
            this.setWebChromeClient(new WebChromeClient(){
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // The flag is raised only when a listener exists. A later update above 70 can
                    // raise it again after onDraw cleared it, so one load may report twice, for
                    // example at 80 and at 100.
                    if (newProgress > 70 && onPageFinishedListener != null) {
                        isFinished = true;
                    }
                }
            });
            this.setWebViewClient(new WebViewClient() {
                @Override
                public void onLoadResource(WebView webView, String s) {
                    super.onLoadResource(webView, s);
                    Logger.e("onLoadResource：url="+s);
                }
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    Logger.e("onPageStarted：url="+url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Runs script in the loaded page that passes the body's layout height to
                    // App.resize.
                    loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                    Logger.e("--------onPageFinished：url="+url);
                    // This is the content height in CSS pixels times the page scale, logged only.
                    float height = getContentHeight() * getScale();
                    Logger.e("--------onPageFinished：height="+height);
                }
                @Override
                public void onScaleChanged(WebView view, float oldScale, float newScale) {
                    super.onScaleChanged(view, oldScale, newScale);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any certificate error cancels the load instead of proceeding.
                    handler.cancel();
                }
            });
            this.getSettings().setDefaultTextEncodingName("utf-8");
            this.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            this.getSettings().setJavaScriptEnabled(true);
            this.getSettings().setBlockNetworkImage(false);//解决图片不显示
            this.getSettings().setDomStorageEnabled(true);
            // A hardware layer is requested only when the view is actually hardware accelerated.
            if (isHardwareAccelerated()) {
                this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            // Wide viewport with overview mode lays the page out at its viewport width and zooms
            // out to fit the view.
            this.getSettings().setUseWideViewPort(true);
            this.getSettings().setLoadWithOverviewMode(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets some insecure content, such as images, load on HTTPS
                // pages; the setting exists from API 21.
                this.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // Cached copies are used even when stale; the network is used only on a cache miss.
            getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            // No clients are installed here, and isFinished is raised only by the TYPE_NORMAL
            // chrome client, so for other types onDraw never calls the page-finished listener.
            initWebView();
        }
    }
    private void initWebView() {
        // Fixed at 100 so the system font scale does not resize page text.
        getSettings().setTextZoom(100);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setBlockNetworkImage(false);//解决图片不显示
        getSettings().setDomStorageEnabled(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Lets media play without a user gesture; the setter exists from API 17.
            getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //添加UserAgent
        String userAgentString = getUserAgentString();
        getSettings().setUserAgentString(userAgentString);
        // Remote debugging is a process-wide switch, turned on here only for debuggable builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }
    //添加UserAgent
    private String getUserAgentString() {
        // The fixed token is prepended to the default agent with no separator.
        return "android:diQiuGangC" + getSettings().getUserAgentString();
    }
    /**
     * The shell fixes the viewport to device width with scaling off, zeroes body and paragraph
     * margins, and caps images at the container width so a fragment fits the view.
     */
    private String getHtmlData(String bodyHTML) { String head =
            "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no,minimum-scale=1.0,maximum-scale=1.0\"> <style>body{margin:0}p{ margin:0;}img{max-width:100% !important; width:auto; height:auto;}</style></head>";
        return "<html>" + head
                + "<body style='height:auto;max-width:100%; width:auto;margin:0;padding:0'>" + bodyHTML + "</body></html>";
    }

    public void loadData(String bodyHTML){
        // A null base and history URL are passed, and the content is declared UTF-8.
        loadDataWithBaseURL(null,getHtmlData(bodyHTML), "text/html; charset=utf-8", "utf-8", null);
    }
    public interface OnPageFinishedListener {
        void onPageFinishedListener(int height);
    }
    private boolean isFinished = false;//加载进度超过70时置为true，在onDraw中回调Listener

    /**
     * Defaults to false, so touches are swallowed until a caller enables it.
     */
    private boolean clickAble;
    public boolean isClickAble() {
        return clickAble;
    }
    public void setClickAble(boolean clickAble) {
        this.clickAble = clickAble;
    }
    /** 测量webview内容高度*/
    public interface OnContentSizeChangedListener {
        void onContentSizeChanged(int oldWidth, int oldHeight);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The height is read during a draw, after layout, rather than in the progress callback.
        // The flag is cleared first, so each raise yields one call; content of 1200 CSS px at
        // scale 2.0 reports 2400.
        if (onPageFinishedListener != null && isFinished) {
            isFinished = false;
            // CSS pixels times the page scale give the height in view pixels.
            int height = (int) (getContentHeight() * getScale());
            onPageFinishedListener.onPageFinishedListener(height);
        }
    }
    //clickAble为false时拦截所有触摸事件
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning true without super consumes every event, so while false the page cannot
        // scroll, zoom or follow taps.
        if (clickAble) {
            return super.onTouchEvent(e);
        } else {
            return true;
        }
    }
}
