/*
 * Sets a view's bottom padding to the navigation bar height plus a fixed extra whenever insets
 * arrive, keeping the other three sides.
 */
package app.tracking

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import android.view.View

class BottomPaddingInsetsListener(
    private val extraBottom: Int
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val navigationBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

        // Bottom padding is replaced rather than added to, so repeated dispatches don't build up,
        // and any bottom padding from the layout is lost.
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            navigationBarHeight + extraBottom // Apply extra bottom padding
        )
        // Insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
