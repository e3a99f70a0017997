package app.hotelsearch.filter

import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener of a sheet's list (owner is the sheet): once the user drags the list, the
 * focused input loses its focus and the keyboard closes.
 */
class KeyboardHidingScrollListener(val mode: Int, val owner: Any) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_DRAGGING) return
        val focused = recyclerView.findFocus() ?: return
        focused.clearFocus()
        recyclerView.context.getSystemService(InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(focused.windowToken, 0)
    }
}
