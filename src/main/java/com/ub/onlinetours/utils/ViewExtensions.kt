package com.ub.onlinetours.utils

import android.content.Context
import android.content.res.Resources
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import kotlin.math.roundToInt

/** Density-independent pixels to pixels. */
fun Int.getDp(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

val Int.dp: Int
    @JvmName("dpValue") get() = getDp()

/** Sets the given margins of a view inside a ViewGroup and keeps the others. */
fun View.updateMargins(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null,
) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(
        left ?: params.leftMargin,
        top ?: params.topMargin,
        right ?: params.rightMargin,
        bottom ?: params.bottomMargin,
    )
    layoutParams = params
}

/** A short tap vibration as touch feedback. */
fun Context?.vibrate() {
    val vibrator = this?.getSystemService(Vibrator::class.java) ?: return
    if (vibrator.hasVibrator()) {
        vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
