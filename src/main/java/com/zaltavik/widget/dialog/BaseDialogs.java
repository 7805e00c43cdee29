/*
 * Builds a dialog from a shared frame layout, inflates a caller-chosen layout into it, and reports
 * how the dialog closes through an OnDialogCallback. The setters only store values. build() then
 * runs init, which sets the base content view, sizes the frame, inflates the layout into it, lets
 * the callback set up the views and installs a dismiss listener, so build() must come before
 * show(). show() and the touch and back-key handlers pass events to the same callback, each with a
 * type code. Subclasses use setViewContent to fill or hide text views and to wire debounced
 * clicks.
 */
package com.zaltavik.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltavik.R;
import com.zaltavik.utils.StringUtils;
import com.sunyuan.debounce.lib.DebounceCheck;

public class BaseDialogs<T extends BaseDialogs> extends Dialog {
    /**
     * Created on the first debounced click, then shared by every view that setViewContent wires in
     * this dialog.
     */
    private DebounceCheck debounceCheck;
    // view
    protected Context mContext;
    /**
     * Layout resource that build() inflates into the frame; subclasses set it in their own build()
     * before they call super.build().
     */
    protected int mLayoutRid;
    protected Handler mHandler;
    protected View mRootView;
    protected OnDialogCallback mCallback;
    // control
    protected boolean mCanceledOnTouchOutside = true;
    /**
     * When false, onKeyDown consumes every key, not only back.
     */
    protected boolean isCancelKeyback = true;
    protected boolean isClickDismiss = true;
    /**
     * Set during init from the value that the callback's getContentView returns; when true it acts
     * the same as isCancelKeyback being false.
     */
    protected boolean closeBackkey = false;

    protected BaseDialogs(Context context) {
        super(context, R.style.BaseDialogStyle);
        this.mContext = context;
        // A Handler built without a looper binds to the calling thread's looper, so the dialog
        // must be created on a thread that has one.
        mHandler = new Handler();
    }

    private void init(Context context, boolean cancle, int layoutRid, final OnDialogCallback cb) {
        mContext = context;
        mCallback = cb;
        // The stored flag is applied only here, so a call to setOutsideCanceled after build() has
        // no effect unless build() runs again.
        setCanceledOnTouchOutside(cancle);
        //设置contentView
        setContentView(R.layout.base_module_dialog_base);
        // The base layout must contain a LinearLayout with this id, because the caller's view is
        // placed inside it.
        LinearLayout rootLl = findViewById(R.id.lLayout_bg);
        // The frame is sized before the child is added; a subclass can override this step to keep
        // the size set in XML.
        initDialogView(rootLl);
        mRootView = View.inflate(mContext, layoutRid, null);
        rootLl.addView(mRootView);

        // The callback gets the inflated view before show(), and its boolean result decides
        // whether back presses are ignored for the rest of the dialog's life.
        if (cb != null) {
            closeBackkey = cb.getContentView(mRootView, this);
        }
        //监听dismiss
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismiss, so a tap outside or a back press that closes the dialog
                // reports its own type first and then TYPE_DISMISS as well.
                if (cb != null) {
                    cb.onDismiss(OnDialogCallback.TYPE_DISMISS);
                }
            }
        });
    }

    protected void initDialogView(LinearLayout rootLl) {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // The width is 80% of the display width, truncated, so 1080 px gives 864; the height wraps
        // the content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT);
        rootLl.setLayoutParams(params);
    }

    public View getRootView() {
        return mRootView;
    }

    @Override
    public void show() {
        // dialog显示时需要加载的数据，主动调用，外面回调
        if (mCallback != null) {
            // Runs before super.show(), so data can be put into the views before the window
            // appears.
            mCallback.onShowToSetData();
        }
        super.show();
    }

    //处理点击dialog矩阵外的区域dismiss
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // TYPE_OUTSIDE is reported once per tap, on its up event, whether or not the dialog then
        // cancels; super.onTouchEvent decides that using the outside-cancel flag.
        if (event.getAction() == MotionEvent.ACTION_UP && isOutOfBounds(getContext(), event)) {
            if (mCallback != null) {
                mCallback.onDismiss(OnDialogCallback.TYPE_OUTSIDE);
            }
        }
        return super.onTouchEvent(event);
    }

    private boolean isOutOfBounds(Context context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        // The slop widens the accepted area on every side: with a decor width of 800 and a slop of
        // 16, x = 816 still counts as inside and x = 817 as outside.
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final Window window = getWindow();
        // Before the window exists there are no bounds to test, so the tap counts as inside.
        if (window == null) {
            return false;
        }
        final View decorView = window.getDecorView();
        // Event coordinates are relative to the dialog window, so the decor view's size is the
        // bound.
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (closeBackkey || !isCancelKeyback) {
            // Returning true consumes the event, so super never sees it and back cannot cancel the
            // dialog.
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mCallback != null) {
                // Reported on key down, before the dialog itself handles the press.
                mCallback.onDismiss(OnDialogCallback.TYPE_KEYBACK);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public static BaseDialogs builder(Context context) {
        // Returns a bare instance; the layout and options come from the chained setters, which
        // must run before build().
        return new BaseDialogs(context);
    }

    public BaseDialogs setLayoutRid(int mLayoutRid) {
        this.mLayoutRid = mLayoutRid;
        return this;
    }

    public BaseDialogs setOutsideCanceled(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public BaseDialogs setCallback(OnDialogCallback mCallback) {
        this.mCallback = mCallback;
        return this;
    }

    public BaseDialogs setCancelKeyback(boolean cancelKeyback) {
        this.isCancelKeyback = cancelKeyback;
        return this;
    }

    public BaseDialogs setClickDismiss(boolean clickDismiss) {
        this.isClickDismiss = clickDismiss;
        return this;
    }

    public BaseDialogs build() {
        init(mContext, mCanceledOnTouchOutside, mLayoutRid, mCallback);
        return this;
    }

    // ===============================================================tools=============================================================
    protected void setViewContent(TextView tv, CharSequence str, boolean needClick, final View.OnClickListener clickListener) {
        // Empty text hides the view entirely with GONE and leaves any earlier click listener in
        // place.
        if (!StringUtils.isEmpty(str)) {
            tv.setText(str);
            tv.setVisibility(View.VISIBLE);
            // Views that don't need clicks only get their text and visibility.
            if (!needClick) return;
            tv.setOnClickListener(v -> {
                // 防止重复点击
                if (debounceCheck == null) debounceCheck = new DebounceCheck();
                // Taps that the debounce check reports as repeats are dropped before the dialog is
                // dismissed or the listener is called.
                if (debounceCheck.isShake()) return;
                // The dismiss comes before the caller's listener runs, so when isClickDismiss is
                // true the listener sees a dialog that is already dismissed.
                if (isClickDismiss) BaseDialogs.this.dismiss();
                if (clickListener != null) clickListener.onClick(v);
            });
        } else {
            tv.setVisibility(View.GONE);
        }
    }
}
