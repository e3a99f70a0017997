/*
 * Strips a leading +7 or 8 from typed phone text and passes the rest to the presenter.
 */
package com.ub.onlinetours.ui.auth.fragments

import com.ub.utils.SimpleTextWatcher

class PhoneTextWatcher(private val fragment: AddChangePhoneOrEmailFragment) : SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        s?.toString()?.let { text ->
            val processedText = text.replace("^\\+7|^8".toRegex(), "")
            val areEqual = processedText == s.toString()
            if(!areEqual) {
                fragment.textInput?.let {
                    it.removeTextChangedListener(this)
                    it.setText(processedText)
                    it.setSelection(processedText.length)
                    it.addTextChangedListener(this)
                }
            }
            fragment.presenter.updatePhone(processedText)
        }
    }
}
