/*
 * Extends an EditText with a tap-to-clear icon and a fixed prefix painted before the text. The
 * clear icon lives in the right compound-drawable slot and is shown only while the field has focus
 * and holds text; the focus and text listeners this view registers on itself keep that state, and
 * a release near the right edge empties the field. The prefix is measured on the first layout to
 * widen the left padding, and onDraw then paints it in the space that padding frees, so a measure
 * pass must happen before the prefix lines up.
 */
package com.zaltavik.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.zaltavik.R;
import com.zaltavik.utils.ViewUtils;

/**
 原生自定义EditText 以及功能扩展
 1）清除按钮
 2）显示前缀
 */
public class FuncEditText extends AppCompatEditText implements View.OnFocusChangeListener,
        TextWatcher {
    /**
     * Kept here even while hidden, because hiding removes it from the compound drawables; its
     * bounds are fixed once in init.
     */
    private Drawable mClearDrawable;
    /**
     * Mirrors the latest focus state so onTextChanged shows the icon only while the field is being
     * edited.
     */
    private boolean hasFocus;
    private Context mContext;
    //原生EditText 的 paddingLeft
    private int OriginalPaddingLeft = -1;
    //前缀文字
    private String preFixText = "";
    //清除按钮图片id
    private int cleanSrc = -1;
    /**
     * The other two constructors chain into this one, so init runs once per instance.
     */
    public FuncEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init(context, attrs, defStyle);
    }

    public FuncEditText(Context context) {
        this(context, null);
        mContext = context;
    }

    public FuncEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
        mContext = context;
    }

    /**
     * Registers this view as its own focus listener, so a focus listener set later from outside
     * replaces it and the icon stops following focus.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray attr = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.FuncEditText);
            preFixText = ViewUtils.getViewResValue(context, attr,R.styleable.FuncEditText_fet_text_prefix);
            cleanSrc = attr.getResourceId(R.styleable.FuncEditText_fet_clean_src,-1);
            attr.recycle();
        }
        //获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        mClearDrawable = getCompoundDrawables()[2]; ///左上右下
        // A right drawable from XML wins; fet_clean_src is used only when none is set, and its
        // default of -1 fails the > 0 test. With neither, mClearDrawable stays null and showing
        // the icon leaves the right slot empty.
        if (mClearDrawable == null && cleanSrc > 0) {
            mClearDrawable = ContextCompat.getDrawable(mContext,cleanSrc);
        }
        // setCompoundDrawables draws with the drawable's own bounds, unlike the
        // WithIntrinsicBounds variant, so they are fixed here to the intrinsic size.
        if (mClearDrawable != null) {
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(),
                    mClearDrawable.getIntrinsicHeight());
        }
        //默认设置隐藏图标
        setClearIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Called on every measure but only acts until the padding has been widened once, so the
        // prefix width is taken from the paint at that first pass.
        restPaddingLeft();
    }

    /**
     * 用于设置前缀
     * @param mPrefixString
     */
    public void setPrefixText(String mPrefixString) {
        preFixText = mPrefixString;
        // Relayouts so the next measure widens the padding, but only if it was never widened
        // before, so changing a prefix that was already applied keeps the old offset.
        requestLayout();
        invalidate();
    }

    /**
     * 简单计算 设定editText 的 paddingLeft值
     */
    private void restPaddingLeft() {
        // OriginalPaddingLeft stays -1 until the first measure with a non-empty prefix; it then
        // stores the compound left padding before widening, which onDrawPrefix uses as the prefix
        // x. Example: 24px compound padding and a prefix measuring 30.6px give left padding 54, as
        // the sum is truncated to int.
        if(OriginalPaddingLeft < 0 && !TextUtils.isEmpty(preFixText)) {
            int preSize = preFixText.length();
            if(preSize <= 0)
                return;
            double needOffset = getPaint().measureText(preFixText);
            OriginalPaddingLeft = getCompoundPaddingLeft();
            setPadding((int)(OriginalPaddingLeft + needOffset), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn after super so the prefix sits over the normal text layer.
        super.onDraw(canvas);
        onDrawPrefix(canvas);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置 在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度  和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release counts as a tap on the icon; down and move events go straight to normal
        // handling.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The right slot is non-null only while the icon is shown, so the hidden icon's area
            // does nothing.
            if (getCompoundDrawables()[2] != null) {
                // Band runs from 10px left of the icon area to 10px past the right padding.
                // Example: width 300, total right padding 60, right padding 16 accept x strictly
                // between 230 and 294.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight() - 10) && (event.getX() < ((getWidth() - getPaddingRight()) + 10));
                if (touchable) {
                    // Clearing fires onTextChanged, which hides the icon when the field has focus.
                    this.setText("");
                }
            }
        }
        // The event still reaches super, so cursor placement and focus handling happen even after
        // a clear.
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            // Regaining focus shows the icon only when text is already present.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    protected void setClearIconVisible(boolean visible) {
        // The other three compound drawables are read back and passed through so a left, top or
        // bottom drawable survives the toggle.
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Text changed while unfocused, such as by setText, leaves the icon hidden.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }


    /**
     * 绘制前缀
     * @param canvas
     */
    private void onDrawPrefix(Canvas canvas) {
        if(TextUtils.isEmpty(preFixText))
            return;
        int preSize = preFixText.length();
        if(preSize <= 0)
            return;
        // A new paint each frame copies the current text size and color, so the prefix follows
        // them but not the typeface.
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(this.getPaint().getTextSize());
        textPaint.setColor(getCurrentTextColor());

        // Holds the pre-widening padding set during measure; it is -1 if no measure has widened
        // the padding yet.
        int x = OriginalPaddingLeft;
        // getLineBounds returns the first line's baseline, so the prefix shares the text's
        // baseline.
        int y = this.getLineBounds(0,null);
        float textWidth = getPaint().measureText(getText().toString());
        // START gravity contains the LEFT bits and also takes this branch; centered text matches
        // neither branch and gets no scroll offset.
        if ((getGravity() & Gravity.LEFT) == Gravity.LEFT) {// 靠左对齐
            // The canvas in onDraw is already shifted by the horizontal scroll, so adding scrollX
            // keeps the prefix fixed while long text scrolls.
            x += getScrollX();
        } else if((getGravity() & Gravity.RIGHT) == Gravity.RIGHT) { // 靠右对齐
            x += getScrollX();
            // Free space to the left of right-aligned text, used to move the prefix against the
            // text. Example: measured width 400, right padding 20, text 100, left padding 74 (24
            // plus a 50px prefix) give 206, so x is 230 and the prefix ends at 280, where the text
            // begins.
            float needDrawWidth = this.getMeasuredWidth() - (getCompoundPaddingRight() + textWidth + getCompoundPaddingLeft());
            if (needDrawWidth > 0) {
                x += needDrawWidth;
            }
        }
        canvas.drawText(preFixText,x,y,textPaint);
    }
    /**
     * 绘制前缀背景，当前未使用
     * @param canvas
     * @param paint
     * @param x
     * @param y
     */
    private void drawPrefixRect(Canvas canvas,Paint paint,int x,int y) {
        Paint paint_util = new Paint();
        float width = paint.measureText(preFixText);
        float height = (paint.getFontMetrics().descent - paint.getFontMetrics().ascent);
        float acent = y + paint.getFontMetrics().ascent;

        // The float-coordinate drawRoundRect exists from API 21, so older versions draw a
        // square-cornered rectangle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawRoundRect(x, acent, x + width, height + acent, 10, 10, paint_util);
        } else {
            canvas.drawRect(x, acent, x + width, height + acent, paint_util);
        }
    }
}
