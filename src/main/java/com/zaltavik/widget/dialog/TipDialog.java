/*
 * Shows a short tip made of a text and an optional icon, and can close itself after a set number
 * of seconds. It uses the base build flow with its own layout and skips the base width sizing, so
 * the size from XML is kept. It fills the views after the layout is inflated. show() starts the
 * timer on the dialog's handler right after the window appears.
 */
package com.zaltavik.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltavik.R;

public class TipDialog extends BaseDialogs {
    //content
    private String mContent;
    private int mIconRid;
    /**
     * Measured in seconds; 0 means the tip stays until it is closed some other way.
     */
    private long showDuration = 0;

    protected TipDialog(Context context) {
        super(context);
    }

    public TipDialog setIcon(int rid) {
        mIconRid = rid;
        return this;
    }

    public TipDialog setShowDuration(long duration) {
        // A negative value is clamped to 0, which turns auto-close off.
        if (duration < 0) duration = 0;
        showDuration = duration;
        return this;
    }

    public TipDialog setContent(String content) {
        mContent = content;
        return this;
    }

    /**
     * Left empty, so the frame keeps the size from its layout file rather than 80% of the screen
     * width.
     */
    @Override
    protected void initDialogView(LinearLayout rootLl) {
        // 不需要defaultsetview
    }

    public static TipDialog builder(Context context) {
        return new TipDialog(context);
    }

    @Override
    public TipDialog build() {
        setLayoutRid(R.layout.base_module_dialog_base_tip);
        super.build();
        initView(mRootView);
        return this;
    }

    private void initView(View v) {
        TextView contentTv = v.findViewById(R.id.tv_content);
        ImageView tipIv = v.findViewById(R.id.iv_tip);
        setViewContent(contentTv, mContent, false, null);
        // Only a positive id is applied, so with the default 0 the image keeps whatever the layout
        // sets.
        if (mIconRid > 0) tipIv.setImageResource(mIconRid);
    }

    @Override
    public TipDialog setOutsideCanceled(boolean mCanceledOnTouchOutside) {
        super.setOutsideCanceled(mCanceledOnTouchOutside);
        return this;
    }

    @Override
    public TipDialog setCallback(OnDialogCallback mCallback) {
        super.setCallback(mCallback);
        return this;
    }

    @Override
    public TipDialog setCancelKeyback(boolean cancelKeyback) {
        super.setCancelKeyback(cancelKeyback);
        return this;
    }

    @Override
    public TipDialog setClickDismiss(boolean clickDismiss) {
        super.setClickDismiss(clickDismiss);
        return this;
    }

    public TipDialog update() {
        // Needs build() to have run first, because mRootView is null before that.
        initView(mRootView);
        return this;
    }

    @Override
    public void show() {
        super.show();
        // The duration is turned into milliseconds, so a value of 3 runs dismiss() 3000 ms after
        // show(); each show() posts its own timer.
        if (showDuration > 0) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, showDuration * 1000);
        }


    }
}
