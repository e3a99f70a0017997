package app.util

import android.content.Context
import com.ub.onlinetours.utils.DpUtils

/** Density-independent pixels to whole pixels, for paddings. */
object DisplayUtils {
    fun dpToPx(context: Context, dp: Int): Int = Math.round(DpUtils.dpToPx(context, dp))
}
