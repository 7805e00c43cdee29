// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: only the members this project calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A popup along the bottom edge, full width, sliding up. With enableDrag it can be pulled down: released past a third
 * of its height it dismisses, otherwise it springs back.
 */
public class BottomPopupView extends BasePopupView {

    private final int touchSlop;
    private float downY;
    private boolean dragging;

    public BottomPopupView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected LayoutParams createLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    @Override
    protected void doShowAnimation(View shadow) {
        animateShadow(shadow, 0, SHADOW_COLOR);
        setTranslationY(getHeight());
        animate().translationY(0f).setDuration(ANIMATION_DURATION).start();
    }

    @Override
    protected void doDismissAnimation(View shadow, Runnable end) {
        animateShadow(shadow, SHADOW_COLOR, 0);
        animate().translationY(getHeight()).setDuration(ANIMATION_DURATION).withEndAction(end).start();
    }

    private boolean dragEnabled() {
        return popupInfo != null && popupInfo.enableDrag;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!dragEnabled()) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getRawY() - downY > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragEnabled()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationY(Math.max(0f, ev.getRawY() - downY));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (getTranslationY() > getHeight() / 3f) {
                    dismiss();
                } else {
                    animate().translationY(0f).setDuration(ANIMATION_DURATION).start();
                }
                return true;
            default:
                return true;
        }
    }
}
