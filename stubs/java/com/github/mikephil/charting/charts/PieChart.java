// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central: only the members this project calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.List;

/**
 * A pie/donut chart view: draws the slices of its {@link PieData} clockwise from the rotation angle, a hole with the
 * centre text, and the values (and names) inside or outside the slices; the legend keeps its settings but is not drawn
 * (the app turns it off). A drag rotates it (with a decelerating spin after release); a tap highlights a slice (it
 * sticks out) and tells the listener.
 * Radii of hole and transparent circle are percent of the pie radius; other sizes are dp.
 */
public class PieChart extends View {

    private static final float ROTATION_STOP_VELOCITY = 0.05f;

    /**
     * Kept only for its settings: this stub never draws the description, while the library draws
     * its text, when enabled, at the chart's lower right.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint transparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint centerTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat defaultFormat = new DecimalFormat("###,###,##0.0");
    private final RectF oval = new RectF();
    private final int touchSlop;

    private PieData data;
    private CharSequence centerText = "";
    private String noDataText = "No chart data available.";
    private boolean usePercentValues;
    private boolean drawHole = true;
    private boolean drawCenterText = true;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private float maxHighlightDistance = 500f;
    private float dragDecelerationFrictionCoef = 0.9f;
    private float[] extraOffsets = new float[4];
    private OnChartValueSelectedListener selectionListener;
    private int highlightedIndex = -1;
    private float phase = 1f;

    private float centerX;
    private float centerY;
    private float radius;
    private float touchStartX;
    private float touchStartY;
    private float lastTouchAngle;
    private long lastTouchTime;
    private float angularVelocity;
    private boolean rotating;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        holePaint.setColor(Color.WHITE);
        transparentCirclePaint.setColor(Color.WHITE);
        transparentCirclePaint.setAlpha(105);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1f));
        // The no-data text is grey in this stub; the library's default info paint is orange.
        infoPaint.setColor(0xFF999999);
        infoPaint.setTextSize(dp(12f));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setColor(Color.BLACK);
        centerTextPaint.setTextSize(dp(12f));
    }

    // ---- data ----

    public void setData(PieData data) {
        this.data = data;
        highlightedIndex = -1;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence centerText) {
        this.centerText = centerText == null ? "" : centerText;
        invalidate();
    }

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    // ---- appearance ----

    public boolean isUsePercentValues() {
        return usePercentValues;
    }

    /** Values are drawn as their percent of the total instead of as given. */
    public void setUsePercentValues(boolean usePercentValues) {
        this.usePercentValues = usePercentValues;
        invalidate();
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawHoleEnabled(boolean drawHole) {
        this.drawHole = drawHole;
        invalidate();
    }

    public void setDrawCenterText(boolean drawCenterText) {
        this.drawCenterText = drawCenterText;
        invalidate();
    }

    public void setHoleColor(int color) {
        holePaint.setColor(color);
        invalidate();
    }

    public void setTransparentCircleColor(int color) {
        int alpha = transparentCirclePaint.getAlpha();
        transparentCirclePaint.setColor(color);
        transparentCirclePaint.setAlpha(alpha);
        invalidate();
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCirclePaint.setAlpha(alpha);
        invalidate();
    }

    public float getHoleRadius() {
        return holeRadiusPercent;
    }

    public void setHoleRadius(float percent) {
        this.holeRadiusPercent = percent;
        invalidate();
    }

    public float getTransparentCircleRadius() {
        return transparentCircleRadiusPercent;
    }

    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadiusPercent = percent;
        invalidate();
    }

    /** Extra space (dp) around the pie, e.g. for labels drawn outside the slices. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    // ---- interaction ----

    public float getRotationAngle() {
        return rotationAngle;
    }

    /** Angle (degrees, clockwise from 3 o'clock) where the first slice starts. */
    public void setRotationAngle(float rotationAngle) {
        this.rotationAngle = normalize(rotationAngle);
        invalidate();
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean rotationEnabled) {
        this.rotationEnabled = rotationEnabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean highlightPerTapEnabled) {
        this.highlightPerTapEnabled = highlightPerTapEnabled;
    }

    public float getMaxHighlightDistance() {
        return maxHighlightDistance;
    }

