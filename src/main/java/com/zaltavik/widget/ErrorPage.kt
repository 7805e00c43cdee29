/*
 * Shows an error or empty-state page with an icon, title, details and a retry button. Each
 * constructor asks ErrorUtil for an ErrorImpInterceptor before calling init. If one is returned,
 * init adds the interceptor's view, and every setter goes through errInterceptor to the
 * interceptor. Otherwise init inflates the built-in layout, and the setters edit its child views
 * directly. Taps are debounced in onClick and passed to onRetry with 1 for a page tap or 2 for a
 * button tap.
 */
package com.zaltavik.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import com.zaltavik.R
import com.zaltavik.constant.config.ErrorConfig
import com.zaltavik.status.ErrorImpInterceptor
import com.zaltavik.utils.ErrorUtil
import com.sunyuan.debounce.lib.DebounceCheck

class ErrorPage : FrameLayout, View.OnClickListener {

    /**
     * Stays null when an interceptor supplies the view, because init returns before the lookups.
     */
    @JvmField
    internal var btnTry: TextView? = null

    @JvmField
    internal var contentLl: LinearLayout? = null
    private var debounceCheck: DebounceCheck? = null

    /**
     * Starts at 0, which equals EMPTY, and changes only through setErrorType.
     */
    var errorType: Int = 0
        private set
    private var ivIcon: ImageView? = null
    private var tvErrTitle: TextView? = null
    private var tvErrDetails: TextView? = null
    private var tvErrDetailsTitle: TextView? = null
    private var btnText: String? = null
    private var llErrorPage: LinearLayout? = null
    /**
     * Called with 1 for a tap on the page background and 2 for a tap on the button, from the
     * built-in path of onClick.
     */
    internal var onRetry: ((Int) -> Unit)? = null
    private var styleCode = 0

    /**
     * Assigned in every constructor before init runs, so init can branch on it. It is read only
     * once, so this view keeps the same mode for its whole life.
     */
    private val errorImpInterceptor: ErrorImpInterceptor?

    private var iconSrc: Int = 0

    private var titleText: String? = null

    private var contentText: String? = null
    private var btnTextColor = 0

    /**
     * Fallback background for the button, used by setButtonText and loadView only when it is above
     * zero.
     */
    @DrawableRes
    internal var btnBackgroundRes: Int = 0

    constructor(context: Context) : super(context) {
        errorImpInterceptor = ErrorUtil.getErrorImpInterceptor()
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        errorImpInterceptor = ErrorUtil.getErrorImpInterceptor()
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        errorImpInterceptor = ErrorUtil.getErrorImpInterceptor()
        init(context, attrs)
    }

    /**
     * The built-in layout ignores the style code; only the interceptor receives it.
     */
    fun setStyleCode(styleCode: Int) {
        this.styleCode = styleCode
        errorImpInterceptor?.changeStyleByCode(styleCode)
    }


    /**
     * Both paths set a click listener on the frame itself that only consults the shared debounce
     * check. Setting a listener also makes the frame clickable.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        if (errorImpInterceptor != null) {
            setOnClickListener { v ->
                if (DebounceCheck.DEBOUNCE_CHECK_INSTANCE.isShake()) {
                    return@setOnClickListener
                }
            }
            // 由拦截器提供错误页视图
            val inflate = errorImpInterceptor.initErrorView(this)
            addView(inflate)
            return
        }
        // Inflated without a parent and attached by addView below.
        val view: View = inflate(context, R.layout.base_module_layout_page_empty, null)

        ivIcon = view.findViewById(R.id.iv_icon)
        tvErrTitle = view.findViewById(R.id.tv_err_title)
        tvErrDetailsTitle = view.findViewById(R.id.tv_err_details_title)
        tvErrDetails = view.findViewById(R.id.tv_err_details)
        contentLl = view.findViewById(R.id.ll_content)
        btnTry = view.findViewById(R.id.btn_try)
        llErrorPage = view.findViewById(R.id.ll_error_page)
        if (btnTry != null) {
            btnTry!!.setOnClickListener(this)
        }
        if (llErrorPage != null) {
            llErrorPage!!.setOnClickListener(this)
        }

        addView(view)

        setOnClickListener { v ->
            if (DebounceCheck.DEBOUNCE_CHECK_INSTANCE.isShake()) {
                return@setOnClickListener
            }
        }
        loadView()
    }


    /**
     * Applies each stored value only when it is set: resource ids and the color must be above
     * zero, and strings must be non-empty.
     */
    private fun loadView() {
        if (iconSrc > 0) {
            ivIcon!!.setImageResource(iconSrc)
        }
        if (!TextUtils.isEmpty(titleText)) {
            tvErrTitle!!.text = titleText
        }
        if (!TextUtils.isEmpty(contentText)) {
            tvErrDetails!!.text = contentText
        }
        if (btnBackgroundRes > 0) {
            btnTry!!.setBackgroundResource(btnBackgroundRes)
        }
        if (!TextUtils.isEmpty(btnText)) {
            btnTry!!.text = btnText
        }
        if (btnTextColor > 0) {
            btnTry!!.setTextColor(btnTextColor)
        }
    }

    // 有拦截器时交给拦截器处理，否则使用默认实现
    private fun errInterceptor(interceptorHandle: (ErrorImpInterceptor) -> Unit, defHandle: () -> Unit) {
        // Runs interceptorHandle when an interceptor exists and defHandle otherwise, so the
        // built-in views are touched only when init has looked them up.
        errorImpInterceptor?.let { errorImpInterceptor -> interceptorHandle(errorImpInterceptor) } ?: defHandle()
    }

