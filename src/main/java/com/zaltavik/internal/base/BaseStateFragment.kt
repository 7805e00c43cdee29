/*
 * Turns the states a BaseModel posts into LoadSir status views on this fragment: loading, content,
 * error page, empty page, or just a toast. initStatusView must run before any state arrives,
 * because every status-view switch goes through the LoadService registered there. Without a usable
 * status id those switches do nothing, but toasts still show. setRetry stores a click handler that
 * the error and empty pages hand to ErrorUtil when they are built. Subclasses change how each
 * state looks by overriding the open show methods and handleError.
 */
package com.zaltavik.internal.base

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
import com.zaltavik.utils.DialogUtil
import com.zaltavik.utils.ErrorUtil
import com.zaltavik.widget.ErrorPage
import com.zaltavik.widget.ToastManager
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.orhanobut.logger.Logger

/*
 * <pre>
 *        <p/>desc   : 拥有状态切换的Fragment基类
 * </pre>
 */
abstract class BaseStateFragment : BaseFragment() {

    /**
     * When true, page-type errors only toast and keep the content visible, with no error page;
     * handleError still runs.
     */
    protected var isJustShowErrorToast = false
    /**
     * Stays null until initStatusView finds a positive id, so every status switch below is a no-op
     * on a null service.
     */
    private var mLoadService: LoadService<Any>? = null

    /**
     * 特殊的loading
     */
    protected var isShowSpecialLoading = false

    /**
     * Handler passed to the error and empty pages; the Int it receives is supplied by ErrorUtil.
     */
    private var onRetry: ((Int) -> Unit)? = null

    /**
     * 初始化状态view控件
     *
     * @param rootView 根布局view
     * @return View
     */
    protected fun initStatusView(rootView: View): View {
        val statusId = bindStatusViewId()
        // A null, zero or negative id means the fragment has no status area, so no service is
        // registered.
        if (statusId != null && statusId > 0) {
            val bindView: View = rootView.findViewById(statusId)
            mLoadService = LoadSir.getDefault().register(bindView)
        }
        // Only the view with the bound id is registered with LoadSir; the root view itself is
        // returned as given.
        return rootView
    }

    /**
     * 设置错误页面按钮的点击回调
     */
    open fun setRetry(onRetry: ((Int) -> Unit)?) {
        this.onRetry = onRetry
        Logger.e("setRetry:$onRetry")
    }

    /**
     * 获取状态布局view的id
     */
    abstract fun bindStatusViewId(): Int?

    protected fun bindStateLiveData(viewModel: ViewModel?) {
        // Any other ViewModel, or null, is ignored and no state is ever observed.
        if (viewModel is BaseModel) {
            // LiveData delivers only while this fragment's view is at least started. Until then, the
            // latest value is kept and delivered afterwards.
            viewModel.mStateLiveData.observe(viewLifecycleOwner) { state ->
                when (state) {
                    StartState -> showLoadingView()
                    SuccessState -> showContent()
                    is ErrorState -> handleErrorStatus(state)
                }
            }
        }
    }

    /**
     * 显示加载布局
     */
    open fun showLoadingView() {
        // Read on each StartState, so setting it before a launch picks the special loading for
        // that request.
        if (isShowSpecialLoading) {
            mLoadService?.showCallback(SpecialLoadingCallBack::class.java)
        } else {
            mLoadService?.showCallback(LoadingCallback::class.java)
        }
    }

    /**
     * 显示内容布局
     */
    open fun showContent() {
        mLoadService?.showSuccess()
    }

    /**
     * 处理错误状态
     */
    private fun handleErrorStatus(errorState: ErrorState) {
        // errorTypePage toasts, may show the page, then calls handleError. errorTypeEmpty only
        // shows the empty page, with no toast and no handleError. Every other type, such as
        // errorTypeToast, toasts and then calls handleError.
        when (errorState.type) {
            ErrorState.errorTypePage -> {
                //属于需要显示错误页面的界面
                errorState.originalErrorMessage?.let { showErrorToast(it) } ?: showErrorToast(errorState.message)
                // The toast above has already restored content; the error page replaces it unless
                // toast-only mode is set.
                if (!isJustShowErrorToast) {
                    showErrorPage(errorState.code, errorState.message, errorState.originalCode)
                }
                handleError()
            }
            ErrorState.errorTypeEmpty -> {
                //属于显示空数据的界面
                showEmptyPage(errorState.errorTitle, errorState.errorContent, errorState.retryBtnStr, errorState.iconId)
            }
            else -> {
                showErrorToast(errorState.message)
                handleError()
            }
        }
    }

    open fun handleError() {}

    /**
     * 显示错误吐司
     */
    private fun showErrorToast(msg: String?) {
        // The no-network message is toasted in its second wording.
        if (msg == BaseLanguageConfig.noNetworkTips) {
            showToast(BaseLanguageConfig.noNetworkTips2)
        } else {
            showToast(msg)
        }
        // Each error toast also replaces any loading view with content.
        showContent()
    }

    /**
     * 显示错误布局
     */
    open fun showErrorPage(errorCode: String?, errorMessage: String?, originalCode: String?) {
        // Both branches build the same page; only whether the stored retry handler is passed
        // differs.
        mLoadService?.setCallBack(ErrorCallback::class.java) { _, view ->
            val errorPage = view?.findViewById<ErrorPage>(R.id.error_page)
            if (null != onRetry) {
                ErrorUtil.showErrView(errorPage!!, errorCode, errorMessage, onRetry, originalCode)
            } else {
                ErrorUtil.showErrView(errorPage!!, errorCode, errorMessage, originalCode = originalCode)
            }
        }
        mLoadService?.showCallback(ErrorCallback::class.java)
    }

    /**
     * 显示空页面
     */
    open fun showEmptyPage(title: String?, content: String?, retryBtnStr: String?, iconId: Int?) {
        // The empty page reuses the ErrorCallback layout and ErrorPage widget, filled with title,
        // content, button text and icon instead of error codes.
        mLoadService?.setCallBack(ErrorCallback::class.java) { _, view ->
            val errorPage = view?.findViewById<ErrorPage>(R.id.error_page)
            if (null != onRetry) {
                ErrorUtil.showEmptyView(errorPage, title, content, retryBtnStr, iconId, onRetry)
            } else {
                ErrorUtil.showEmptyView(errorPage, title, content, retryBtnStr, iconId)
            }
            errorPage?.requestLayout()
        }
        mLoadService?.showCallback(ErrorCallback::class.java)
    }

    /**
     * 显示吐司
     */
    open fun showToast(toast: String? = null, resId: Int? = null) {
        // requireContext throws when the fragment is not attached, so toasts must be requested
        // while attached.
        val context = requireContext()
        ToastManager.showToast(context, toast, resId)
    }

    @Deprecated(message = "只是为了兼容保留，后续移除")
    open fun showLoadingView(show: Boolean) {
        // This overload shows a progress dialog over the activity instead of switching the status
        // view.
        if (show) {
            DialogUtil.showProgressDialog(activity, true)
        } else {
            DialogUtil.dismissProgressDialog()
        }
    }
}
