/*
 * Builds one styled string from the list: each part is turned into text with toString, and every
 * part after the first is preceded by the separator. The marker inside a part is swapped for an
 * inline image span in the same pass.
 */
package com.ub.onlinetours.utils

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import com.ub.onlinetours.R

/**
 * The booking preview's line: its parts joined with a dot, and the plane icon where a part holds the
 * IMAGE_PLACEHOLDER marker (between the outbound and the return airlines).
 */
object PreviewInfoText {
    private const val PLACEHOLDER = "IMAGE_PLACEHOLDER"

    fun createSpannableWithImage(context: Context, previewInfo: List<*>): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        previewInfo.map { it.toString() }.forEachIndexed { index, line ->
            if (index > 0) builder.append(" \u00b7 ")
            // Only the first marker in a part is replaced; any later one stays as plain text.
            val at = line.indexOf(PLACEHOLDER)
            if (at == -1) {
                builder.append(line)
                return@forEachIndexed
            }
            builder.append(line.substring(0, at)).append(" ")
            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_plane_small)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                // ImageSpan needs a character to draw over, so U+FFFC covers span range 0 to 1.
                // The icon is drawn at the bounds set above, its intrinsic size. When the drawable
                // is missing, the spaces around the marker remain.
                val icon = SpannableString("\uFFFC")
                icon.setSpan(ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(icon)
            }
            builder.append(" ").append(line.substring(at + PLACEHOLDER.length))
        }
        return builder
    }
}
