package com.ub.onlinetours.utils.common

import android.os.SystemClock
import android.view.View

/** A click listener that ignores a second tap within [intervalMs] of the last one it handled. */
fun View.setOnSingleClickListener(intervalMs: Long = 600, onClick: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= intervalMs) {
            lastClick = now
            onClick(it)
        }
    }
}
