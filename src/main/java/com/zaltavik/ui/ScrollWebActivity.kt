/*
 * Loads a URL from the intent extras into a scroll-aware WebView and shows the title text only
 * once the page has scrolled down. start puts the title and URL into the intent. onCreate sets up
 * the WebView, reads the extras, loads the page and registers a retry that reloads the same URL.
 * The WebView client shows the content view when a page starts, and an error page with a
 * no-network or generic message when loading fails. The WebView is cleared and destroyed with the
 * activity.
 */
package com.zaltavik.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.zaltavik.BaseLanguageConfig
import com.zaltavik.R
import com.zaltavik.databinding.BaseModuleActivityScrollWebBinding
import com.zaltavik.internal.base.BaseMVActivity
import com.zaltavik.internal.base.model.BaseModel
import com.zaltavik.internal.base.state.DataBindingConfig
import com.zaltavik.utils.ConvertUtils
import com.zaltavik.widget.ScrollWebView
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class ScrollWebActivity : BaseMVActivity<BaseModel>() {
    private var titleStr: String?=null
    private var currentUrl: String?=null
    private lateinit var binding :BaseModuleActivityScrollWebBinding
    override fun bindStatusViewId(): Int =R.id.rl_content

    override fun initViewModel(): BaseModel = BaseModel()

    override fun getDataBindingConfig(): DataBindingConfig =DataBindingConfig(R.layout.base_module_activity_scroll_web,getMModel(), 0)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This field is read by initWebView, the scroll callback and onDestroy, so it has to be
        // set before any of them runs.
        binding=getBinding()
        initWebView()
        handleIntent()
        // With no URL there is nothing to load, so the activity closes before initData and the
        // retry are set up; onDestroy still runs and uses the binding set above.
        if (TextUtils.isEmpty(currentUrl)){
            finish()
            return
        }
        initData()
        // Retry just repeats initData, which reloads currentUrl and sets the title bar handlers
        // again.
        setRetry {
            initData()
        }
    }

    private fun initWebView(){
        binding.webView.run {
            settings.run {
                // Fixed at 100 percent so page text ignores the system font-size setting.
                textZoom=100
                javaScriptEnabled=true
                domStorageEnabled=true
                // This client drives the status view: content on page start, error page on
                // failure.
                webViewClient = MyWebViewClient()
                // Lets pages start audio or video without a user tap.
                mediaPlaybackRequiresUserGesture=false
                // 不使用缓存
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
            // Static call, so it applies to every WebView in the process, not just this one; on only
            // when the app has FLAG_DEBUGGABLE.
            WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode: passive mixed content such as images only, no HTTP scripts
                settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            setOnScrollChangedCallback(object :ScrollWebView.OnScrollChangedCallback{
                override fun onScroll(dx: Int, dy: Int) {}

                override fun onScrollY(y: Int) {
                    // The 50dp threshold in pixels is, for example, 150px on a density-3 screen: y
                    // = 200 shows the title and y = 100 clears it.
                    val maxVisibilityDistance = ConvertUtils.dp2px(50f)
                    if (y > maxVisibilityDistance) {
                        binding.titleBar.setTitleText(titleStr)
                    } else {
                        binding.titleBar.setTitleText("")
                    }
                }

            })
        }
    }

    private fun initData(){
        (getBinding() as BaseModuleActivityScrollWebBinding).run {
            // currentUrl is non-empty here because onCreate finishes the activity otherwise.
            webView.loadUrl(currentUrl)
            titleBar.setLeftIcon(R.drawable.ic_back)
            // The back icon closes the page rather than stepping back through WebView history.
            titleBar.setOnLeftClickListener {
                finish()
            }
        }
    }

    private fun handleIntent(){
        intent.run {
            titleStr=getStringExtra(EXTRA_TITLE)
            currentUrl=getStringExtra(EXTRA_URL)
        }
    }

    inner class MyWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Runs on every page start, including one set off by retry, and puts the content view
            // back in place of an error or loading view.
            showContent()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            // Host lookup and unknown errors get the no-network message; any other code, such as
            // ERROR_TIMEOUT, gets the generic error text.
            val errorTips = when (errorCode) {
                WebViewClient.ERROR_HOST_LOOKUP,
                WebViewClient.ERROR_UNKNOWN -> BaseLanguageConfig.noNetworkTips
                else -> BaseLanguageConfig.errorPageTips
            }
            showErrorPage("-1", errorTips,"-1")
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears history, form data and find-in-page matches and detaches child views before
        // destroying. destroy is wrapped in runCatching so an exception from it does not break
        // teardown.
        binding.webView.run {
            clearHistory()
            clearFormData()
            clearMatches()
            removeAllViews()
            runCatching {
                destroy()
            }
        }
    }

    companion object{
        const val EXTRA_TITLE = "title"
        const val EXTRA_URL ="url"
        /**
         * Either extra may be null; a null or empty URL makes the new activity finish straight
         * away in onCreate.
         */
        fun start(context: Context, title:String?, url: String?){
            val intent = Intent(context, ScrollWebActivity::class.java).apply {
                putExtra(EXTRA_TITLE,title)
                putExtra(EXTRA_URL,url)
            }
            context.startActivity(intent)
        }
    }
}
