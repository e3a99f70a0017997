package listeners

import android.text.Editable
import android.text.TextWatcher

/** Hands each new text of a field to onTextChanged. */
class TextChangedWatcher(private val onTextChanged: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) = onTextChanged(s?.toString().orEmpty())
}
