/*
 * Applies system-bar insets to a view's padding on each inset dispatch and can report whether the
 * keyboard is shown. With zeroTop set, only the top padding is cleared. Otherwise the top takes
 * the system bars' top inset, the bottom takes their bottom inset only when applyBottomInset is
 * set, and the callback receives the IME visibility.
 */
package app.tracking

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import android.view.View

class PaddingInsetsListener(
    private val zeroTop: Boolean,
    private val applyBottomInset: Boolean,
    private val imeVisibilityCallback: ((Boolean) -> Unit)?
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // In the zeroTop branch the bottom padding is kept and the callback is never invoked, so
        // keyboard changes go unreported.
        if (zeroTop) {
            // Clear the top padding
            view.setPadding(view.paddingLeft, 0, view.paddingRight, view.paddingBottom)
        } else {
            // Apply the insets to the top padding
            view.setPadding(view.paddingLeft, systemInsets.top, view.paddingRight, if (applyBottomInset) systemInsets.bottom else view.paddingBottom)
            // This runs on every dispatch, so the same visibility can be reported more than once.
            imeVisibilityCallback?.invoke(insets.isVisible(WindowInsetsCompat.Type.ime()))
        }
        // Insets are passed on unconsumed.
        return insets
    }
}
