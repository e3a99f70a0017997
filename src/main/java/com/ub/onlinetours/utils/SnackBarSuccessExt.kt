package com.ub.onlinetours.utils

import android.app.Activity
import android.view.View

/** [showSnackBarSuccess] on this view. */
fun View.showSnackBarSuccess(activity: Activity) = showSnackBarSuccess(this, activity)
