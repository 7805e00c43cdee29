/*
 * A base fragment that builds its typed model in onCreate, then in onCreateView inflates a
 * data-binding layout described by the subclass's DataBindingConfig and binds the config's state
 * view model and extra variables to it. onViewCreated passes the bound root to initStatusView and
 * the same state view model to bindStateLiveData. loadInitData is deferred through one static
 * Handler shared by all instances, and each fragment's callbacks are removed by using the fragment
 * as the token. View models come from providers scoped to this fragment or to the host activity,
 * each created on first use.
 */
package com.zaltavik.internal.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltavik.internal.base.model.BaseModel
import com.zaltavik.internal.base.state.DataBindingConfig

/**
 * @param M extends BaseModel 子类
 */
abstract class BaseMVFragment<M : BaseModel> : BaseStateFragment() {
    /**
     * Uses the class literal, so it is always "BaseMVFragment", never the subclass's simple name.
     */
    val TAG: String = BaseMVFragment::class.java.simpleName

    /**
     * Set in onCreateView and read again in onViewCreated, so both steps use the same config
     * object.
     */
    private lateinit var dataBindingConfig: DataBindingConfig

    /**
     * lateinit, so calling getBinding before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ViewDataBinding

    //界面是否加载完毕
    protected var mAnimationLoaded = false

    protected lateinit var mActivity: AppCompatActivity

    /**
     * Renames the generated getter to getModel; without it the getter would be getMModel and clash
     * with the function below.
     */
    @get:JvmName("getModel")
    protected lateinit var mModel: M
    protected fun getMModel(): M = mModel

    private var mFragmentProvider: ViewModelProvider? = null
    private var mActivityProvider: ViewModelProvider? = null

    /**
     * The cast is unchecked, so asking for the wrong binding type fails with ClassCastException
     * where the result is used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    protected open fun <T : ViewDataBinding> getBinding(): T = mBinding as T

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so getDataBindingConfig can already use mModel.
        mModel = initViewModel()

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBindingConfig = getDataBindingConfig()
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            dataBindingConfig.layout,
            container,
            false
        )
        // Lets LiveData used in layout expressions update the views while this view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(
            dataBindingConfig.variableId,
            dataBindingConfig.stateViewModel
        )
        val bindingParams: SparseArray<Any> = dataBindingConfig.bindingParams
        // Walks the sparse array by index; keys are binding variable ids, so params {3: a, 7: b}
        // make two setVariable calls.
        var i = 0
        val length = bindingParams.size()
        while (i < length) {
            binding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
            i++
        }
        mBinding = binding
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val contentView = mBinding.root
        initStatusView(contentView)
        bindStateLiveData(dataBindingConfig.stateViewModel)

    }

    /**
     * 打开界面后延迟一段时间再加载初始数据
     * HANDLER.postDelayed(...)
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // onCreateAnimation runs for enter and exit transitions alike, so the flag limits
        // loadInitData to once per fragment instance, 280 ms after the first transition; the
        // callback, tagged with this fragment, is dropped when the view is destroyed.
        HANDLER.postAtTime({
            //只加载一次初始数据
            if (!mAnimationLoaded) {
                mAnimationLoaded = true
                loadInitData()
            }
        }, this, SystemClock.uptimeMillis() + 280)
        // Only schedules the side effect; the animation itself is left to the superclass.
        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // If the view goes before the 280 ms pass, loadInitData has not run and mAnimationLoaded
        // stays false, so the next transition schedules it again.
        HANDLER.removeCallbacksAndMessages(this)
    }

    /**
     * 延迟结束之后才加载的逻辑
     */
    protected open fun loadInitData() {

    }


    /**
     * 获取当前fragment内的ViewModel(使用ViewModelStoreOwner进行获取)
     * @param modelClass Class<T>
     * @return T
     */
    protected open fun <T : ViewModel> getFragmentViewModel(modelClass: Class<T>): T {
        // Created once and reused, so later calls return the same fragment-scoped instances.
        if (null == mFragmentProvider)
            mFragmentProvider = ViewModelProvider(this)
        return mFragmentProvider!![modelClass]
    }

    /**
     * 获取绑定的Activity级别的ViewModel(使用ViewModelStoreOwner进行获取)
     * @param modelClass Class<T>
     * @return T
     */
    protected open fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        if (null == mActivityProvider)
            // Scoped to the host activity, so fragments in that activity get the same instance for
            // a class.
            mActivityProvider = ViewModelProvider(mActivity)
        return mActivityProvider!![modelClass]
    }

    @Deprecated("")
    open fun finish() {

    }

    protected abstract fun getDataBindingConfig(): DataBindingConfig

    protected abstract fun initViewModel(): M




    private var curActName = ""
    private var proActName = ""

    private var enterTime: Long = 0
    private var exitTime: Long = 0

    override fun onResume() {
        super.onResume()
        // curActName and proActName both get this fragment's own class name.
        curActName = javaClass.simpleName
        enterTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        proActName = javaClass.simpleName
        exitTime = System.currentTimeMillis()
    }


    /**
     * 只有需要进行返回键相关事件的界面才需要回传参数true 拦截返回响应
     */
    protected open fun onBackPressed(): Boolean {
        return false
    }

    /**
     *  Fragment View 显示 返回监听是否消费
     */
    open fun isBackHandled(): Boolean {
        // Short-circuits: onBackPressed is only called when the fragment is visible and
        // userVisibleHint is true.
        return isVisible && userVisibleHint && onBackPressed()
    }

    companion object {
        /**
         * Handler() binds to the looper of the thread that first loads this companion object.
         */
        val HANDLER = Handler()
    }
}
