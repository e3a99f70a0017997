package com.ub.onlinetours.utils

import android.widget.ImageView

/** An empty-state picture keeps its proportions while it fits the width its layout gives it. */
fun ImageView.applyAdaptiveSize() {
    adjustViewBounds = true
    scaleType = ImageView.ScaleType.FIT_CENTER
}
