package com.ub.onlinetours.utils

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.ub.onlinetours.R

/**
 * The message after a sign-in started from a screen: a snackbar pinned to the top of [activity]'s window, below
 * the status bar, on [view]'s window ("signed in", and that the data can now be filled in faster).
 */
fun showSnackBarSuccess(view: View, activity: Activity) {
    val snackBar = Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
    (snackBar.view as Snackbar.SnackbarLayout).apply {
        // Transparent, so only the auth_snackbar layout over the default content is seen.
        setBackgroundColor(Color.TRANSPARENT)
        addView(LayoutInflater.from(activity).inflate(R.layout.auth_snackbar, null), 0)
        findViewById<TextView>(R.id.mainText)?.text = view.context.getString(R.string.auth_snackbar_desc_title_fast)
        findViewById<TextView>(R.id.description)?.apply {
            visibility = View.VISIBLE
            text = view.context.getString(R.string.auth_snackbar_desc_text)
        }
        (layoutParams as? FrameLayout.LayoutParams)?.apply {
            gravity = Gravity.TOP
            val rectangle = Rect()
            activity.window.decorView.getWindowVisibleDisplayFrame(rectangle)
            topMargin = rectangle.top
        }?.also { layoutParams = it }
    }
    snackBar.show()
}
