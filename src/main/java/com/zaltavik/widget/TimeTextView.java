/*
 * Shows a time string as separate number groups, each on a rounded background, with separators
 * drawn between them. init reads the XML attributes, builds the date format and splits the initial
 * text into number and separator lists with their measured widths. onMeasure and onDraw use those
 * lists only when a non-default background type is set and the text parsed; otherwise the plain
 * TextView path runs. setText and update repeat the parsing, then request a new layout and redraw.
 */
package com.zaltavik.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaltavik.R;
import com.zaltavik.utils.NumberUtil;
import com.zaltavik.utils.ViewUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 数字跳动填方控件
 */
public class TimeTextView extends TextView {
    /**
     * TYPE_COLOR_ALL keeps the stock TextView measuring and drawing; any other value switches to
     * the grouped drawing.
     */
    private static final int TYPE_COLOR_ALL = 0;
    private static final int TYPE_COLOR_TIME = 1;
    private List<String> mTimeNums;// 储存时分秒
    private List<String> mTimeSplits;// 储存时间分割符号

    private int mTextColor;// 字体颜色
    private TextPaint mTextPaint;// 字体
    private Paint.FontMetrics mFontMetrics;// 字体大小 宽 高

    private boolean isInit = false;

    private boolean mHasData = false;
    /**
     * With TYPE_COLOR_TIME the measured width counts padding for each number group; any other
     * non-default value counts it for each separator instead.
     */
    private int mBackgroundColorType = TYPE_COLOR_ALL;
    private int mTimeBackgroundColor = TYPE_COLOR_ALL;
    private float mTimeBackgroundRadius = 0;
    private float mTimeHorizontalPadding;
    private float mTimeVerticalPadding;
    private float mGroupSpace = 0;// 间隔 组之间
    /**
     * Both width arrays follow the order of their lists, so index i of mTimeTextWidths belongs to
     * mTimeNums.get(i).
     */
    private float[] mTimeTextWidths;// 每个时间数字大小
    private float[] mSplitTextWidths;// 每个分割数字大小

    private SimpleDateFormat timeFormat;// 时间格式枚举
    private String mFormatPattern = "HH:mm:ss";// 时间格式

    private float mTextWidth = 0;// 字符串宽
    private float mTextHeight = 0;// 字体高
    /**
     * Set only by the grouped measure; the background height and the baseline both derive from it.
     */
    private int mWidth = 0;
    private int mHeight = 0;
    private float mTextBaseLine = 0;// 基线

