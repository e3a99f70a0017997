/*
 * Text watcher shared by the four fields of a TouristViewHolder, with fieldIndex choosing the
 * field: 0 email, 1 first name, 2 surname, 3 phone. The email and name fields report after each
 * change, while the phone field reports during onTextChanged. Each branch forwards the text to the
 * owner's listener and then resets that field's helper and state.
 */
package app.booking.adapters

import android.text.Editable
import com.ub.utils.SimpleTextWatcher
import app.tracking.ViewUtils

class FieldTextWatcher(
    val owner: TouristViewHolder,
    val fieldIndex: Int
) : SimpleTextWatcher() {

    override fun afterTextChanged(editable: Editable?) {
        when (fieldIndex) {
            0 -> {
                // A null editable is reported as an empty email.
                val text = editable?.toString() ?: ""
                owner.listener.onEmailChange(text)
                owner.emailField.resetHelperAndState()
            }
            1 -> {
                if (editable != null && editable.isNotEmpty()) {
                    // The name is rewritten in place only when formatName changes it, so text that
                    // is already formatted is left untouched.
                    val formatted = ViewUtils.formatName(editable)
                    if (formatted != editable.toString()) {
                        // Detached while rewriting so the replacement does not re-trigger this watcher
                        owner.nameField.input?.removeTextChangedListener(this)
                        editable.replace(0, editable.length, formatted)
                        owner.nameField.input?.addTextChangedListener(this)
                    }
                    owner.listener.onFirstNameChange(editable.toString())
                } else {
                    // Null or empty input is reported as an empty first name.
                    owner.listener.onFirstNameChange("")
                }
                owner.nameField.resetHelperAndState()
            }
            2 -> {
                if (editable != null && editable.isNotEmpty()) {
                    val formatted = ViewUtils.formatName(editable)
                    if (formatted != editable.toString()) {
                        // Detached while rewriting so the replacement does not re-trigger this watcher
                        owner.surnameField.input?.removeTextChangedListener(this)
                        editable.replace(0, editable.length, formatted)
                        owner.surnameField.input?.addTextChangedListener(this)
                    }
                    owner.listener.onLastNameChange(editable.toString())
                } else {
                    owner.listener.onLastNameChange("")
                }
                owner.surnameField.resetHelperAndState()
            }
        }
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (fieldIndex) {
            // Only the phone index acts here, and afterTextChanged has no phone branch, so each
            // field is reported once per change.
            3 -> {
                // The listener receives "+7 (" followed by the field's current text.
                val formatted = "+7 (" + sequence?.toString()
                owner.listener.onPhoneNumberChange(formatted)
                owner.phoneField.resetHelperAndState()
            }
        }
    }
}
