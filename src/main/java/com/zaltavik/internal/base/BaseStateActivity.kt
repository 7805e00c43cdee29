/*
 * A base activity that registers a view chosen by the subclass with LoadSir and turns a
 * BaseModel's state LiveData into the loading view, the content, an error page, an empty page or a
 * toast. initStatusView must run before states arrive; until then mLoadService is null and every
 * show call does nothing. Error handling depends on the ErrorState type and on
 * isJustShowErrorToast, and handleError gives subclasses a hook after page and general errors. A
 * retry action stored by setRetry is read inside the error and empty page setup lambdas.
 */
package com.zaltavik.internal.base

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModel
import com.zaltavik.BaseLanguageConfig
import com.zaltavik.R
import com.zaltavik.internal.base.model.BaseModel
import com.zaltavik.internal.base.state.ErrorState
import com.zaltavik.internal.base.state.StartState
import com.zaltavik.internal.base.state.SuccessState
import com.zaltavik.status.ErrorCallback
import com.zaltavik.status.LoadingCallback
import com.zaltavik.status.SpecialLoadingCallBack
import com.zaltavik.utils.ErrorUtil
import com.zaltavik.widget.ErrorPage
import com.zaltavik.widget.ToastManager
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.orhanobut.logger.Logger

abstract class BaseStateActivity : BaseActivity() {
    /**
     * Stays null when bindStatusViewId returns null or a non-positive id.
     */
    protected var mLoadService: LoadService<Any>? = null

    /**
     * When true, page-type errors only toast and never show the error page.
     */
    protected var isJustShowErrorToast = false
    protected var isShowSpecialLoading = false
    private var onRetry: ((Int?) -> Unit)? = null


    abstract fun bindStatusViewId(): Int?

    protected fun initStatusView() {
        val bindStatusViewId = bindStatusViewId()
        // For example, returning 0 skips registration.
        if (bindStatusViewId != null && bindStatusViewId > 0) {
            // Needs the content view to be set already; the result is typed non-null, so a missing
            // id fails here.
            val bindView: View = findViewById(bindStatusViewId)
            mLoadService = LoadSir.getDefault().register(bindView)
        }
    }

    protected fun bindStateLiveData(viewModel: ViewModel?) {
        // A null model or one that is not a BaseModel is ignored.
        if (viewModel is BaseModel) {
            //观察LiveData的状态
            viewModel.mStateLiveData.observe(
                this
            ) {
                // States other than these three are ignored.
                if (it == StartState) {
                    showLoadingView()
                } else if (it == SuccessState) {
                    showContent()
                } else if (it is ErrorState) {
                    handleErrorStatus(it)
                }
            }
        }
    }



    private fun handleErrorStatus(errorState: ErrorState) {
        // For a page error with retry text "Retry" and isJustShowErrorToast false, the empty page
        // is shown first and then the error page, both through ErrorCallback, followed by
        // handleError.
        when (errorState.type) {
            ErrorState.errorTypePage -> {
                if (!TextUtils.isEmpty(errorState.retryBtnStr))
                    showEmptyPage(errorState.errorTitle, errorState.errorContent, errorState.retryBtnStr, errorState.iconId) else {
                    if (errorState.originalErrorMessage != null) showErrorToast(errorState.originalErrorMessage)
                    else
                        showErrorToast(errorState.message)
                }
                if (!isJustShowErrorToast)
                    showErrorPage(errorState.code, errorState.message, errorState.originalCode)
                handleError()
            }
            // Empty results skip the toast and handleError.
            ErrorState.errorTypeEmpty -> {
                showEmptyPage(errorState.errorTitle, errorState.errorContent, errorState.retryBtnStr, errorState.iconId)
            }
            else -> {
                showErrorToast(errorState.message)
                handleError()
            }
        }
    }

    /**
     * Empty by default; called after page errors and general errors but not after empty results.
     */
    open fun handleError() {

    }

    private fun showErrorToast(msg: String?) {
        // The no-network tip is replaced by its second variant; any other message, null included,
        // is shown unchanged.
        if (msg == BaseLanguageConfig.noNetworkTips){
            showToast(BaseLanguageConfig.noNetworkTips2)
        }else{
            showToast(msg)
        }
        // Also clears the loading view, so a toast-only error leaves the content visible.
        showContent()
    }


    open fun setRetry(onRetry: ((Int?) -> Unit)?) {
        this.onRetry = onRetry
        Logger.e("setRetry:$onRetry")
    }


    open fun showLoadingView() {
        // isShowSpecialLoading selects which loading callback is shown.
        if (isShowSpecialLoading) {
            mLoadService?.showCallback(SpecialLoadingCallBack::class.java)
        } else
            mLoadService?.showCallback(LoadingCallback::class.java)

    }

    open fun showContent() {
        mLoadService?.showSuccess()
    }

    open fun showErrorPage(errorCode: String?, errorMessage: String?, originalCode: String?) {
        mLoadService?.setCallBack(ErrorCallback::class.java) { _, view ->
            val errorPage = view.findViewById<ErrorPage>(R.id.error_page)!!
            ErrorUtil.showErrView(errorPage, errorCode, errorMessage, onRetry, originalCode)
        }
        mLoadService?.showCallback(ErrorCallback::class.java)
    }

    /**
     * 显示空布局页面
     * @param title String?
     * @param content String?
     * @param retryBtnStr String?
     * @param iconId Int?
     */
    open fun showEmptyPage(title: String?, content: String?, retryBtnStr: String?, iconId: Int?) {
        mLoadService?.setCallBack(ErrorCallback::class.java) { _, view ->
            val errorPage = view?.findViewById<ErrorPage>(R.id.error_page)
            // The overload with onRetry is used only when a retry action has been set.
            if (onRetry != null) ErrorUtil.showEmptyView(
                errorPage,
                title,
                content,
                retryBtnStr,
                iconId,
                onRetry
            ) else ErrorUtil.showEmptyView(
                errorPage,
                title,
                content,
                retryBtnStr,
                iconId
            )
        }
        mLoadService?.showCallback(ErrorCallback::class.java)
    }

    /**
     * Both arguments default to null, so a caller passes either the text or a resource id.
     */
    open fun showToast(toast: String? = null, resId: Int? = null) {
        ToastManager.showToast(this, toast, resId)
    }

}
