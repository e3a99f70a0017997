package utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Calls [onChange] with whether the soft keyboard is shown, on the first insets and then each time
 * that changes. With [top] the view is also padded below the status bar.
 */
fun View.observeKeyboard(top: Boolean, onChange: (Boolean) -> Unit) {
    var shown: Boolean? = null
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        if (top) view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
        val ime = insets.isVisible(WindowInsetsCompat.Type.ime())
        if (ime != shown) {
            shown = ime
            onChange(ime)
        }
        insets
    }
}
