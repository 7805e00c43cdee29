/*
 * Manages one shared loading dialog held in static state. Showing reuses a dialog that is already
 * on screen. dismissProgressDialog keeps it up for at least MIN_LOADING_TIME ms after it appeared,
 * deferring the close through a Handler message. dismissProgressDialogWhenDestroyed closes it at
 * once, and the delayed message also runs it. The no-argument Handler binds to the Looper of the
 * thread that first loads this class.
 */
package com.zaltavik.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;

import com.zaltavik.R;

public class DialogUtil {


    /**
     * Minimum time in milliseconds the dialog stays visible before a dismiss takes effect.
     */
    private static long MIN_LOADING_TIME = 600;//进度条最小显示时长
    /**
     * Set only when a new dialog is shown, and measured against in dismissProgressDialog.
     */
    private static long sStartLoadingTime;
    private static Dialog sProgressDialog;

    /**
     * Message what=1 is the deferred dismiss; it closes the dialog without checking the minimum
     * time again.
     */
    private static Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissProgressDialogWhenDestroyed();
        }
    };

    /**
     * 显示进度条
     *
     * @param context
     * @param canCancel 是否允许用户取消
     * @return
     */
    public static Dialog showProgressDialog(Activity context, boolean canCancel) {
        try {
            // For an activity that is finishing, nothing is shown and null is returned.
            if (context.isFinishing()) {
                return null;
            }
            if (sProgressDialog != null && sProgressDialog.isShowing()) {
                // A delayed dismiss from the previous load must not close it during this one.
                sHandler.removeMessages(1);
                // The same dialog is returned: this call's canCancel is not applied and the start
                // time is not reset.
                return sProgressDialog;
            }

            sProgressDialog = new Dialog(context, R.style.ProgressDialogStyle);
            sProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            sProgressDialog.setContentView(R.layout.base_module_view_loading);
            sProgressDialog.setCanceledOnTouchOutside(false);

            Window dialogWindow = sProgressDialog.getWindow();

            WindowManager.LayoutParams params =
                    dialogWindow.getAttributes();

            dialogWindow.setAttributes(params);

            sProgressDialog.setCancelable(canCancel);
            sProgressDialog.show();
            // The start time is recorded only after show() returns without throwing.
            sStartLoadingTime = System.currentTimeMillis();
        } catch (Exception e) {
            // The exception is printed, and whatever sProgressDialog holds is still returned.
            e.printStackTrace();
        }

        return sProgressDialog;
    }

    public static void dismissProgressDialog() {
        try {
            if (sProgressDialog != null && sProgressDialog.isShowing()) {

                long elapsedTime = System.currentTimeMillis() - sStartLoadingTime;

                // e.g. a dismiss 200 ms after showing posts the close 400 ms later; at 600 ms or
                // more the dialog closes at once and the reference is cleared.
                if(elapsedTime < MIN_LOADING_TIME){
                    sHandler.sendEmptyMessageDelayed(1,MIN_LOADING_TIME - elapsedTime);
                }else{
                    sProgressDialog.dismiss();
                    sProgressDialog = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Closes the dialog right away and ignores the minimum time; the delayed message from
     * dismissProgressDialog also ends here.
     */
    public static void dismissProgressDialogWhenDestroyed() {
        try {
            if (sProgressDialog != null && sProgressDialog.isShowing()) {

                sProgressDialog.dismiss();
                sProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
