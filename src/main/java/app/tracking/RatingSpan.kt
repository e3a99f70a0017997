/*
 * Draws a rating string followed by an icon inside text, in place of the spanned characters.
 * getSize fixes the icon's bounds at 60% of the text line height, keeping its aspect ratio, and
 * reports text width plus icon width. draw then reads those bounds, so it depends on getSize
 * having run first. Both methods use a copy of baseTextPaint rather than the paint passed in, and
 * neither reads the spanned text.
 */
package app.tracking

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.style.ReplacementSpan

class RatingSpan(
    private val rating: String,
    private val drawable: Drawable,
    private val baseTextPaint: TextPaint
) : ReplacementSpan() {

    private var width = 0
    private val scale = 0.6f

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
        val textSize = TextPaint(baseTextPaint)
        canvas.drawText(rating, x, y.toFloat(), textSize)
        val fontMetrics = textSize.fontMetricsInt
        // This is the vertical middle of the glyphs relative to the baseline: with ascent -30 and
        // descent 8 it lies 11 px above y, and the icon is centred on it.
        val center =
            y + (fontMetrics.ascent + fontMetrics.descent) / 2f
        val drawableWidth = drawable.bounds.width()
        val drawableHeight = drawable.bounds.height()
        val drawableLeft = x + textSize.measureText(rating)
        val drawableRight = drawableLeft + drawableWidth
        val drawableTop = (center - drawableHeight / 2f).toInt()
        val drawableBottom = drawableTop + drawableHeight

        // Bounds move to the drawing position only for this draw and are restored afterwards, so
        // the zero-origin size from getSize is still there for the next draw.
        val deBounds = drawable.bounds
        drawable.setBounds(
            drawableLeft.toInt(),
            drawableTop,
            drawableRight.toInt(),
            drawableBottom
        )
        drawable.draw(canvas)
        drawable.setBounds(deBounds)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val textSize = TextPaint(baseTextPaint)
        val metrics = textSize.fontMetricsInt
        // For ascent -30 and descent 8, 38 * 0.6 = 22.8, which truncates to 22; the result is
        // never below 1.
        val textHeight = ((metrics.descent - metrics.ascent) * scale).toInt().coerceAtLeast(1)

        val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: textHeight
        val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: textHeight
        // The intrinsic width is scaled by the same factor as the height: a 48x24 icon at height
        // 22 gets 22 / 24 * 48 = 44. A missing intrinsic side falls back to textHeight.
        val drawableWidth = (textHeight.toFloat() / height.toFloat() * width.toFloat()).toInt()

        drawable.setBounds(0, 0, drawableWidth.coerceAtLeast(1), textHeight)

        val textWidth = textSize.measureText(rating).toInt()
        val drawableBoundWidth = drawable.bounds.width()

        // Stored here, but draw does not read this field.
        this.width = textWidth + drawableBoundWidth

        fm?.let {
            val textMetrics = textSize.fontMetricsInt
            val textLineHeight = textMetrics.descent - textMetrics.ascent
            val drawableLineHeight = drawable.bounds.height()

            val originalAscent = textMetrics.ascent
            val originalDescent = textMetrics.descent
            val originalTop = textMetrics.top
            val originalBottom = textMetrics.bottom

            it.ascent = originalAscent
            it.descent = originalDescent
            it.top = originalTop
            it.bottom = originalBottom

            // The line keeps the text's own metrics unless the icon is taller. The extra height is
            // then split with the odd pixel going below: a difference of 5 moves ascent and top up
            // by 2 and descent and bottom down by 3.
            if (drawableLineHeight > textLineHeight) {
                val difference = drawableLineHeight - textLineHeight
                val topExpansion = difference / 2
                val bottomExpansion = difference - topExpansion  // handle odd numbers

                it.ascent = originalAscent - topExpansion
                it.top = originalTop - topExpansion
                it.descent = originalDescent + bottomExpansion
                it.bottom = originalBottom + bottomExpansion
            }
        }

        return this.width
    }
}
