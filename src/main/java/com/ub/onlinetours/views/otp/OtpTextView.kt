/*
 * Wraps a single numeric edit field whose length filter caps the text at CODE_LENGTH characters. A
 * watcher tells the listener of each change and of completion when the text reaches that length.
 * Lock and error map to the field's enabled and activated flags, which resetState clears together.
 */
package com.ub.onlinetours.views.otp

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.FrameLayout

/** Field for a one-time code of CODE_LENGTH digits; tells its OTPListener when the code is complete. */
class OtpTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val length = CODE_LENGTH
    private var otpListener: OTPListener? = null

    /**
     * A single field holds the whole code, so firstInput returns this same field.
     */
    val otpChildEditText: OTPChildEditText = OTPChildEditText(context, null, android.R.attr.editTextStyle)

    val firstInput: OTPChildEditText
        get() = otpChildEditText

    val otp: String
        get() = otpChildEditText.text?.toString().orEmpty()

    init {
        otpChildEditText.inputType = InputType.TYPE_CLASS_NUMBER
        // Typed or pasted text is cut to six characters, so completion fires at exactly six.
        otpChildEditText.filters = arrayOf(InputFilter.LengthFilter(length))
        otpChildEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                otpListener?.onInteractionListener()
                // Fires again each time the text changes and still has six characters, including
                // through setOTP.
                if (s != null && s.length == length) otpListener?.onOTPComplete(s.toString())
            }
        })
        addView(otpChildEditText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOtpListener(listener: OTPListener?) {
        otpListener = listener
    }

    fun setOTP(otp: CharSequence) = otpChildEditText.setText(otp)

    fun setLock(locked: Boolean) {
        otpChildEditText.isEnabled = !locked
    }

    fun showError() {
        // The error is only the field's activated flag; hideError and resetState clear it.
        otpChildEditText.isActivated = true
    }

    fun hideError() {
        otpChildEditText.isActivated = false
    }

    fun resetState() {
        hideError()
        setLock(false)
    }

    private companion object {
        const val CODE_LENGTH = 6
    }
}