    fun setErrorType(errorType: Int) {
        // Stored before delegating, so the errorType getter reflects the last call in both modes.
        this.errorType = errorType
        errInterceptor({ errorImpInterceptor -> errorImpInterceptor.setErrorType(errorType) }, {
            // In the built-in layout, NORMAL_ERROR hides the button and EMPTY shows the empty icon
            // and the content block. The other codes are only stored.
            when (errorType) {
                NORMAL_ERROR -> setButtonVisible(View.GONE)
                EMPTY -> {
                    setIcon(ErrorConfig.ICON_EMPTY_ID)
                    contentLl!!.visibility = View.VISIBLE
                }
                else -> {
                }
            }
        })
    }

    fun setIcon(@DrawableRes resId: Int) {
        setIcon(AppCompatResources.getDrawable(context, resId));
    }

    fun setIcon(drawable: Drawable?) {
        errInterceptor({ errorImpInterceptor -> errorImpInterceptor.setIcon(drawable) }, {
            ivIcon!!.visibility = View.VISIBLE
            ivIcon!!.setImageDrawable(drawable)
        });
    }

    fun setBgColor(color: Int) {errInterceptor({ errorImpInterceptor -> errorImpInterceptor.setBgColor(color) }, { llErrorPage!!.setBackgroundColor(color)});}

    fun setErrorTitle(@StringRes resId: Int) { setErrorTitle(context.getString(resId)) }

    fun setErrorTitle(text: CharSequence?) {
        errInterceptor({ errorImpInterceptor -> errorImpInterceptor.setErrorTitle(text) }, {
            // Showing a title also reveals its container, contentLl, which may have been hidden.
            contentLl!!.visibility = View.VISIBLE
            tvErrTitle!!.visibility = View.VISIBLE
            tvErrTitle!!.text = text
        })
    }

    fun setErrorDetails(@StringRes resId: Int) {
        setErrorDetails(context.getString(resId))
    }

    /**
     * 只在存在拦截器时生效
     */
    fun setTipsTitle(text: CharSequence?) {errorImpInterceptor?.setTipsTitle(text)}


    fun setErrorDetails(text: CharSequence?) {
        errInterceptor({ errorImpInterceptor -> errorImpInterceptor.setErrorDetails(text) }, {
            contentLl!!.visibility = View.VISIBLE
            tvErrDetails!!.visibility = View.VISIBLE
            tvErrDetails!!.text = text
        })
    }

    /**
     * Bypasses the interceptor. The null checks make this a no-op when an interceptor supplied the
     * view.
     */
    fun setFailDetailsTitle(str: String?) {
        if (tvErrDetailsTitle != null) tvErrDetailsTitle!!.visibility = View.VISIBLE
        if (tvErrDetailsTitle != null) tvErrDetailsTitle!!.text = str
    }


    fun setButtonText(@StringRes resId: Int) {
        setButtonText(context.getString(resId))
    }

    fun setButtonText(text: CharSequence?) {
        // Passing -1 means no explicit background, so setButtonText falls back to btnBackgroundRes
        // or the built-in drawable.
        setButtonText(text, -1)
    }

    fun setButtonText(
        text: CharSequence?,
        @DrawableRes btnBgResId: Int,
        @ColorInt btnTextColor: Int? = null
    ) {
        errInterceptor({ errorImpInterceptor -> errorImpInterceptor.setButtonText(text, btnBgResId, btnTextColor) }, {
            // The background is chosen in priority order: explicit id, then btnBackgroundRes, then
            // the default drawable. For example, setButtonText("Retry") passes -1, so with
            // btnBackgroundRes at 0 the button gets basem_bg_errorpage_btn_try. The text color
            // changes only when one is given.
            when {
                btnBgResId > 0 -> btnTry!!.setBackgroundResource(btnBgResId)
                btnBackgroundRes > 0 -> btnTry!!.setBackgroundResource(btnBackgroundRes)
                else -> btnTry!!.setBackgroundResource(R.drawable.basem_bg_errorpage_btn_try)
            }

            if (btnTextColor != null) {
                btnTry!!.setTextColor(btnTextColor)
            }
            btnTry!!.text = text
            btnTry!!.visibility = View.VISIBLE
        })
    }

    fun setButtonVisible(visible: Int) {
        errInterceptor({ errorImpInterceptor -> errorImpInterceptor.setButtonVisible(visible) }, {btnTry!!.visibility = visible})
    }

    fun setOnRetry(onRetry: ((Int) -> Unit)? = null) {
        this.onRetry = onRetry;
        // Kept locally for the built-in onClick and also passed on to the interceptor, which
        // handles its own clicks.
        errorImpInterceptor?.setOnRetry(onRetry)
    }

    override fun onClick(v: View) {
        // Created on the first click and reused afterwards. Clicks that isShake reports as too
        // rapid are dropped before any retry callback.
        if (debounceCheck == null) {
            debounceCheck = DebounceCheck()
        }
        if (debounceCheck!!.isShake) return


        errInterceptor({ errorImpInterceptor -> errorImpInterceptor.onClick(v) }, {
            // 按钮可见时忽略整页点击；1：整页点击，2：按钮点击
            if (v.id != R.id.ll_error_page || btnTry == null || btnTry!!.visibility != View.VISIBLE) {
                onRetry?.invoke(if (v.id != R.id.ll_error_page) 2 else 1)
            }
        })
    }


    interface OnErrorPageViewClickListner {
        fun onViewClick(view: View)
    }

    /**
     * Codes for setErrorType. Only NORMAL_ERROR and EMPTY change the built-in layout, and every
     * code is forwarded unchanged to an interceptor.
     */
    companion object {

        const val EMPTY = 0

        /**
         * 定位失败
         */
        const val LOCATION_ERROR = -2

        /**
         * 网络失败
         */
        const val NETWORK_ERROR = -3
        const val EMPTY_2 = -4
        const val NORMAL_ERROR = -1
    }
}
