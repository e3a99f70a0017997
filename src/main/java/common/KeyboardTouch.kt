package common

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** A touch on this view (outside the fields) hides the keyboard and takes the focus off the fields. */
@SuppressLint("ClickableViewAccessibility")
fun View.hideKeyboardTouch() {
    setOnTouchListener { view, _ ->
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        view.findFocus()?.clearFocus()
        false
    }
}
