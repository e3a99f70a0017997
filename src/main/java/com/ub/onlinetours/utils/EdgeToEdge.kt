package com.ub.onlinetours.utils

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * A screen drawn edge to edge keeps its content below the status bar: the top padding follows the status bar
 * inset. A screen that is not a tab's main page ([isMainPage] false) has no bottom bar under it, so its bottom
 * padding follows the navigation bar too.
 */
fun View.setEdgeToEdgeActivity(isMainPage: Boolean = true) {
    val top = paddingTop
    val bottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.updatePadding(top = top + bars.top, bottom = if (isMainPage) bottom else bottom + bars.bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/** [view] drawn edge to edge, as a screen's root: see [View.setEdgeToEdgeActivity]. */
fun setEdgeToEdgeActivity(view: View) = view.setEdgeToEdgeActivity()

/** Hands this view's system bar insets (status and navigation bars) to [block] each time they change. */
fun View.setOnApplyInsetsListener(block: (View, Insets) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        block(v, insets.getInsets(WindowInsetsCompat.Type.systemBars()))
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
