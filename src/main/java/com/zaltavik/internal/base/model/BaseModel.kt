/*
 * Runs view-model work in coroutines tied to the ViewModel's lifecycle and reports start and
 * failure through mStateLiveData, which BaseStateFragment observes. launch posts StartState when
 * the job starts. On failure, its flags choose between a toast-only error, a page error, a
 * caller-supplied handler, or nothing. No SuccessState is posted here, so the content view returns
 * only if the block or a caller posts it. postValue lets states be posted from any thread, but
 * only the latest pending value reaches the observer.
 */
package com.zaltavik.internal.base.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.rxLifeScope
import com.zaltavik.BaseLanguageConfig
import com.zaltavik.internal.base.state.ErrorState
import com.zaltavik.internal.base.state.StartState
import com.zaltavik.internal.base.state.StateActionEvent
import com.zaltavik.network.http.HttpCode
import com.zaltavik.network.kt.getErrorCode
import com.zaltavik.network.kt.getErrorMsg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException
import java.util.concurrent.CancellationException

/*
 * <pre>
 *        <p/>desc   : 基类ViewModel
 * </pre>
 */
open class BaseModel : ViewModel() {
    /**
     * Keeps only the latest state, and an observer that attaches later receives it.
     */
    val mStateLiveData = MutableLiveData<StateActionEvent>()

    /**
     * Flag priority is isJustShowToast, then isNeedHandleError, then isNeedSpecialHandleError. For
     * example, isNeedHandleError = false with isNeedSpecialHandleError = true and a handler h
     * calls h(code, message) and posts no state.
     */
    protected fun launch(
        block: suspend CoroutineScope.() -> Unit,
        isShowLoading: Boolean = true,
        isNeedHandleError: Boolean = true,
        isJustShowToast: Boolean = false,
        isNeedSpecialHandleError: Boolean = false,
        specialHandleError: ((String?, String?) -> Unit)? = null,
        onFinally: (() -> Unit)? = null,
        specialCodes: List<String>? = null
    ): Job {
        // The lambdas after block are the error handler, then the start action, then onFinally.
        // Cancelling this job calls no error handler (RxLifeScope), so nothing is posted.
        return rxLifeScope.launch(block, {
            it.printStackTrace()
            if (isJustShowToast) {
                //加特殊标识，属于只需要提示错误的界面,可以在Activity中监听到,主要是为了在一些范型固定的地方处理信息的显示
                mStateLiveData.postValue(
                    ErrorState(
                        code = it.getErrorCode().toString(),
                        message = it.getErrorMsg(),
                        type = ErrorState.errorTypeToast
                    )
                )
            } else {
                // For HTTP status failures, originalErrorMessage becomes the no-network tip when
                // the message contains "Unable to resolve host", and otherwise stays the raw
                // message. The fragment toasts originalErrorMessage before message.
                if (isNeedHandleError) {
                    //加特殊标识，属于需要显示错误页面的界面,可以在Activity中监听到
                    when (it) {
                        is HttpStatusCodeException -> {
                            //HTTP状态码异常
                            mStateLiveData.postValue(
                                ErrorState(
                                    originalCode = it.statusCode,
                                    code = HttpCode.HTTP_SERVER_ERROR,
                                    message = BaseLanguageConfig.noNetworkTips,
                                    originalErrorMessage = it.message?.takeIf { it.contains("Unable to resolve host") }
                                        ?.let { BaseLanguageConfig.noNetworkTips } ?: it.message,
                                    type = ErrorState.errorTypePage
                                )
                            )
                        }
                        is ParseException -> {
                            //服务器请求失败,返回提示
                            if (specialHandleError != null && specialCodes != null && specialCodes.contains(
                                    it.errorCode
                                )
                            ) {
                                // Reached only for a ParseException whose errorCode is listed.
                                // With specialCodes = listOf("1001"), code "1001" goes to the
                                // handler with no state posted, while "1002" falls through to a
                                // page error.
                                specialHandleError.invoke(
                                    it.errorCode,
                                    it.getErrorMsg()
                                )
                            } else {
                                //加特殊标识，属于需要显示错误页面的界面,可以在Activity中监听到
                                mStateLiveData.postValue(
                                    ErrorState(
                                        code = HttpCode.NETWORK_CONNECT_ERROR,
                                        message = BaseLanguageConfig.noNetworkTips,
                                        originalErrorMessage = it.message,
                                        type = ErrorState.errorTypePage
                                    )
                                )
                            }
                        }
                        is CancellationException -> {
                            //协程被取消异常，不做处理
                        }
                        else -> {
                            //加特殊标识，属于需要显示错误页面的界面,可以在Activity中监听到
                            mStateLiveData.postValue(
                                ErrorState(
                                    code = HttpCode.NETWORK_CONNECT_ERROR,
                                    message = BaseLanguageConfig.noNetworkTips,
                                    originalErrorMessage = it.message,
                                    type = ErrorState.errorTypePage
                                )
                            )
                        }
                    }
                } else {
                    // When both handling flags are false, the failure is printed and otherwise
                    // dropped.
                    if (isNeedSpecialHandleError) {
                        specialHandleError?.invoke(
                            it.getErrorCode().toString(),
                            it.getErrorMsg()
                        )
                    }
                }
            }
        }, {
            // With isShowLoading false, no StartState is posted and the fragment keeps its current
            // view.
            if (isShowLoading) {
                //显示正常loading
                mStateLiveData.postValue(StartState)
            }
        }, onFinally
        )
    }
}
