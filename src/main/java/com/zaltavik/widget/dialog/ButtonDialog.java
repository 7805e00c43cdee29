/*
 * Turns the base dialog into a title, a message and either one button or a confirm and cancel
 * pair. The setters store text, listeners and gravity and return ButtonDialog, so a chain keeps
 * the subtype. build() fixes the layout resource, runs the base build, and then initView fills the
 * views. update() runs initView again on the views already built so that later changes show up; it
 * needs build() to have run first, because mRootView is null before that.
 */
package com.zaltavik.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.zaltavik.R;
import com.zaltavik.utils.ConvertUtils;
import com.zaltavik.utils.StringUtils;

public class ButtonDialog extends BaseDialogs<ButtonDialog> {
    // content
    private CharSequence mTitle;
    private CharSequence mContent;
    private CharSequence sureBtnText;
    private CharSequence cancelBtnText;
    private CharSequence singleBtnText;
    private View.OnClickListener singleClickListener;
    private View.OnClickListener sureClickListener;
    private View.OnClickListener cancelClickListener;
    // content control
    private int mContentGravity = Gravity.CENTER;
    /**
     * Set by initView, so getContentTv returns null until build() has run.
     */
    private TextView msgTv;

    protected ButtonDialog(Context context) {
        super(context);
    }

    public static ButtonDialog builder(Context context) {
        return new ButtonDialog(context);
    }

    public ButtonDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public ButtonDialog setContent(CharSequence content) {
        mContent = content;
        return this;
    }

    public ButtonDialog setSingleBtnText(CharSequence singleBtnText) {
        this.singleBtnText = singleBtnText;
        return this;
    }

    public ButtonDialog setSureBtnText(CharSequence sureBtnText) {
        this.sureBtnText = sureBtnText;
        return this;
    }

    public ButtonDialog setCancelBtnText(CharSequence cancelBtnText) {
        this.cancelBtnText = cancelBtnText;
        return this;
    }

    public ButtonDialog setSingleClickListener(final View.OnClickListener cb) {
        singleClickListener = cb;
        return this;
    }

    public ButtonDialog setSureClickListener(final View.OnClickListener cb) {
        sureClickListener = cb;
        return this;
    }

    public ButtonDialog setCancelClickListener(final View.OnClickListener cb) {
        cancelClickListener = cb;
        return this;
    }

    @Override
    public ButtonDialog setOutsideCanceled(boolean canceledOnTouchOutside) {
        super.setOutsideCanceled(canceledOnTouchOutside);
        return this;
    }

    @Override
    public ButtonDialog setCallback(OnDialogCallback mCallback) {
        super.setCallback(mCallback);
        return this;
    }

    public ButtonDialog setContentGravity(int gravity) {
        this.mContentGravity = gravity;
        return this;
    }

    public TextView getContentTv() {
        return msgTv;
    }

    @Override
    public ButtonDialog setCancelKeyback(boolean cancelKeyback) {
        super.setCancelKeyback(cancelKeyback);
        return this;
    }

    @Override
    public ButtonDialog setClickDismiss(boolean clickDismiss) {
        super.setClickDismiss(clickDismiss);
        return this;
    }

    @Override
    public ButtonDialog build() {
        // Must be set before super.build(), which inflates whatever layout id is stored.
        setLayoutRid(R.layout.base_module_dialog_base_buttons);
        super.build();
        // Runs after super.build() because it looks up views inside the inflated mRootView.
        initView(mRootView);
        return this;
    }

    public ButtonDialog update() {
        initView(mRootView);
        return this;
    }

    private void initView(View view) {
        NestedScrollView nsv = view.findViewById(R.id.nsv_content);
        // A message longer than 100 characters (101 is enough) gets a fixed 256 dp scroll area, so
        // long text scrolls instead of stretching the dialog; shorter text keeps the layout's own
        // height.
        if (!StringUtils.isEmpty(mContent) && mContent.length() > 100) {
            // The cast depends on the scroll view's parent being a LinearLayout in the layout
            // file.
            LinearLayout.LayoutParams lllp = (LinearLayout.LayoutParams) nsv.getLayoutParams();
            lllp.height = ConvertUtils.dp2px(256);
            nsv.setLayoutParams(lllp);
        }

        TextView titleTv = view.findViewById(R.id.txt_title);
        msgTv = view.findViewById(R.id.txt_msg);
        Button singleBtn = view.findViewById(R.id.btn_single);
        LinearLayout doubleBtnsLl = view.findViewById(R.id.ll_double_btns);
        Button cancelBtn = view.findViewById(R.id.btn_neg);
        Button okBtn = view.findViewById(R.id.btn_pos);

        // The title and message are display-only, so no click or debounce is attached to them.
        setViewContent(titleTv, mTitle, false, null);
        setViewContent(msgTv, mContent, false, null);
        msgTv.setGravity(mContentGravity);
        // 是否是单个按钮
        if (!StringUtils.isEmpty(singleBtnText)) {
            setViewContent(singleBtn, singleBtnText, true, singleClickListener);
            doubleBtnsLl.setVisibility(View.GONE);
            singleBtn.setVisibility(View.VISIBLE);
        } else {
            singleBtn.setVisibility(View.GONE);
            doubleBtnsLl.setVisibility(View.VISIBLE);
            setViewContent(okBtn, sureBtnText, true, sureClickListener);
            // Each button of the pair is hidden on its own when its text is empty, so setting only
            // sureBtnText shows one button inside the pair row.
            setViewContent(cancelBtn, cancelBtnText, true, cancelClickListener);
        }
    }
}