    /** How far (dp) outside the pie a tap still selects the slice under it. */
    public void setMaxHighlightDistance(float maxHighlightDistance) {
        this.maxHighlightDistance = maxHighlightDistance;
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    /** Share of the spin speed kept per frame after a rotating drag is released (0 = stop at once, below 1). */
    public void setDragDecelerationFrictionCoef(float coef) {
        this.dragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    /** Highlights the slices at the given x indices (only one slice at a time); null clears the highlight. */
    public void highlightValues(Highlight[] highs) {
        highlightedIndex = highs == null || highs.length == 0 || highs[0] == null ? -1 : (int) highs[0].getX();
        invalidate();
    }

    /** Grows the slices from nothing to their full angles. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    // ---- drawing ----

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private boolean hasData() {
        return data != null && data.getDataSet() != null && !data.getDataSet().getEntries().isEmpty()
                && data.getYValueSum() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasData()) {
            if (noDataText != null && !noDataText.isEmpty()) {
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, infoPaint);
            }
            return;
        }
        PieDataSet set = data.getDataSet();
        float left = getPaddingLeft() + dp(extraOffsets[0]);
        float top = getPaddingTop() + dp(extraOffsets[1]);
        float right = getWidth() - getPaddingRight() - dp(extraOffsets[2]);
        float bottom = getHeight() - getPaddingBottom() - dp(extraOffsets[3]);
        centerX = (left + right) / 2f;
        centerY = (top + bottom) / 2f;
        radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f - dp(set.getSelectionShift()));

        drawSlices(canvas, set);
        drawHole(canvas);
        drawCenterText(canvas);
        drawValues(canvas, set);
    }

    private void drawSlices(Canvas canvas, PieDataSet set) {
        List<PieEntry> entries = set.getEntries();
        float sum = data.getYValueSum();
        float angle = rotationAngle;
        float gap = radius > 0 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getValue()) / sum * 360f * phase;
            if (sweep > 0) {
                float r = i == highlightedIndex ? radius + dp(set.getSelectionShift()) : radius;
                oval.set(centerX - r, centerY - r, centerX + r, centerY + r);
                slicePaint.setColor(set.getColor(i));
                float drawGap = entries.size() > 1 && sweep > gap ? gap : 0f;
                canvas.drawArc(oval, angle + drawGap / 2f, sweep - drawGap, true, slicePaint);
            }
            angle += sweep;
        }
    }

    private void drawHole(Canvas canvas) {
        if (!drawHole) {
            return;
        }
        if (transparentCircleRadiusPercent > holeRadiusPercent && transparentCirclePaint.getAlpha() > 0) {
            canvas.drawCircle(centerX, centerY, radius * transparentCircleRadiusPercent / 100f, transparentCirclePaint);
        }
        canvas.drawCircle(centerX, centerY, radius * holeRadiusPercent / 100f, holePaint);
    }

    private void drawCenterText(Canvas canvas) {
        if (!drawCenterText || centerText.length() == 0) {
            return;
        }
        float holeRadius = drawHole ? radius * holeRadiusPercent / 100f : radius;
        int width = (int) (holeRadius * Math.sqrt(2));
        if (width <= 0) {
            return;
        }
        StaticLayout layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), centerTextPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build();
        canvas.save();
        canvas.translate(centerX - width / 2f, centerY - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    private String formatValue(PieDataSet set, PieEntry entry, float sum) {
        float value = usePercentValues ? Math.abs(entry.getValue()) / sum * 100f : entry.getValue();
        ValueFormatter formatter = set.getValueFormatter();
        return formatter != null ? formatter.getFormattedValue(value) : defaultFormat.format(value);
    }

    private void drawValues(Canvas canvas, PieDataSet set) {
        List<PieEntry> entries = set.getEntries();
        float sum = data.getYValueSum();
        valuePaint.setColor(set.getValueTextColor());
        valuePaint.setTextSize(dp(set.getValueTextSize()));
        Paint.FontMetrics metrics = valuePaint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        float holeRadius = drawHole ? radius * holeRadiusPercent / 100f : 0f;
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float sweep = Math.abs(entry.getValue()) / sum * 360f * phase;
            double middle = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (sweep <= 0) {
                continue;
            }
            float cos = (float) Math.cos(middle);
            float sin = (float) Math.sin(middle);
            String value = formatValue(set, entry, sum);
            // Entry labels share the value paint here, so they take the data set's value colour
            // and size; the library draws them with their own entry-label paint, white by default.
            String label = entry.getLabel() == null || entry.getLabel().isEmpty() ? null : entry.getLabel();
            boolean valueOutside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            boolean labelOutside = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            if (valueOutside || (labelOutside && label != null)) {
                float start = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float bend = radius + radius * set.getValueLinePart1Length();
                float x0 = centerX + cos * start;
                float y0 = centerY + sin * start;
                float x1 = centerX + cos * bend;
                float y1 = centerY + sin * bend;
                boolean rightSide = cos >= 0;
                float x2 = x1 + (rightSide ? 1 : -1) * radius * set.getValueLinePart2Length();
                linePaint.setColor(set.isUseValueColorForLine() ? set.getColor(i) : set.getValueLineColor());
                canvas.drawLine(x0, y0, x1, y1, linePaint);
                canvas.drawLine(x1, y1, x2, y1, linePaint);
                valuePaint.setTextAlign(rightSide ? Paint.Align.LEFT : Paint.Align.RIGHT);
                float textX = x2 + (rightSide ? 1 : -1) * dp(2f);
                String first = valueOutside ? value : label;
                String second = valueOutside && labelOutside ? label : null;
                float baseline = y1 - (metrics.ascent + metrics.descent) / 2f - (second != null ? lineHeight / 2f : 0f);
                canvas.drawText(first, textX, baseline, valuePaint);
                if (second != null) {
                    canvas.drawText(second, textX, baseline + lineHeight, valuePaint);
                }
            }
            boolean valueInside = !valueOutside;
            boolean labelInside = !labelOutside && label != null;
            if (valueInside || labelInside) {
                float ring = (radius + holeRadius) / 2f;
                float x = centerX + cos * ring;
                float y = centerY + sin * ring - (metrics.ascent + metrics.descent) / 2f;
                valuePaint.setTextAlign(Paint.Align.CENTER);
                if (valueInside && labelInside) {
                    canvas.drawText(value, x, y - lineHeight / 2f, valuePaint);
                    canvas.drawText(label, x, y + lineHeight / 2f, valuePaint);
                } else {
                    canvas.drawText(valueInside ? value : label, x, y, valuePaint);
                }
            }
        }
    }

    // ---- touch ----

    private float touchAngle(float x, float y) {
        return normalize((float) Math.toDegrees(Math.atan2(y - centerY, x - centerX)));
    }

    private static float normalize(float angle) {
        float a = angle % 360f;
        return a < 0 ? a + 360f : a;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasData()) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                angularVelocity = 0f;
                rotating = false;
                touchStartX = x;
                touchStartY = y;
                lastTouchAngle = touchAngle(x, y);
                lastTouchTime = event.getEventTime();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (rotationEnabled && (rotating || Math.hypot(x - touchStartX, y - touchStartY) > touchSlop)) {
                    if (!rotating) {
                        rotating = true;
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    float current = touchAngle(x, y);
                    float delta = current - lastTouchAngle;
                    if (delta > 180f) {
                        delta -= 360f;
                    } else if (delta < -180f) {
                        delta += 360f;
                    }
                    long elapsed = Math.max(1L, event.getEventTime() - lastTouchTime);
                    angularVelocity = delta / elapsed * 16f;
                    setRotationAngle(rotationAngle + delta);
                    lastTouchAngle = current;
                    lastTouchTime = event.getEventTime();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (rotating) {
                    rotating = false;
                    spin();
                } else if (highlightPerTapEnabled) {
                    tap(x, y);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                rotating = false;
                return true;
            default:
                return true;
        }
    }

    private void spin() {
        angularVelocity *= dragDecelerationFrictionCoef;
        if (Math.abs(angularVelocity) < ROTATION_STOP_VELOCITY) {
            angularVelocity = 0f;
            return;
        }
        // Each frame turns the pie by a fixed step here; the library scales each step by the time
        // since the last frame.
        setRotationAngle(rotationAngle + angularVelocity);
        postOnAnimation(new Runnable() {
            @Override
            public void run() {
                if (!rotating && angularVelocity != 0f) {
                    spin();
                }
            }
        });
    }

    private void tap(float x, float y) {
        float distance = (float) Math.hypot(x - centerX, y - centerY);
        float holeRadius = drawHole ? radius * holeRadiusPercent / 100f : 0f;
        int index = -1;
        if (distance >= holeRadius && distance <= radius + dp(maxHighlightDistance)) {
            float angle = normalize(touchAngle(x, y) - rotationAngle);
            PieDataSet set = data.getDataSet();
            float sum = data.getYValueSum();
            float start = 0f;
            for (int i = 0; i < set.getEntries().size(); i++) {
                float sweep = Math.abs(set.getEntries().get(i).getValue()) / sum * 360f;
                if (angle >= start && angle < start + sweep) {
                    index = i;
                    break;
                }
                start += sweep;
            }
        }
        if (index < 0 || index == highlightedIndex) {
            highlightedIndex = -1;
            invalidate();
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
            return;
        }
        highlightedIndex = index;
        invalidate();
        if (selectionListener != null) {
            selectionListener.onValueSelected(data.getDataSet().getEntries().get(index), new Highlight(index));
        }
    }
}
