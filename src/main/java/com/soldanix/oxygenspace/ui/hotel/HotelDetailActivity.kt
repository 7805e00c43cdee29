/*
 * Shows one hotel's details. The hotel id comes from the intent. HotelDetailModel loads the hotel
 * and publishes it in hotelData; the observer then fills the name, address, star and icon views
 * and renders the description HTML in a web view. The web view's client shows the content once a
 * page starts and switches to the error page when loading fails. The retry action repeats the same
 * load. Share clicks pass intent extras to the share screen.
 */
package com.soldanix.oxygenspace.ui.hotel

import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View

import com.zaltavik.BaseLanguageConfig
import com.zaltavik.internal.base.BaseMVActivity
import com.zaltavik.internal.base.state.DataBindingConfig
import com.zaltavik.internal.base.state.Presenter
import com.zaltavik.utils.GlideImageUtils
import com.zaltavik.utils.RichStringUtils
import com.zaltavik.widget.ScrollWebView
import com.sunyuan.debounce.lib.DebounceCheck
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.soldanix.oxygenspace.BR
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.databinding.ActivityHotelDetailBinding
import com.soldanix.oxygenspace.entity.HotelDetail
import com.soldanix.oxygenspace.global.utils.ActivitySkipUtils
import com.soldanix.oxygenspace.global.utils.HotelStarUtils

class HotelDetailActivity : BaseMVActivity<HotelDetailModel>(), Presenter {
    private lateinit var binding: ActivityHotelDetailBinding

    companion object {
        val HOTEL_ID = "hotelId"
    }

    override fun initViewModel(): HotelDetailModel {
        return getActivityViewModel(HotelDetailModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_hotel_detail, mModel, BR.vm)
            .addBindingParam(BR.presenter, this)
    }

    override fun bindStatusViewId(): Int? {
        return R.id.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getBinding<ActivityHotelDetailBinding>()
        // The observer and web view are set up before the first load, so the first emitted value
        // already finds a configured web view.
        addObserver()
        initWebView()
        initData()
        setRetry {
            initData()
        }
    }

    private fun addObserver() {
        mModel.hotelData.observe(this) { it: HotelDetail ->
            binding.webView.loadDataWithBaseURL(
                null,
                RichStringUtils.fillRichText(it.hotelDescribe),
                "text/html; charset=utf-8",
                "utf-8",
                null
            )
            binding.tvName.text = it.name
            binding.tvAddress.text = it.address
            HotelStarUtils.setHotelStar(it.star, binding.tvStar)
            GlideImageUtils.load(
                this, it.icon, binding.ivIcon
            )
        }


    }

    private fun initData() {
        val id = intent.getStringExtra(HOTEL_ID)
        // If the extra is missing, no request is made and the screen keeps its initial state,
        // including on retry.
        if (id != null) {
            mModel.getHotelData(id)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The web view is cleared and destroyed after super.onDestroy; a throw from destroy is
        // swallowed so closing the screen never crashes.
        binding.webView.apply {
            clearHistory()
            clearFormData()
            clearMatches()
            removeAllViews()
            try {
                destroy()
            } catch (e: Throwable) {
            }
        }
    }

    private fun initWebView() {
        binding.webView.apply {

            settings.apply {
                textZoom = 100
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            webViewClient = MyWebViewClient()
            settings.mediaPlaybackRequiresUserGesture = false
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // Remote debugging follows the app's debuggable flag: the bit test is non-zero only
            // for debuggable builds.
            WebView.setWebContentsDebuggingEnabled(
                (this@HotelDetailActivity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            )
            // mixedContentMode exists only from Lollipop on, and the value is taken from
            // android.webkit.WebSettings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            // Both scroll callbacks are empty, so scrolling has no effect here.
            setOnScrollChangedCallback(object : ScrollWebView.OnScrollChangedCallback {
                override fun onScroll(dx: Int, dy: Int) {

                }

                override fun onScrollY(y: Int) {

                }
            })
        }
    }

    override fun onClick(v: View?) {
        // The debouncer is created on the first click. When isShake reports a repeat, the click is
        // dropped before any action runs.
        if (debounceCheck == null) {
            debounceCheck = DebounceCheck()
        }
        if (debounceCheck!!.isShake()) {
            return
        }
        when (v?.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.llShare -> {
                // Share data is read from intent extras, not from the loaded hotelData. A missing
                // extra becomes an empty string.
                val vision = intent.getStringExtra("vision") ?: ""
                val hotelName = intent.getStringExtra("hotel_name") ?: ""
                val hotelAddress = intent.getStringExtra("hotel_address") ?: ""
                val hotelIcon = intent.getStringExtra("hotel_icon") ?: ""
                ActivitySkipUtils.gotoShareHotel(
                    this,
                    vision,
                    hotelName,
                    hotelAddress, hotelIcon
                )
            }
        }
    }

    inner class MyWebViewClient : WebViewClient() {
        override fun onPageStarted(
            view: WebView,
            url: String,
            favicon: Bitmap?
        ) {
            super.onPageStarted(view, url, favicon)
            // A page start counts as success, so the status view switches back to content even
            // after an earlier error page.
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
            // ERROR_HOST_LOOKUP and ERROR_UNKNOWN get the no-network tip; every other code gets the
            // generic error tip.
            val data = when (errorCode) {
                WebViewClient.ERROR_HOST_LOOKUP, WebViewClient.ERROR_UNKNOWN -> {
                    //没网
                    BaseLanguageConfig.noNetworkTips
                }
                else -> {
                    BaseLanguageConfig.errorPageTips
                }
            }
            // The message depends on the error code; "-1" is passed for both of the other
            // showErrorPage arguments.
            this@HotelDetailActivity.showErrorPage("-1", data, "-1")

        }
    }

    private var debounceCheck: DebounceCheck? = null
}
