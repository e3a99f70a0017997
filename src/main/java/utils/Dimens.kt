package utils

import com.ub.onlinetours.utils.getDp

/** dp in pixels of the display, under the name the hotel map screen calls it. */
fun convertDpToPx(dp: Int): Int = dp.getDp()
