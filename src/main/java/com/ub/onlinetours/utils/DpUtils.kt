package com.ub.onlinetours.utils

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Density-independent pixels to pixels with the density of the given context. The callers import
 * this object under the names the obfuscated build gave it (CursorUtil, L).
 */
object DpUtils {

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun dpToPx(view: View, dp: Int): Float = dpToPx(view.context, dp)

    /** Rounded to whole pixels, for margins and paddings. */
    @JvmStatic
    fun dpToPx(binding: ViewBinding, dp: Int): Int = Math.round(dpToPx(binding.root.context, dp))
}
