package com.ub.onlinetours.utils

import android.text.TextWatcher
import android.widget.EditText

/**
 * Sets the text without running listener for it: the listener is taken off and put back.
 */
fun EditText.setTextWithoutListener(text: String, listener: TextWatcher) {
    removeTextChangedListener(listener)
    setText(text)
    addTextChangedListener(listener)
}