    public TimeTextView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            initAttr(context, attrs);
        }
        // A zero padding falls back to the corner radius, so rounded corners do not clip the
        // digits.
        if (mTimeHorizontalPadding == 0) {
            mTimeHorizontalPadding = mTimeBackgroundRadius;
        }
        if (mTimeVerticalPadding == 0) {
            mTimeVerticalPadding = mTimeBackgroundRadius;
        }

        // Built after initAttr so a pattern from XML replaces the default HH:mm:ss.
        timeFormat = new SimpleDateFormat(mFormatPattern, Locale.getDefault());

        mTextPaint = getPaint();
        mFontMetrics = mTextPaint.getFontMetrics();

        // TextView's own constructor calls setText before this class's fields exist, so the first
        // parse happens here and isInit then lets later setText calls through.
        getTimeData(getText().toString());
        isInit = true;
    }

    private void getTimeData(String time) {
        if (TextUtils.isEmpty(time)) {
            mHasData = false;
            return;
        }
        String dateFormat = null;
        try {
            // Parsing and formatting again normalises the text to the pattern, e.g. "10:5:7"
            // becomes "10:05:07"; text that fails to parse leaves dateFormat null.
            dateFormat = timeFormat.format(timeFormat.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(dateFormat)) {
            mHasData = false;
            return;
        }

        mTimeNums = NumberUtil.getNumbers(dateFormat, true);
        mTimeSplits = NumberUtil.getNumbers(dateFormat, false);

        // Text without both numbers and separators is treated as no data and falls back to plain
        // drawing.
        if (mTimeNums == null || mTimeNums.size() <= 0 || mTimeSplits == null || mTimeSplits.size() <= 0) {
            mHasData = false;
            return;
        }

        mTextWidth = mTextPaint.measureText(dateFormat);
        // The full ascent-to-descent span, so the background boxes cover every glyph.
        mTextHeight = mTextPaint.descent() - mTextPaint.ascent();
        mTextColor = getCurrentTextColor();

        mTimeTextWidths = new float[mTimeNums.size()];
        mSplitTextWidths = new float[mTimeSplits.size()];

        for (int i = 0; i < mTimeNums.size(); i++) {
            mTimeTextWidths[i] = mTextPaint.measureText(mTimeNums.get(i));
        }
        for (int i = 0; i < mTimeSplits.size(); i++) {
            mSplitTextWidths[i] = mTextPaint.measureText(mTimeSplits.get(i));
        }

        mHasData = true;
    }

    private void initAttr(Context context, AttributeSet attrs) {
        final TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.TimeTextView);

        mTimeBackgroundRadius = attr.getDimension(R.styleable.TimeTextView_time_bg_radius, 0);
        mTimeBackgroundColor = attr.getColor(R.styleable.TimeTextView_time_bg_color, ContextCompat.getColor(context, R.color.transparent));
        mBackgroundColorType = attr.getInteger(R.styleable.TimeTextView_time_bg_type, TYPE_COLOR_ALL);

        mTimeHorizontalPadding = attr.getDimension(R.styleable.TimeTextView_time_padding_horizontal, 0);
        mTimeVerticalPadding = attr.getDimension(R.styleable.TimeTextView_time_padding_vertical, 0);
        mGroupSpace = attr.getDimension(R.styleable.TimeTextView_time_group_space, 0);

        mFormatPattern = ViewUtils.getViewResValue(context, attr, R.styleable.TimeTextView_time_format_pattern);
        if (TextUtils.isEmpty(mFormatPattern)) {
            mFormatPattern = "HH:mm:ss";
        }

        attr.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Plain measuring is used while there is no data, so text that is not a time keeps normal
        // TextView sizing.
        if (mHasData && mBackgroundColorType != TYPE_COLOR_ALL) {
            mWidth = measuredWidth();
            mHeight = measuredHeight();
            setMeasuredDimension(mWidth, mHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private int measuredWidth() {
        float result = mTextWidth;
        int maxValue;
        float groupSpaceValue;
        if (mTimeNums != null && mTimeNums.size() != 0 && mTimeSplits != null && mTimeSplits.size() != 0) {
            maxValue = mBackgroundColorType == TYPE_COLOR_TIME ? mTimeNums.size() : mTimeSplits.size();
            groupSpaceValue = mGroupSpace * mTimeSplits.size() * 2;
        } else {
            maxValue = 1;
            groupSpaceValue = mGroupSpace * 2;
        }

        int paddingHorizontalValue = 0;
        for (int i = 0; i < maxValue; i++) {
            paddingHorizontalValue += mTimeHorizontalPadding * 2;
        }

        // Example: three groups, two separators, TYPE_COLOR_TIME, horizontal padding 4 and group
        // space 2 give text width + 24 + 8.
        return Math.round(result + (paddingHorizontalValue + groupSpaceValue));
    }

    private int measuredHeight() {
        return Math.round(mTextHeight + mTimeVerticalPadding * 2);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Text that is not a time in the pattern is drawn as plain text, as it was measured.
        if (mBackgroundColorType == TYPE_COLOR_ALL || !mHasData) {
            super.onDraw(canvas);
            return;
        }
        drawTime(canvas);
    }

    /**
     * 绘制Time
     */
    private void drawTime(Canvas canvas) {
        if (!mHasData) {
            return;
        }

        float left = 0, right = 0, sLeft = 0;
        for (int i = 0; i < mTimeNums.size(); i++) {
            //绘制背景
            left = right;
            // Each box spans the number's width plus padding on both sides, starting where the
            // previous separator ended.
            right = left + mTimeTextWidths[i] + 2 * mTimeHorizontalPadding;
            //字体的位置
            sLeft = left + mTimeHorizontalPadding;
            //占位符的位置

            drawItemTime(canvas, left, right, sLeft, i);
            float splitWidth = drawItemSplit(canvas, right, i);

            right = right + splitWidth;
        }
    }

    private void drawItemTime(Canvas canvas, float left, float right, float sLeft, int i) {
        RectF rectF = new RectF(left, 0, right, mHeight);
        // The TextView's own paint is shared, so the text colour is restored after each
        // background; separators are drawn in that colour too.
        mTextPaint.setColor(mTimeBackgroundColor);
        canvas.drawRoundRect(rectF, mTimeBackgroundRadius, mTimeBackgroundRadius, mTextPaint);
        mTextPaint.setColor(mTextColor);
        canvas.drawText(mTimeNums.get(i), sLeft, mTextBaseLine, mTextPaint);
    }

    private float drawItemSplit(Canvas canvas, float right, int i) {
        if (i >= mTimeSplits.size()) {
            return 0;
        }
        // The separator is drawn after a gap of mGroupSpace and takes that gap again on its right;
        // a number without a matching separator adds nothing.
        canvas.drawText(mTimeSplits.get(i), right + mGroupSpace, mTextBaseLine, mTextPaint);
        return (mSplitTextWidths[i] + 2 * mGroupSpace);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centres the text vertically: with height 60, top -40 and bottom 10 the baseline is (60 -
        // 10 + 40) / 2 = 45.
        mTextBaseLine = (mHeight - mFontMetrics.bottom - mFontMetrics.top) / 2f;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        if (isInit) {
            update(getText().toString());
        }
    }

    /**
     * 时间刷新
     *
     * @param time
     */
    public void update(String time) {
        getTimeData(time);
        // The size follows the new time, and the first time switches from the plain measure.
        requestLayout();
        invalidate();
    }

    /**
     * @param time 单位：秒
     */
    public void update(long time) {
        // The value is in seconds and becomes milliseconds for Date; the hours shown depend on the
        // time zone of the format, which is the default zone.
        update(timeFormat.format(new Date(time * 1000)));
    }
}
