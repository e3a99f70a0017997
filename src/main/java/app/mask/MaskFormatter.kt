package app.mask

import android.text.TextWatcher
import android.widget.EditText
import textmask.MaskedInputWatcher

/** Puts a text mask (see compiler.AutomatonBuilder for the format) on an input field. */
object MaskFormatter {

    /**
     * Formats the text of [field] with [mask] as it is typed and when it gains focus; [listener]
     * gets the text watcher calls after the mask has been applied.
     */
    @JvmStatic
    fun applyMask(field: EditText, mask: String, listener: TextWatcher?): TextWatcher {
        val watcher = MaskedInputWatcher(mask, field, listener)
        field.addTextChangedListener(watcher)
        field.onFocusChangeListener = watcher
        return watcher
    }
}
