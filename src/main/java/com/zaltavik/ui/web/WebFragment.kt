/*
 * Shows a web page in a fragment that uses a bridge-enabled web view, taking the title, URL and
 * dialog flag from the fragment arguments in initViewModel. onCreate strips an "@appFlag" suffix
 * from the URL. onViewCreated then sets up the header, configures the web view and its JavaScript
 * handlers, and loads the page, in that order. MyWebViewClient switches the loading, error and
 * back/close icons as pages load. The web view's history decides whether the back controls
 * navigate the page or go to the host. Show views and the handler callback are read once during
 * view setup, so their setters must be called before onViewCreated.
 */
package com.zaltavik.ui.web

import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.zaltavik.R
import com.zaltavik.constant.config.AppConfig
import com.zaltavik.databinding.BaseModuleFragmentWebBinding
import com.zaltavik.internal.base.BaseMVFragment
import com.zaltavik.internal.base.model.BaseModel
import com.zaltavik.internal.base.state.DataBindingConfig
import com.zaltavik.jsbridge.BridgeWebView
import com.zaltavik.jsbridge.BridgeWebViewClient
import com.zaltavik.jsbridge.CallBackFunction
import com.zaltavik.ui.web.callback.IWebClientCallback
import com.zaltavik.ui.web.callback.IWebRegisterHandlerCallback
import com.zaltavik.ui.web.callback.OnWebViewClickListener
import com.zaltavik.ui.web.model.WebFragmentModel
import com.zaltavik.utils.DrawableUtils
import com.zaltavik.utils.ErrorUtil
import com.zaltavik.utils.NetworkUtils
import com.zaltavik.utils.StringUtils
import com.zaltavik.widget.ImageTextView
import com.orhanobut.logger.Logger
import com.sunyuan.debounce.lib.DebounceCheck
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import org.json.JSONException
import org.json.JSONObject

