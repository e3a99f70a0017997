package app.booking.adapters

import android.text.Editable
import com.ub.utils.SimpleTextWatcher

/**
 * The buyer's phone field shows "+7 (" as its prefix: a typed or pasted "+7" is taken off the text, e.g.
 * "+79991234567" becomes "9991234567" with the cursor at the end.
 */
class TalnoTroClickListener(val owner: TouristViewHolder) : SimpleTextWatcher() {
    /** Set while this watcher rewrites the text, so the edit that it causes is let through. */
    private var isSelfChange = false

    override fun afterTextChanged(editable: Editable?) {
        if (isSelfChange || editable == null) return
        val text = editable.toString()
        if (text.startsWith("+7")) {
            isSelfChange = true
            val newText = text.removePrefix("+7")
            owner.phoneField.input?.setText(newText)
            owner.phoneField.input?.setSelection(newText.length)
            isSelfChange = false
        }
        owner.phoneField.field?.prefixText = "+7 ("
    }
}
