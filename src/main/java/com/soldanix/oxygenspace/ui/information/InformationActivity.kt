/*
 * Shows one information item: the id from the informationId extra goes to InformationModel, and
 * when its LiveData delivers the item, the rich-text body is rendered in a WebView while the title
 * and time fill text views. onCreate registers the observer and sets up the WebView before making
 * the request, and the retry hook re-runs that same request. The WebView client shows the content
 * as soon as a page starts loading and turns load errors into an error page with a no-network or
 * generic message.
 */
package com.soldanix.oxygenspace.ui.information

import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.zaltavik.BaseLanguageConfig
import com.zaltavik.internal.base.BaseMVActivity
import com.zaltavik.internal.base.state.DataBindingConfig
import com.zaltavik.internal.base.state.Presenter
import com.zaltavik.utils.RichStringUtils
import com.zaltavik.widget.ScrollWebView
import com.sunyuan.debounce.lib.DebounceCheck
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.soldanix.oxygenspace.BR
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.databinding.ActivityInformationBinding
import com.soldanix.oxygenspace.entity.Information

class InformationActivity :BaseMVActivity<InformationModel>(),Presenter{

    private var debounceCheck: DebounceCheck? = null

    companion object{
        val INFORMATION_ID ="informationId"
    }

    lateinit var binding: ActivityInformationBinding
    override fun initViewModel(): InformationModel {
        return getActivityViewModel(InformationModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_information,mModel, BR.vm)
                .addBindingParam(BR.presenter,this)
    }

    override fun bindStatusViewId(): Int? {
        return R.id.rl_content

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = getBinding()
        addObserver()
        initWebView()
        initData()
        setRetry {
            initData()
        }
    }

    private fun initData(){

        // With no extra, nothing is requested and the screen stays as it is.
        intent.getStringExtra(INFORMATION_ID)?.let {
            mModel.getInformationData(id = it)
        }
    }

    private fun initWebView(){
        // A textZoom of 100 percent keeps the HTML text at its own size whatever the system font
        // scale is.
        binding.webView.settings?.textZoom = 100
        binding.webView.settings?.javaScriptEnabled = true
        binding.webView.settings?.domStorageEnabled = true
        binding.webView.webViewClient = MyWebViewClient()
        binding.webView.settings.mediaPlaybackRequiresUserGesture = false
        // LOAD_NO_CACHE makes each load skip the cache.
        binding.webView.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        // Remote content debugging is switched on only when the FLAG_DEBUGGABLE bit is set in the
        // application flags.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        // compatibility mode, passive mixed content such as images only
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) binding.webView.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.webView.setOnScrollChangedCallback(object : ScrollWebView.OnScrollChangedCallback {
            override fun onScroll(dx: Int, dy: Int) {
            }

            override fun onScrollY(y: Int) {
            }
        })

    }

    inner class MyWebViewClient : WebViewClient() {
        // 页面开始加载
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            // The status view is replaced by the content when loading begins, not when it
            // finishes.
            showContent()
        }

        // 页面加载完成
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            // A host lookup failure or an unknown error counts as no network; any other code gets
            // the generic error text.
            var errorTips= if (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == WebViewClient.ERROR_UNKNOWN) {
                BaseLanguageConfig.noNetworkTips
            } else {
                BaseLanguageConfig.errorPageTips
            }
            showErrorPage("-1", errorTips, "-1")
        }
    }

    private fun addObserver(){
        mModel.getInfomationData().observe(this, Observer {
            // The filled rich text is loaded as UTF-8 HTML with a null base URL.
            binding.webView.loadDataWithBaseURL(null, RichStringUtils.fillRichText(it.cont), "text/html; charset=utf-8", "utf-8", null)
            binding.tvTitle.text = it?.title
            binding.tvTime.text = it?.createTime
        })
    }

    override fun onClick(v: View?) {
        // The DebounceCheck is created on the first click and reused; when isShake is true the
        // click is dropped.
        if (this.debounceCheck == null) this.debounceCheck = DebounceCheck()
        if (debounceCheck!!.isShake) return

    }

}
