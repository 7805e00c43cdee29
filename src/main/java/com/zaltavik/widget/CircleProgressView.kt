/*
 * Draws a circular progress ring: a full background circle plus a progress arc whose sweep is a
 * percentage of 360 degrees. The arc is stroked with a three-colour sweep gradient or, after
 * setProgColor, a solid colour. The constructor loads stroke widths, colours and the starting
 * progress from XML into two Paints and fields. onMeasure fits a square RectF inside the padding,
 * onDraw strokes both arcs into it, and each setter updates a paint or the progress and then
 * invalidates.
 */
package com.zaltavik.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator

import androidx.core.content.ContextCompat

import com.zaltavik.R

class CircleProgressView : View {


    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Every attribute read below must happen before ta.recycle(); missing attributes fall back
        // to the literal defaults, such as a 5 px back stroke and a 10 px progress stroke.
        val ta =
            context!!.obtainStyledAttributes(attrs, R.styleable.CircularProgressView)

        mBackPaint = Paint()
        mBackPaint?.style = Paint.Style.STROKE
        mBackPaint?.strokeCap = Paint.Cap.ROUND
        mBackPaint?.isAntiAlias = true
        mBackPaint?.isDither = true
        // A non-null context is required: the !! above throws for a null one.
        mBackPaint?.strokeWidth = ta?.getDimension(R.styleable.CircularProgressView_backWidth, 5f)!!
        mBackPaint?.color = ta.getColor(R.styleable.CircularProgressView_backColor, Color.LTGRAY)

        mProgPaint = Paint()
        mProgPaint?.style = Paint.Style.STROKE
        mProgPaint?.strokeCap = Paint.Cap.ROUND
        mProgPaint?.isAntiAlias = true
        mProgPaint?.isDither = true
        mProgPaint?.strokeWidth = ta.getDimension(R.styleable.CircularProgressView_progWidth, 10f)
        mStartColor = ta.getColor(R.styleable.CircularProgressView_startColor, Color.parseColor("#80A4FF"))
        mCenterColor = ta.getColor(R.styleable.CircularProgressView_centerColor, Color.parseColor("#496BFF"))
        mEndColor = ta.getColor(R.styleable.CircularProgressView_endColor, Color.parseColor("#80A4FF"))
        mProgPaint?.color = ta.getColor(R.styleable.CircularProgressView_progColor, Color.BLUE)
        mProgress = ta.getInteger(R.styleable.CircularProgressView_progress, 0)
        ta.recycle()
    }


    private var mBackPaint: Paint? = null
    private var mProgPaint: Paint? = null
    private var mProgress: Int = 0
    private var mRectF: RectF? = null
    private var mStartColor:Int=Color.parseColor("#80A4FF")
    private var mCenterColor:Int=Color.parseColor("#496BFF")
    private var mEndColor:Int=Color.parseColor("#80A4FF")
    /**
     * While true, onDraw installs a fresh SweepGradient on mProgPaint for each frame; only
     * setProgColor sets it to false.
     */
    private var mGradient = true

    @SuppressLint("DrawAllocation")
    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val viewWide = measuredWidth - paddingLeft - paddingRight
        val viewHigh = measuredHeight - paddingTop - paddingBottom
        // The ring is a square whose side is the shorter content side minus the wider stroke, so
        // the half of the stroke that lies outside the path stays within the padding. Example:
        // content 200x150 with strokes 5 and 10 gives side 140, left = paddingLeft + 30 and top =
        // paddingTop + 5.
        val viewFix = (if (viewWide > viewHigh) viewHigh else viewWide).toFloat()
        val strokeFix =
            if (mBackPaint!!.strokeWidth > mProgPaint!!.strokeWidth) mBackPaint!!.strokeWidth else mProgPaint!!.strokeWidth
        val mRectLength = (viewFix - strokeFix).toInt()
        val mRectL = paddingLeft + (viewWide - mRectLength) / 2
        val mRectT = paddingTop + (viewHigh - mRectLength) / 2
        // onDraw dereferences mRectF with !!, so drawing relies on a measure pass having run
        // first, which the normal layout order provides.
        mRectF = RectF(
            mRectL.toFloat(),
            mRectT.toFloat(),
            (mRectL + mRectLength).toFloat(),
            (mRectT + mRectLength).toFloat()
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Rotating by 270 degrees about the view centre moves angle 0 from three o'clock to twelve
        // o'clock, so both arcs start at the top and sweep clockwise.
        canvas.rotate(270f, (width / 2).toFloat(), (height / 2).toFloat())
        mBackPaint?.let {
            canvas.drawArc(mRectF!!, 0f, 360f, false, it)
        }
        mProgPaint?.let {
            // Until setProgColor picks a solid colour, the shader is rebuilt on every draw around
            // the view centre, with start, centre and end colours spread evenly around the circle.
            if (mGradient) {
                val shader= SweepGradient((width/2).toFloat(),(height/2).toFloat(),intArrayOf(mStartColor,mCenterColor,mEndColor),null)
                mProgPaint?.shader=shader
            }
            // The arc starts 5 degrees past the top, and integer maths turns percent into degrees:
            // 25 gives 90, and 33 gives 118 after truncation.
            canvas.drawArc(mRectF!!, 5f, (mProgress * 360 / 100).toFloat(), false, it) }
    }

    fun getProgress(): Int {
        return mProgress
    }

    fun setProgress(progress: Int) {
        mProgress = progress
        invalidate()
    }


    /**
     * A non-positive duration sets the value at once. Otherwise the animator steps mProgress from
     * its current value to the target, and the overshoot interpolator briefly carries it past the
     * target before it settles.
     */
    fun setProgress(progress: Int, animTime: Long) {
        if (animTime <= 0) {
            setProgress(progress)
        } else {
            val animator = ValueAnimator.ofInt(mProgress, progress).apply {
                addUpdateListener { animation ->
                    mProgress = animation.animatedValue as Int
                    invalidate()
                }
                interpolator = OvershootInterpolator()

                duration = animTime
            }
            animator.start()
        }
    }

    fun setBackWidth(width: Int) {
        mBackPaint?.strokeWidth = width.toFloat()
        invalidate()
    }

    /**
     * Takes a colour resource ID rather than a colour value, and resolves it through the view's
     * context.
     */
    fun setBackColor(color: Int) {
        mBackPaint?.color = ContextCompat.getColor(context, color)
        invalidate()
    }

    fun setProgWidth(width: Int) {
        mProgPaint?.strokeWidth = width.toFloat()
        invalidate()
    }

    /**
     * Also takes a colour resource ID; dropping the shader and clearing mGradient makes onDraw use
     * this solid colour from then on.
     */
    fun setProgColor(color: Int) {
        mProgPaint?.color = ContextCompat.getColor(context, color)
        mProgPaint?.shader=null
        mGradient = false
        invalidate()
    }
}
