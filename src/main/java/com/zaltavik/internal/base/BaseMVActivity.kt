/*
 * Base activity that wires a model, a DataBinding layout and state observation in onCreate, and
 * routes back presses to fragments. onCreate makes the status bar transparent in light mode and
 * creates mModel via initViewModel. It then reads getDataBindingConfig to set the layout,
 * lifecycle owner, state view model variable and extra variables, and finally calls initStatusView
 * and bindStateLiveData. Back presses go first to each top-level BaseMVFragment or
 * BaseDialogFragment.
 */
package com.zaltavik.internal.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zaltavik.internal.base.model.BaseModel
import com.zaltavik.internal.base.state.DataBindingConfig
import com.zaltavik.utils.BarUtils
import com.zaltavik.utils.FragmentUtils

abstract class BaseMVActivity<M : BaseModel> : BaseStateActivity() {

    /**
     * Assigned in onCreate from initViewModel; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @get:JvmName("getModel")
    protected lateinit  var mModel: M
    protected fun getMModel(): M = mModel
    //ViewModel
    private var mActivityProvider: ViewModelProvider? = null
    //DataBinding
    private lateinit var mBinding: ViewDataBinding

    /**
     * The cast is unchecked: asking for a binding type other than the one the layout generated
     * fails with ClassCastException where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : ViewDataBinding> getBinding(): T = mBinding as T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        // The model is created before getDataBindingConfig runs, so a config that reads mModel
        // finds it already set.
        mModel = initViewModel()
        val dataBindingConfig = getDataBindingConfig()
        val binding:ViewDataBinding = DataBindingUtil.setContentView(this,dataBindingConfig.layout)
        // Setting the lifecycle owner lets LiveData used in binding expressions update the views
        // while this activity is active.
        binding.lifecycleOwner =this
        binding.setVariable(dataBindingConfig.variableId,dataBindingConfig.stateViewModel)
        // bindingParams is indexed like a SparseArray: each key is a binding variable id and each
        // value is bound to it, so two entries mean two more setVariable calls.
        val bindingParams = dataBindingConfig.bindingParams
        val length = bindingParams.size()
        for (i in 0 until length) {
            binding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
        }
        mBinding=binding


        //如果有需要我们就写上,没有的话也不会影响
        initStatusView()
        //添加当前mStateViewModel的观察
        bindStateLiveData(dataBindingConfig.stateViewModel)
    }

    
        /**
         * The provider is created once and scoped to this activity, so the same class returns the
         * same ViewModel instance on every call.
         */
        protected open fun <T : ViewModel> getActivityViewModel(modelClass:Class<T>):T {

        if (mActivityProvider == null) {
            mActivityProvider = ViewModelProvider(this)
        }
        return mActivityProvider!!.get(modelClass)
    }

    open val context: Context
        get() = this


    open fun <T : Fragment> addFragment(
        apAct: AppCompatActivity,
        clazz: Class<T>,
        containerResid: Int,
        bundle: Bundle?
    ): T {
        // Defaults to adding rather than replacing.
        return addFragment(apAct, clazz, containerResid, bundle, false)
    }

    open fun <T : Fragment> addFragment(
        apAct: AppCompatActivity,
        clazz: Class<T>,
        containerResId: Int,
        bundle: Bundle?,
        isReplace: Boolean
    ): T {
        return FragmentUtils.addFragment(apAct, clazz, containerResId, bundle, isReplace)
    }


    open fun <T : Fragment> addFragment(clazz: Class<T>, bundle: Bundle?): T {
        return FragmentUtils.addFragment(this, clazz, bundle)
    }

    override fun onBackPressed() {
        // The activity's own back handling runs only when no fragment has consumed the press.
        if (!handleFragmentBack()) {
            super.onBackPressed()
        }
    }

    private fun handleFragmentBack(): Boolean {
        // Only fragments held directly by the support manager are checked, not their children. The
        // first BaseMVFragment or BaseDialogFragment in list order that handles back wins, and
        // fragments of other types are skipped.
        val fragmentList: List<Fragment> = getSupportFragmentManager().getFragments()
        if (fragmentList.size == 0) {
            return false
        }
        for (fragment: Fragment in fragmentList) {
            if (fragment is BaseMVFragment<*>) {
                if (fragment.isBackHandled()) {
                    return true
                }
                continue
            }
            if (fragment is BaseDialogFragment) {
                if (fragment.isBackHandled()) {
                    return true
                }
                continue
            }
        }
        return false
    }

    protected abstract fun getDataBindingConfig(): DataBindingConfig

    protected abstract fun initViewModel(): M

}