class WebFragment : BaseMVFragment<BaseModel>(), View.OnClickListener,
    ImageTextView.OnDrawableClickListener {
    private var titleStr: String? = null
    private var currentUrl: String? = null
    private var showDialog = false
    private lateinit var binding: BaseModuleFragmentWebBinding
    private var mWebCloseListener: OnWebCloseListener? = null
    private var mWebViewClickListener: OnWebViewClickListener? = null
    private var mWebRegisterHandlerCallback: IWebRegisterHandlerCallback? = null
    private var mWebClientCallback: IWebClientCallback? = null
    private var mWebFragmentModel: WebFragmentModel? = null
    private var debounceCheck: DebounceCheck? = null
    private var mShowViews: Array<out String>? = null
    private var stopUrlLoading = false
    private var showNoTitle = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or empty URL at this point finishes the host activity instead of showing a
        // blank page.
        if (TextUtils.isEmpty(currentUrl)) {
            mActivity.finish()
        } else {
            // Flags after "@appFlag": "&stop" blocks navigation, "&nt" leaves the title unset
            currentUrl?.lastIndexOf("@appFlag")?.takeIf { it > -1 }?.let {
                // For "page.html@appFlag&nt" this gives appFlag "@appFlag&nt", so showNoTitle is
                // true, stopUrlLoading is false and currentUrl becomes "page.html"; lastIndexOf
                // means only the last marker counts.
                val appFlag = currentUrl!!.substring(it)
                stopUrlLoading = appFlag.contains("&stop")
                showNoTitle = appFlag.contains("&nt")
                currentUrl = currentUrl!!.substring(0, it)
            }
        }

        Logger.e("weburl===>$currentUrl")

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first because it assigns binding; initData loads last so the client
        // and handlers are in place before the first page event.
        initView()
        initWebView()
        initData()
    }

    private fun initView() {
        binding = getBinding()
        binding.itvTitle.setOnDrawableClickListener(this)
        binding.tvBack.setOnClickListener(this)
        binding.tvFunc.setOnClickListener(this)
        // Dialog mode uses a rounded top background and a close icon in place of the back arrow.
        if (showDialog) {
            binding.rlRoot.setBackgroundResource(
                R.drawable.basem_bg_pop_round_top
            )
            binding.tvBack.setCompoundDrawables(
                DrawableUtils.getTextDrawable(
                    mActivity, R.drawable.ic_close
                ), null, null, null
            )
        } else {
            binding.tvBack.setCompoundDrawables(
                DrawableUtils.getTextDrawable(
                    mActivity, R.drawable.ic_back
                ), null, null, null
            )
        }
        binding.rlTitle.visibility = View.VISIBLE
        // Show views are applied only here, so setShowViews has no visible effect once the view
        // exists.
        mShowViews?.let { showTitleFunc(*it) }
        // Retry reloads currentUrl and resets the title through initData.
        setRetry { initData() }
    }

    private var rightClickTag = ""
    private fun showTitleFunc(vararg showView: String) {
        // tv_func is hidden first, so it becomes visible only when a pair tagged
        // VIEW_CLICKTAG_BOTTOM is passed.
        binding.tvFunc.visibility = View.GONE
        rightClickTag = ""
        updateView(*showView)
    }

    private fun initData() {
        // With "&nt" the title text is never set from titleStr.
        if (!showNoTitle) {
            binding.itvTitle.text = titleStr
        }
        binding.webView.loadUrl(currentUrl)
    }

    /**
     * The title's drawable acts as a close button: the close listener gets the title view,
     * otherwise the activity finishes; false is returned in both cases.
     */
    override fun onDrawableClick(direct: Int): Boolean {
        if (mWebCloseListener != null) {
            mWebCloseListener!!.onWebClose(binding.itvTitle)
        } else {
            mActivity.finish()
        }
        return false
    }

    /**
     * Valid only after initView has assigned binding.
     */
    val webView: WebView
        get() = binding.webView

    /**
     * Back press steps through web history first and defers to the base class only when there is
     * none.
     */
    override fun onBackPressed(): Boolean {
        return if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            true
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View) {
        // DebounceCheck is created on first click; isShake drops rapid repeat clicks before any
        // action runs.
        if (debounceCheck == null) {
            debounceCheck = DebounceCheck()
        }
        if (debounceCheck!!.isShake) {
            return
        }
        when (v.id) {
            // tv_back goes back in web history if possible, then tries the close listener's
            // onWebBack, and falls back to the activity's back handling.
            R.id.tv_back -> if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                if (mWebCloseListener != null) {
                    mWebCloseListener!!.onWebBack()
                } else {
                    mActivity.onBackPressed()
                }
            }

            // tv_func reports its clicks under VIEW_CLICKTAG_BOTTOM, the same tag updateView uses
            // to show it.
            R.id.tv_func -> if (mWebViewClickListener != null) {
                mWebViewClickListener!!.onViewClick(VIEW_CLICKTAG_BOTTOM, v)
            }
            else -> {
            }
        }
    }

    private fun initWebView() {
        val webSettings = binding.webView.settings
        // A text zoom of 100 keeps page text at its own size whatever the system font scale.
        webSettings.textZoom = 100
        webSettings.javaScriptCanOpenWindowsAutomatically = true // 支持通过JS打开新窗口
        webSettings.domStorageEnabled = true // 开启DOM storage API功能

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // This uses the platform WebSettings constant on the SDK settings object, guarded to
            // API 21 and later.
            binding.webView.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webSettings.pluginState = WebSettings.PluginState.ON
        webSettings.useWideViewPort = true
        webSettings.setSupportZoom(false)
        webSettings.setAllowFileAccess(true)
        webSettings.loadWithOverviewMode = true
        // With LOAD_NO_CACHE, every load goes to the network.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        // getUserAgentString prefixes the current user agent, so calling it again would add the
        // prefix a second time.
        webSettings.userAgentString = getUserAgentString()
        binding.webView.webViewClient = MyWebViewClient(binding.webView)
        // Remote content debugging is enabled only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((mActivity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        // Handlers are registered here, before initData loads the page.
        registerHandler()
    }

    /**
     * Each map entry's key becomes a JavaScript handler name, and entries with empty names are
     * skipped. When JavaScript calls a handler, the callback first receives the raw data. The
     * entry's map is then turned into JSON and sent back, and an empty result sends no reply.
     */
    private fun registerHandler() {
        if (mWebRegisterHandlerCallback == null) {
            return
        }
        val webRegisterMap =
            mWebRegisterHandlerCallback!!.onWebRegisterHandlerData()
        if (webRegisterMap == null || webRegisterMap.isEmpty()) {
            return
        }
        for ((registerName, value) in webRegisterMap.entries) {
            if (StringUtils.isEmpty(registerName)) {
                continue
            }
            // The value map is captured at registration, but it is turned into JSON again on every
            // call.
            binding.webView.registerHandler(registerName) { data, function ->
                val webRegisterJson = getWebRegisterJson(value)
                Logger.e("webRegisterJson===>$webRegisterJson")
                mWebRegisterHandlerCallback!!.onWebRegisterDataCallback(
                    registerName,
                    data
                )
                if (!StringUtils.isEmpty(webRegisterJson)) {
                    function.onCallBack(webRegisterJson)
                }
            }
        }
    }

    fun callHandler(
        callName: String?,
        params: String?,
        callBack: CallBackFunction?
    ) {
        binding.webView.callHandler(callName, params, callBack)
    }

    /**
     * For a map of "a" to 1 this returns {"a":1}. A null or empty map returns "", which suppresses
     * the handler reply. On JSONException the pairs added so far are still returned.
     */
    private fun getWebRegisterJson(map: Map<String, Any?>?): String {
        if (map == null || map.isEmpty()) {
            return ""
        }
        val jsonObject = JSONObject()
        try {
            for ((key, value) in map) {
                jsonObject.put(key, value)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    private fun getUserAgentString(): String {
        val builder = StringBuilder()
        // No separators are inserted: with version name "1.2" the result starts
        // "android:diQiuGangC1.2", followed directly by the web view's default user agent.
        builder.append("android:diQiuGangC")
            .append(AppConfig.APP_VERSION_NAME)
            .append(binding.webView.settings.userAgentString)
        return builder.toString()
    }

    // Arguments come in tag/text pairs; an unpaired trailing entry is ignored
    fun updateView(vararg show: String?) {
        if (show != null && show.isNotEmpty()) {
            // For ("0", "Share", "x") the limit is 2, so only the pair ("0", "Share") is read and
            // tv_func shows "Share". Tags other than VIEW_CLICKTAG_BOTTOM are ignored, and tv_func
            // is never hidden here.
            var limit = show.size
            if (show.size % 2 != 0) {
                limit--
            }
            var i = 0
            while (i < limit) {
                if (show[i] == VIEW_CLICKTAG_BOTTOM) {
                    binding.tvFunc.text = show[i + 1]
                    binding.tvFunc.visibility = View.VISIBLE
                }
                i += 2
            }
        }
    }

    /**
     * Without arguments the model is returned empty and titleStr, currentUrl and showDialog keep
     * their defaults. Otherwise the three values are stored in the fields and copied into the
     * model's observable fields.
     */
    override fun initViewModel(): WebFragmentModel {
        mWebFragmentModel = WebFragmentModel()
        arguments ?: return mWebFragmentModel!!
        titleStr = requireArguments().getString(EXTRA_TITLE)
        currentUrl = requireArguments().getString(EXTRA_URL)
        showDialog = requireArguments().getBoolean(EXTRA_DIALOG)

        mWebFragmentModel?.showDialog?.set(showDialog)
        mWebFragmentModel?.title?.set(titleStr)
        mWebFragmentModel?.url?.set(currentUrl)
        return mWebFragmentModel!!
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Relies on mWebFragmentModel having been created by initViewModel; otherwise the !!
        // throws.
        return DataBindingConfig(R.layout.base_module_fragment_web,
            mWebFragmentModel!!, 0)
    }

    override fun bindStatusViewId(): Int? {
        return null
    }

    override fun onDestroy() {
        // The client is detached and child views removed before destroy, and all of this runs
        // before super.onDestroy.
        val webView: WebView = binding.webView
        webView.webViewClient = null
        webView.removeAllViews()
        webView.destroy()
        super.onDestroy()
    }

    fun setShowViews(vararg views: String) {
        mShowViews = views
        Logger.e("setShowViews")
    }

    fun setWebCloseListener(webCloseListener: OnWebCloseListener?) {
        mWebCloseListener = webCloseListener
    }

    fun setOnWebViewClickListener(viewClickListener: OnWebViewClickListener?) {
        mWebViewClickListener = viewClickListener
    }

    fun setWebRegisterHandlerCallback(webRegisterHandlerCallback: IWebRegisterHandlerCallback?) {
        mWebRegisterHandlerCallback = webRegisterHandlerCallback
    }

    fun setWebClientCallback(webClientCallback: IWebClientCallback?) {
        mWebClientCallback = webClientCallback
    }

    /**
     * Each override calls super where it hands off, so the bridge's own handling still runs
     * alongside the UI updates.
     */
    inner class MyWebViewClient(webView: BridgeWebView) : BridgeWebViewClient(webView) {
        override fun onPageStarted(
            view: WebView?,
            url: String?,
            favicon: Bitmap?
        ) {
            super.onPageStarted(view, url, favicon)
            // Every page start shows the loader and hides any earlier error page, which is how a
            // retry clears the error.
            showLoadingView(true)
            binding.errorPage.visibility = View.GONE
            Logger.d("web---onPageStarted url=%s", url)
            Logger.d("web---onPageStarted title=%s", view?.title)
        }

        override fun onPageFinished(
            view: WebView?,
            url: String?
        ) {
            super.onPageFinished(view, url)
            showLoadingView(false)
            Logger.e("TAG====>onPageFinished::$url")
            mWebClientCallback?.onPageFinished(
                view, url, binding.webView.canGoBack(), binding.root
            )
            // In dialog mode with history, tv_back shows a back arrow and the title gets a close
            // icon on its right. Without history, tv_back itself shows close and the title has no
            // icon. Outside dialog mode, a close icon appears on the title's left only when
            // history exists.
            if (showDialog) {
                if (binding.webView.canGoBack()) {
                    binding.tvBack.setCompoundDrawables(
                        DrawableUtils.getTextDrawable(
                            mActivity, R.drawable.ic_new_back_black
                        ), null, null, null
                    )
                    binding.itvTitle.setCompoundDrawables(
                        null, null,
                        DrawableUtils.getTextDrawable(
                            mActivity, R.drawable.ic_close
                        ), null
                    )
                } else {
                    binding.tvBack.setCompoundDrawables(
                        DrawableUtils.getTextDrawable(
                            mActivity, R.drawable.ic_close
                        ), null, null, null
                    )
                    binding.itvTitle.setCompoundDrawables(
                        null, null, null, null
                    )
                }
            } else {
                if (binding.webView.canGoBack()) {
                    binding.itvTitle.setCompoundDrawables(
                        DrawableUtils.getTextDrawable(
                            mActivity, R.drawable.ic_close
                        ), null, null, null
                    )
                } else {
                    binding.itvTitle.setCompoundDrawables(
                        null, null, null, null
                    )
                }
            }
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            showLoadingView(false)
            // The network check runs asynchronously. A non-DNS error while the network is up shows
            // the generic error view. A host lookup failure or a missing network shows the network
            // error page.
            NetworkUtils.isAvailableAsync { isAvailable ->
                if (errorCode != WebViewClient.ERROR_HOST_LOOKUP && isAvailable) {
                    ErrorUtil.showEmptyView(
                        binding.errorPage,
                        getString(R.string.basem_text_error_page),
                        null, null, null
                    )
                } else {
                    showErrorPage(
                        "-1", getString(R.string.basem_text_tip_network_error),
                        "-1"
                    )
                }
            }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String?
        ): Boolean {
            Logger.e("TAG====>shouldOverrideUrlLoading::$url")
            // With "&stop" every navigation reported here is cancelled, keeping the web view on
            // the loaded page.
            return if (stopUrlLoading) {
                true
            } else {
                super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    /**
     * onWebBack is called from tv_back when there is no history; onWebClose is called from the
     * title drawable with the title view.
     */
    interface OnWebCloseListener {
        fun onWebBack()
        fun onWebClose(closeView: View?)
    }

    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_URL = "url"
        const val EXTRA_DIALOG = "dialog"
        /**
         * A tag shared by updateView pairs and the onViewClick reports for tv_func.
         */
        const val VIEW_CLICKTAG_BOTTOM = "0"
    }
}
