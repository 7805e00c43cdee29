package com.zaltavik.utils;

import android.view.View;
import android.widget.Toast;

/**
 * Toasts with a custom view. Only one toast shows at a time: a new one cancels the last.
 */
public class ToastUtils {

    private static int sGravity = -1;
    private static int sXOffset;
    private static int sYOffset;
    private static Toast sToast;

    /**
     * Position for every later toast, as in Toast.setGravity.
     */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    /**
     * Shows the view as a long toast, on the main thread (ToastManager posts there).
     */
    public static void showCustomLong(View view) {
        if (sToast != null) {
            sToast.cancel();
        }
        Toast toast = new Toast(view.getContext().getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        if (sGravity != -1) {
            toast.setGravity(sGravity, sXOffset, sYOffset);
        }
        sToast = toast;
        toast.show();
    }
}
