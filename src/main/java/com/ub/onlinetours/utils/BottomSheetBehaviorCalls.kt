package com.ub.onlinetours.utils

import com.google.android.material.bottomsheet.BottomSheetBehavior

/** BottomSheetBehavior's calls under the short names that the rebuilt sheets use (a full-height sheet's setup). */
fun BottomSheetBehavior<*>.H(fitToContents: Boolean) {
    isFitToContents = fitToContents
}

fun BottomSheetBehavior<*>.I(hideable: Boolean) {
    isHideable = hideable
}

var BottomSheetBehavior<*>.J: Boolean
    get() = skipCollapsed
    set(value) {
        skipCollapsed = value
    }

fun BottomSheetBehavior<*>.K(state: Int) {
    this.state = state
}
