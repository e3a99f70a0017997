package com.ub.onlinetours.utils

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Sets a view's bottom padding to the navigation-bar bottom inset plus a fixed offset, keeping the
 * other three paddings. For example, a 48px inset with offset 16 gives 64px. The insets are
 * returned unchanged, not consumed.
 */
class BottomInsetPaddingListener(private val offset: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val newInsets =
            insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        val newPadding = newInsets.bottom + offset
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, newPadding)
        return insets
    }
}
