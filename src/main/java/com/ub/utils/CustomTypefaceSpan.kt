/*
 * A TypefaceSpan built with a null family whose draw and measure hooks both call applyFontStyle.
 * That method reads the paint's typeface style and then throws NullPointerException, so neither
 * hook returns normally.
 */
package com.ub.utils

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.TypefaceSpan

internal class CustomTypefaceSpan protected constructor() : TypefaceSpan(null as String?) {

    override fun updateDrawState(ds: TextPaint) {
        applyFontStyle(paint = ds)
        throw NullPointerException()
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyFontStyle(paint)
        throw NullPointerException()
    }

    companion object {
        // No replacement typeface is available, so applying the style always fails.
        @JvmStatic
        fun applyFontStyle(paint: Paint) {
            paint.typeface?.style
            throw NullPointerException()
        }
    }
}
