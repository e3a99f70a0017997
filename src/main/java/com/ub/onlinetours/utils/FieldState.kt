package com.ub.onlinetours.utils

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.ub.onlinetours.R

/**
 * Marks a form field as wrong (its line turns red) or clears the mark.
 */
fun View.setStatusError(isError: Boolean) {
    ViewCompat.setBackgroundTintList(
        this,
        if (isError) ColorStateList.valueOf(ContextCompat.getColor(context, R.color.main_red)) else null,
    )
}
