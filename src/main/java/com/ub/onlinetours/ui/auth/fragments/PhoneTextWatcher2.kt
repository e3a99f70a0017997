/*
 * Strips a leading "+7" or "8" from the phone input, writes the shortened text back without
 * re-entering itself, and always sends the result to the presenter.
 */
package com.ub.onlinetours.ui.auth.fragments

import android.widget.EditText
import com.ub.utils.SimpleTextWatcher
import kotlin.text.Regex

class PhoneTextWatcher2(val phoneFragment: SignInFragment) : SimpleTextWatcher() {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        var text = s?.toString()
        // For example, "+79001234567" becomes "9001234567" and "89001234567" becomes "9001234567".
        s?.toString()?.let { currentText -> text = currentText.replace(
            Regex(
                "^\\+7|^8"), "") }

        s?.toString()?.let { currentText ->
            if(text != currentText) {
                // Unregistering before setText keeps the write from recursing into onTextChanged.
                phoneFragment.textInput?.removeTextChangedListener(this@PhoneTextWatcher2)
                phoneFragment.textInput?.setText(text)
                phoneFragment.textInput.let {
                    if (it is EditText) {
                        // Moves the cursor to the end of the rewritten text.
                        it.setSelection(text?.length ?: 0)
                    }
                }
                phoneFragment.textInput?.addTextChangedListener(this@PhoneTextWatcher2)
            }
        }
        phoneFragment.presenter.updatePhone(text ?: "")
    }
}
