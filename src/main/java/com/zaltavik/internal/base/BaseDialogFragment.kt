/*
 * Base dialog fragment that wraps a subclass layout in a shared container and configures the
 * dialog window from protected fields. onCreateView inflates the container and adds
 * getContentLayoutResId into it. It then runs init to set title, size, gravity, animation,
 * background and dismiss rules, applies padding, and hands the root to initView. Subclasses must
 * set fields such as fullScreen, gravity, layoutWidth or dismissType before the view is created,
 * because init reads them only then. Back presses flow from onKey through isBackHandled to the
 * overridable onBackPressed, which the host activity also queries.
 */
package com.zaltavik.internal.base

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.zaltavik.R

/**
 *  布局解耦
 */
abstract class BaseDialogFragment : DialogFragment(), DialogInterface.OnKeyListener {
    /**
     * Takes one of the TYPE_DISMISS_ constants; init reads it once, so changing it after the view
     * exists only affects back-key handling in onKey.
     */
    var dismissType: Int = 0 //设置点击边框dialog是否消失

    @JvmField
    protected var isShow: Boolean = false
    protected lateinit var rootView: View
    @JvmField
    protected var layoutWidth: Int = 0
    @JvmField
    protected var layoutHeight: Int = 0
    @JvmField
    protected var gravity: Int = Gravity.BOTTOM
    @JvmField
    protected var showTitle: Boolean = false
    @JvmField
    protected var paddingLeft: Int = 0//不设置为完整的padding
    @JvmField
    protected var paddingTop: Int = 0
    @JvmField
    protected var paddingRight: Int = 0
    @JvmField
    protected var paddingBottom: Int = 0
    @JvmField
    protected var fullScreen: Boolean = true
    @JvmField
    protected var mBgColor:Int = 0//背景颜色

    /**
     * Called from onDismiss with this fragment after the dialog closes; when null, no one is
     * notified.
     */
    protected var onDismissListener: OnDismissListener? = null

    interface OnDismissListener {
        fun onDismiss(dialogFragment: BaseDialogFragment)
    }

    protected abstract fun getContentLayoutResId(): Int
    protected abstract fun initView(rootView: View)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the container's own layout params are dropped and the window
        // sizing in init decides the final size.
        rootView = inflater.inflate(R.layout.base_module_dialogfragment_base_container, null)
        val container: FrameLayout = rootView.findViewById(R.id.fl_base_container)
        // With a non-null root, View.inflate attaches the content layout straight into
        // fl_base_container.
        View.inflate(context, getContentLayoutResId(), container)
        // init runs before the root view is returned, so the no-title request is made before this
        // view becomes the dialog content.
        init()
        rootView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        initView(rootView)
        return rootView
    }

    fun init() {
        val dialog: Dialog? = dialog
        if (!showTitle && dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        val window: Window? = if (dialog == null) null else dialog.window
        if (window != null) {
            window.decorView.setPadding(0, 0, 0, 0)
            val lp: WindowManager.LayoutParams = window.attributes
            if (fullScreen) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT//底部对话框的宽高
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT//底部对话框的宽高
            } else {
                // Example: with fullScreen false and both sizes 0, the window is full width and
                // wraps its height; with layoutWidth 600 and layoutHeight 0, the call becomes
                // setLayout(600, WRAP_CONTENT).
                if (layoutHeight == 0 && layoutWidth == 0) {
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT//底部对话框的宽高
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT//底部对话框的宽高
                } else {
                    // The zero side is written back into the field as WRAP_CONTENT, so a later
                    // init sees a non-zero value and keeps it.
                    layoutWidth =
                        if (layoutWidth == 0) ViewGroup.LayoutParams.WRAP_CONTENT else layoutWidth
                    layoutHeight =
                        if (layoutHeight == 0) ViewGroup.LayoutParams.WRAP_CONTENT else layoutHeight
                    window.setLayout(layoutWidth, layoutHeight)
                }
            }
            lp.gravity = gravity
            // Only bottom-gravity dialogs get the BottomDialogAnimation style; other gravities
            // keep the window's default animation.
            if (gravity == Gravity.BOTTOM) {
                lp.windowAnimations = R.style.BottomDialogAnimation//底部对话框的弹出动画效果
            }
            // Writing the attributes back applies the gravity, animation and MATCH_PARENT or
            // WRAP_CONTENT sizes chosen above.
            window.attributes = lp
            // 0 (not set) gets a default ColorDrawable, which is transparent.
            if (mBgColor != 0) {
                window.setBackgroundDrawable(ColorDrawable(mBgColor))
            }else{
                window.setBackgroundDrawable(ColorDrawable())
            }
            // dialog cannot be null here, because window was taken from it.
            setDismissCancel(dialog!!)
            dialog.setOnKeyListener(this)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // super.show commits a transaction, which throws IllegalStateException once the host
            // has saved its state. The fallback adds the fragment with commitAllowingStateLoss so
            // the dialog still appears, though that add may be lost if state is restored.
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }

    }

    open fun show(manager: FragmentManager) {
        // Uses the simple class name as the tag, so every instance of one subclass shares the same
        // tag.
        show(manager, this.javaClass.simpleName)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears isShow and then notifies the listener, after the base class has done its own
        // dismissal work.
        isShow = false
        if(onDismissListener!=null){
            (onDismissListener as OnDismissListener).onDismiss(this)
        }
    }

    private fun setDismissCancel(dialog: Dialog) {
        // TYPE_DISMISS_NO blocks both back-cancel and outside taps, and TYPE_DISMISS_NO_OUTSIDE
        // blocks outside taps only; TYPE_DISMISS_NORMAL and any other value leave the dialog's
        // defaults.
        when (dismissType) {
            TYPE_DISMISS_NO -> {
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
            }
            TYPE_DISMISS_NO_OUTSIDE -> {
                dialog.setCanceledOnTouchOutside(false)
            }
            TYPE_DISMISS_NORMAL -> {
            }
        }
    }

    /**
     * Subclasses return true to consume a back press; the default false lets it through.
     */
    protected open fun onBackPressed(): Boolean {
        return false
    }

    open fun isBackHandled(): Boolean {
        // The fragment must be visible and user-visible before onBackPressed is asked, so a hidden
        // instance never consumes back.
        return this.isVisible && this.userVisibleHint && onBackPressed()
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With TYPE_DISMISS_NO the back key is always swallowed, on top of
            // setCancelable(false), so back never closes the dialog.
            if (dismissType == TYPE_DISMISS_NO) {//拦截返回键
                return true
            }
            return isBackHandled()
        }
        // Other keys return false, so the dialog handles them as usual.
        return false
    }

    companion object {

        const val TYPE_DISMISS_NORMAL: Int = 0//正常返回
        const val TYPE_DISMISS_NO: Int = 1//返回键
        const val TYPE_DISMISS_NO_OUTSIDE: Int = 2//禁止点击空白区域
    }
}
