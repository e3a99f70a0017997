package com.ub.onlinetours.utils

import android.content.Context
import android.content.res.Resources
import android.os.VibrationEffect
import android.text.TextWatcher
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.mask.MaskFormatter
import kotlin.math.roundToInt

/** Density-independent pixels to pixels. */
fun Int.getDp(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

fun Int.dpToPx(): Int = getDp()

val Int.dp: Int
    @JvmName("dpValue") get() = getDp()

/** [value] dp in pixels of this context's display. */
fun Context.dp(value: Int): Int = (value * resources.displayMetrics.density).roundToInt()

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

/** Formats the text of this field with a mask as it is typed; [listener] gets the masked text. */
fun EditText.setMask(mask: String, listener: TextWatcher?) {
    MaskFormatter.applyMask(this, mask, listener)
}

/** [value] dp in pixels of the display this binding's views are on. */
fun androidx.viewbinding.ViewBinding.dp(value: Int): Int = root.context.dp(value)
