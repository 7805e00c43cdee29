// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: only the members this project calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A popup: this view, filled with the subclass's implementation layout ({@link #getImplLayoutId()}), shown in a
 * full-window {@link Dialog} over the activity on a shadow layer. A tap on the shadow or the back key dismisses it.
 * {@link #onCreate()} runs once per creation (again after a dismiss when isDestroyOnDismiss is set).
 */
public abstract class BasePopupView extends FrameLayout {

    protected static final int SHADOW_COLOR = 0x7F000000;
    protected static final long ANIMATION_DURATION = 250L;

    public PopupInfo popupInfo;

    private Dialog dialog;
    private FrameLayout shadowLayer;
    private boolean created;
    private boolean dismissing;

    public BasePopupView(Context context) {
        super(context);
        // Taps on the popup's own blank areas must not fall through to the shadow (which dismisses).
        setClickable(true);
    }

    /** The layout that fills this popup; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once the implementation layout is in place, before the popup first shows. */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (dialog != null) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        if (!created && getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        setTranslationY(0f);
        setAlpha(1f);

        dialog = new PopupDialog(activity);
        shadowLayer = new FrameLayout(activity);
        shadowLayer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        shadowLayer.addView(this, createLayoutParams());
        dialog.setContentView(shadowLayer);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (!popupInfo.isRequestFocus) {
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        placeWindow(activity, window);

        if (!created) {
            created = true;
            onCreate();
        }
        dialog.show();
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);
                doShowAnimation(shadowLayer);
                return true;
            }
        });
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        if (popupInfo.autoOpenSoftInput) {
            openSoftInput();
        }
        return this;
    }

    public void dismiss() {
        if (dialog == null || dismissing) {
            return;
        }
        dismissing = true;
        hideSoftInput();
        doDismissAnimation(shadowLayer, new Runnable() {
            @Override
            public void run() {
                if (dialog == null) {
                    return;
                }
                Dialog shown = dialog;
                dialog = null;
                dismissing = false;
                shadowLayer.removeView(BasePopupView.this);
                shadowLayer = null;
                if (shown.isShowing()) {
                    shown.dismiss();
                }
                if (popupInfo.isDestroyOnDismiss) {
                    removeAllViews();
                    created = false;
                }
                if (popupInfo.xPopupCallback != null) {
                    popupInfo.xPopupCallback.onDismiss(BasePopupView.this);
                }
            }
        });
    }

    /** Where this view sits on the shadow layer: centred by default. */
    protected LayoutParams createLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** Sizes and places the dialog window: the whole activity window by default. */
    protected void placeWindow(Activity activity, Window window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Runs once the popup is laid out: fades the shadow and the popup in. */
    protected void doShowAnimation(View shadow) {
        animateShadow(shadow, 0, SHADOW_COLOR);
        setAlpha(0f);
        animate().alpha(1f).setDuration(ANIMATION_DURATION).start();
    }

    /** Fades out, then runs {@code end}. */
    protected void doDismissAnimation(View shadow, Runnable end) {
        animateShadow(shadow, SHADOW_COLOR, 0);
        animate().alpha(0f).setDuration(ANIMATION_DURATION).withEndAction(end).start();
    }

    protected static void animateShadow(final View shadow, int from, int to) {
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofArgb(from, to);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new android.animation.ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(android.animation.ValueAnimator animation) {
                shadow.setBackgroundColor((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void openSoftInput() {
        final EditText editText = findFirstEditText(this);
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 100);
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    private static EditText findFirstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findFirstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The window the popup lives in: back key and taps outside the window dismiss the popup (with its animation). */
    private class PopupDialog extends Dialog {
        PopupDialog(Activity activity) {
            super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        }

        @Override
        public void onBackPressed() {
            BasePopupView.this.dismiss();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                BasePopupView.this.dismiss();
                return true;
            }
            return super.onTouchEvent(event);
        }
    }
}
