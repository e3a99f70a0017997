package com.ub.onlinetours.utils

import android.content.Context
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBinding

/** Density-independent pixels to pixels with this context's density. */
fun Context.dpToPx(dp: Int): Float = DpUtils.dpToPx(this, dp)

/** Density-independent pixels to whole pixels, with the density of the binding's views. */
fun ViewBinding.dpToPx(dp: Int): Int = DpUtils.dpToPx(this, dp)

/** An icon after the text (none when drawableEnd is 0), in its own size. */
fun TextView.setImageInText(@DrawableRes drawableEnd: Int = 0) {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableEnd, 0)
}
