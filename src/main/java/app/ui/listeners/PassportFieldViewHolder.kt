/*
 * Holder for a passport input row that routes focus and text-change events back to itself.
 * setTextAndCursor swaps the whole text, then places the cursor through setSelectionSafe, which
 * clamps the position.
 */
package app.ui.listeners

import android.text.Selection
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.ContactActionCallback
import app.ui.binding2.ContainerBinding
import app.ui.dispatch.DispatchingAction
import com.ub.onlinetours.ui.booking.dialogs.passport.model.Field
import com.ub.onlinetours.views.inputs.InputText

/**
 * The binding root must be a ConstraintLayout, or the cast throws.
 */
class PassportFieldViewHolder(val binding: ContainerBinding) : BaseFieldViewHolder(binding.root as ConstraintLayout){
    var field: Field? = null
    var validator: ContactActionCallback? = null
    /**
     * Holds only the two characters '0' and '9'.
     */
    val digitChars: Set<Char> = setOf('0','9')
    val allowedChars: Set<Char> = setOf('0','9','A','a','X','*','_')
    var onValueChanged: ((Any?, Any?) -> Unit)? = null
    private var hasFocus = false
    var currentText: String? = null
    private var cursorPosition: Int? = null

    init {
        // content must be an InputText; the action and the watcher get codes 1 and 0.
        val content = binding.content as InputText
        content.setOnFocusEvent(DispatchingAction(1, this))
        content.getInput()?.addTextChangedListener(DispatchingWatcher(0, this))
    }

    fun setTextAndCursor(
        target: EditText,
        text: String,
        cursorPosition: Int? = null,
        isFromScanner: Boolean = false
    ) {
        // Replacing inside the existing Editable lets attached watchers see the change; with no
        // cursor position and no scanner input, the selection stays where replace left it.
        val editableText = target.editableText ?: return
        editableText.replace(0, editableText.length, text)

        // Scanner-specific handling
        if (isFromScanner) {
            setSelectionSafe(target, text.length)
        } else if (cursorPosition != null) {
            setSelectionSafe(target, cursorPosition)
        }
    }

    companion object {
        fun setSelectionSafe(editText: EditText, position: Int) {
            val editable = editText.editableText ?: return
            // Example: position 12 on 8-character text becomes 8, and -3 becomes 0.
            val safePosition = position.coerceIn(0, editable.length)

            try {
                Selection.setSelection(editable, safePosition)
            } catch (e: IndexOutOfBoundsException) {
                // Fall back to the end of the text
                val editable2 = editText.editableText ?: return
                Selection.setSelection(editable2, editable2.length)
            }
        }
    }

}
