package com.zaltavik.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Soft keyboard helpers.
 */
public class KeyboardUtils {

    /**
     * Hides the keyboard that the field's window shows.
     */
    public static void closeSoftInput(EditText editText) {
        hide(editText);
    }

    /**
     * Focuses the field and opens the keyboard for it after delayMillis (the window needs a moment
     * after showing before the keyboard can attach).
     */
    public static void openKeybord(final EditText editText, int delayMillis) {
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, delayMillis);
    }

    /**
     * Hides the keyboard of the activity's window.
     */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        hide(view == null ? activity.getWindow().getDecorView() : view);
    }

    private static void hide(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * With a full-screen or translucent status bar, adjustResize does not shrink the content when
     * the keyboard opens (Android issue 5497). This pads the bottom of the content by the part the
     * keyboard covers, so the focused field stays visible.
     */
    public static void fixAndroidBug5497(Activity activity) {
        final FrameLayout content = activity.findViewById(android.R.id.content);
        final View child = content.getChildAt(0);
        final int originalPaddingBottom = child.getPaddingBottom();
        final Rect visible = new Rect();
        final int[] location = new int[2];
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                content.getWindowVisibleDisplayFrame(visible);
                content.getLocationOnScreen(location);
                int contentBottom = location[1] + content.getHeight();
                int covered = Math.max(0, contentBottom - visible.bottom);
                int paddingBottom = originalPaddingBottom + covered;
                if (child.getPaddingBottom() != paddingBottom) {
                    child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), paddingBottom);
                }
            }
        });
    }
}
