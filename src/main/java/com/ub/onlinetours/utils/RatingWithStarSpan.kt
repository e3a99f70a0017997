package com.ub.onlinetours.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.style.ReplacementSpan

/**
 * Span that replaces its characters with a rating string followed by an icon scaled to 0.6 of the
 * text height. getSize() measures text plus icon, stores the scaled icon size in the drawable's
 * bounds and sets the line metrics. draw() then paints the text at the baseline and the icon right
 * after it, centred on the text. Both methods use a copy of the given base paint, not the paint
 * passed in.
 */
class RatingWithStarSpan(
    private val rating: String,
    private val drawable: Drawable,
    private val baseTextPaint: TextPaint,
) : ReplacementSpan() {
    private var cachedWidth = 0
    /**
     * Fraction of the text's ascent-to-descent height given to the icon.
     */
    private val imageScale = 0.6f
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val textPaint = TextPaint(baseTextPaint)

        val yF = y.toFloat() // baseline
        canvas.drawText(rating, x, yF, textPaint)

        val fmi = textPaint.fontMetricsInt
        // ascent is negative, so this is the middle of the glyph box. For example, baseline 100,
        // ascent -30 and descent 10 give 90.
        val textCenterY = yF + (fmi.ascent + fmi.descent) / 2f

        val iconWidth = drawable.bounds.width()
        val iconHeight = drawable.bounds.height()

        val textWidth = textPaint.measureText(rating)
        val left = x + textWidth
        // Top edge placed so the icon's centre meets the text centre.
        val centerY = (textCenterY - (iconHeight.toFloat() / 2)).toInt()

        // The original bounds hold the scaled size set by getSize(), so they are restored after
        // drawing at this position.
        val oldB = drawable.copyBounds()
        drawable.setBounds(
            left.toInt(),
            centerY,
            (left + iconWidth).toInt(),
            centerY + iconHeight
        )
        drawable.draw(canvas)
        drawable.setBounds(oldB)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        val textPaint = TextPaint(baseTextPaint)
        val mFmi = textPaint.fontMetricsInt

        // For example, descent 10 and ascent -30 give height 40, so h = 24. A 32x48 drawable then
        // gets w = 24 / 48 * 32 = 16.
        var h =
            ((mFmi.descent - mFmi.ascent) * imageScale).toInt().coerceAtLeast(1)

        // Drawables without an intrinsic size fall back to h, which makes the icon square.
        val iw = drawable.intrinsicWidth.takeIf { it > 0 } ?: h
        val ih = drawable.intrinsicHeight.takeIf { it > 0 } ?: h
        val w = ((h.toFloat() / ih) * iw).toInt().coerceAtLeast(1)

        // These bounds carry the scaled size to draw(), so getSize() must run before draw().
        drawable.setBounds(0, 0, w, h)

        val textWidth = textPaint.measureText(rating).toInt()
        cachedWidth = textWidth + drawable.bounds.width()

        fmi?.let {
            val txtFmi = textPaint.fontMetricsInt
            val textHeight = txtFmi.descent - txtFmi.ascent

            // h comes from 0.6 of this same text height. So this is positive only when that height
            // is 0 or less and h was raised to 1; otherwise the line keeps the text's own metrics.
            val extraPadding = drawable.bounds.height() - textHeight

            if (extraPadding > 0) {
                // An odd remainder goes below: 5 extra pixels give 2 above and 3 below.
                val topPadding = extraPadding / 2
                val bottomPadding = extraPadding - topPadding

                it.ascent = txtFmi.ascent - topPadding
                it.top = txtFmi.top - topPadding
                it.descent = txtFmi.descent + bottomPadding
                it.bottom = txtFmi.bottom + bottomPadding
            } else {
                it.ascent = txtFmi.ascent
                it.descent = txtFmi.descent
                it.top = txtFmi.top
                it.bottom = txtFmi.bottom
            }
        }

        return cachedWidth
    }
}
