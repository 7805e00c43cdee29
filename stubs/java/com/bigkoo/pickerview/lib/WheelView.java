// Stand-in for the old Android-PickerView (com.bigkoo.pickerview), not served by Maven Central: only the members this project calls.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

/**
 * A vertical wheel of items: drag or fling it, it settles on the item under the centre band (between two divider
 * lines) and reports that index. Colour setters treat 0 as "keep the default".
 */
public class WheelView extends View {

    /**
     * The library's enum also has WRAP, which narrows the dividers to the width of the text; this
     * stub offers FILL alone and draws full-width dividers whatever type is set.
     */
    public enum DividerType {
        /** Divider lines across the whole width. */
        FILL
    }

    private static final int VISIBLE_ITEMS = 7;

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    /** Scroll position in items: item i is centred when position == i. */
    private float position;
    private float lastTouchY;
    private boolean cyclic;
    private String label;
    private boolean centerLabel = true;
    private int gravity = Gravity.CENTER;
    private float lineSpacingMultiplier = 1.6f;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        setTextSize(18);
        paintOuter.setColor(0xFFA8A8A8);
        paintCenter.setColor(0xFF2A2A2A);
        paintDivider.setColor(0xFFD5D5D5);
        paintDivider.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                fling(velocityY);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap on an item above or below the centre scrolls that item to the centre.
                int steps = Math.round((e.getY() - getHeight() / 2f) / itemHeight());
                smoothScrollTo(Math.round(position) + steps);
                return true;
            }
        });
    }

    public final void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        position = clampPosition(Math.round(position));
        invalidate();
    }

    public final WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public final void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        position = clampPosition(currentItem);
        invalidate();
    }

    /** The index under the centre band. */
    public final int getCurrentItem() {
        int count = itemCount();
        if (count == 0) {
            return 0;
        }
        int index = Math.round(position);
        return cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public final void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** True: the label is drawn once, beside the centre item; false: beside every item. */
    public void isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    /** Text size in sp. */
    public final void setTextSize(float size) {
        if (size > 0) {
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
            paintOuter.setTextSize(px);
            paintCenter.setTextSize(px);
            requestLayout();
            invalidate();
        }
    }

    public void setTextColorOut(int textColorOut) {
        if (textColorOut != 0) {
            paintOuter.setColor(textColorOut);
            invalidate();
        }
    }

    public void setTextColorCenter(int textColorCenter) {
        if (textColorCenter != 0) {
            paintCenter.setColor(textColorCenter);
            invalidate();
        }
    }

    public void setDividerColor(int dividerColor) {
        if (dividerColor != 0) {
            paintDivider.setColor(dividerColor);
            invalidate();
        }
    }

    /** The dividers always run across the whole width: FILL is the only type. */
    public void setDividerType(DividerType dividerType) {
    }

    /** Item height as a multiple of the text height. */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier > 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
            invalidate();
        }
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        Paint.FontMetrics metrics = paintCenter.getFontMetrics();
        return (metrics.descent - metrics.ascent) * lineSpacingMultiplier;
    }

    private float clampPosition(float value) {
        if (cyclic) {
            return value;
        }
        return Math.max(0, Math.min(value, Math.max(itemCount() - 1, 0)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemCount();
        if (count == 0) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        Paint.FontMetrics metrics = paintCenter.getFontMetrics();
        float baselineOffset = -(metrics.ascent + metrics.descent) / 2f;
        int first = (int) Math.floor(position) - VISIBLE_ITEMS / 2 - 1;
        int last = (int) Math.ceil(position) + VISIBLE_ITEMS / 2 + 1;
        for (int i = first; i <= last; i++) {
            if (!cyclic && (i < 0 || i >= count)) {
                continue;
            }
            int index = ((i % count) + count) % count;
            float y = centerY + (i - position) * itemHeight;
            boolean center = Math.abs(y - centerY) < itemHeight / 2f;
            Paint paint = center ? paintCenter : paintOuter;
            String text = String.valueOf(adapter.getItem(index));
            if (!centerLabel && label != null) {
                text = text + label;
            }
            float width = paint.measureText(text);
            float x = textStart(width);
            canvas.drawText(text, x, y + baselineOffset, paint);
            if (center && centerLabel && label != null) {
                canvas.drawText(label, x + width + paintCenter.getTextSize() / 6f, y + baselineOffset, paintCenter);
            }
        }
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, paintDivider);
        canvas.drawLine(0, bottom, getWidth(), bottom, paintDivider);
    }

    private float textStart(float textWidth) {
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
            case Gravity.START:
                return getPaddingLeft();
            case Gravity.RIGHT:
            case Gravity.END:
                return getWidth() - getPaddingRight() - textWidth;
            default:
                return (getWidth() - textWidth) / 2f;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemCount() == 0) {
            return false;
        }
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastTouchY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                position = clampPosition(position - (event.getY() - lastTouchY) / itemHeight());
                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Unless a fling or a tap scroll has started, snap onto the nearest item.
                if (scroller.isFinished()) {
                    smoothScrollTo(Math.round(position));
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void fling(float velocityY) {
        int start = Math.round(position * itemHeight());
        int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
        int max = cyclic ? Integer.MAX_VALUE / 2 : Math.round((itemCount() - 1) * itemHeight());
        scroller.fling(0, start, 0, Math.round(-velocityY), 0, 0, min, max);
        postInvalidateOnAnimation();
    }

    private void smoothScrollTo(int index) {
        float target = clampPosition(index);
        int start = Math.round(position * itemHeight());
        int end = Math.round(target * itemHeight());
        scroller.forceFinished(true);
        if (start == end) {
            position = target;
            settle();
            return;
        }
        scroller.startScroll(0, start, 0, end - start, 300);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.isFinished()) {
            return;
        }
        boolean running = scroller.computeScrollOffset();
        position = clampPosition(scroller.getCurrY() / itemHeight());
        invalidate();
        if (!running || scroller.isFinished()) {
            // A fling ends anywhere: snap onto the nearest item, which then settles.
            smoothScrollTo(Math.round(position));
        }
    }

    private void settle() {
        invalidate();
        if (onItemSelectedListener != null) {
            // This stub calls the listener at once, inside the settle step; the library posts the
            // call to its handler, so there it runs a little later.
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }
}
