/*
 * Draws a filled oval with white text centred on it. The oval's colour goes into ShapeDrawable's
 * own paint in init, while a separate anti-aliased paint draws the text, and draw paints the shape
 * first and the text over it. Builder only collects width, height and font size; buildRound passes
 * them with the text and colour to the private constructor.
 */
package com.soldanix.oxygenspace.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape

/**
 * A round drawable with a short text in its middle, used as a letter avatar:
 * `TextDrawable.builder().beginConfig().fontSize(..).width(..).height(..).endConfig().buildRound(text, color)`.
 */
class TextDrawable private constructor(
    private val text: String,
    color: Int,
    private val width: Int,
    private val height: Int,
    fontSize: Int
) : ShapeDrawable(OvalShape()) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = fontSize.toFloat()
    }

    init {
        paint.color = color
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val r = bounds
        // Ascent is negative and descent positive, so subtracting their midpoint centres the
        // glyphs vertically: ascent -30 and descent 8 give y = centreY + 11.
        val y = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, r.exactCenterX(), y, textPaint)
    }

    /**
     * If width was never set on the builder this is -1, which Drawable users read as having no
     * intrinsic size.
     */
    override fun getIntrinsicWidth() = width

    override fun getIntrinsicHeight() = height

    class Builder {
        private var width = -1
        private var height = -1
        private var fontSize = -1

        /**
         * beginConfig and endConfig return the same builder and change nothing.
         */
        fun beginConfig() = this
        fun endConfig() = this
        fun width(width: Int) = apply { this.width = width }
        fun height(height: Int) = apply { this.height = height }
        fun fontSize(size: Int) = apply { this.fontSize = size }
        fun buildRound(text: String, color: Int): TextDrawable = TextDrawable(text, color, width, height, fontSize)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
