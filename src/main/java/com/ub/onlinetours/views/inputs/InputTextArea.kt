/*
 * Builds a multi-line text field from an inflated layout that holds a Material TextInputLayout
 * wrapped around an EditText. The init block reads XML attributes and then applies the hint,
 * error, text, description and placeholder, in that order. It also sets up a clear icon at the end
 * of the field and installs focus and text listeners. Focus changes go through updateFocusState
 * into updateHint and updateHintPadding, which switch the floating label and the inner padding.
 * The state field selects the background drawable in updateBackground, and setError and setEnabled
 * change that state. The helper-text line is shared by the description and the error message.
 */
package com.ub.onlinetours.views.inputs

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.dispatch.AttrIds
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.ub.onlinetours.R
import app.compat.ColorResolver
import app.compat.DrawableResources
import androidx.core.text.HtmlCompat
import app.ui.util.InputState2
import app.tracking.ViewUtils

class InputTextArea(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val defaultBackground = R.drawable.input_text_area_background_default
    val disableBackground = R.drawable.input_text_area_background_disable
    val errorBackground = R.drawable.input_text_area_background_error
    val focusBackground = R.drawable.input_text_area_background_focus
    var label = ""
    var descriptionText = ""
    var errorText: String? = ""
    var textContent: String? = ""
    var placeholderText: String? = ""
    var enable = true
    var showRightIcon = true
    /**
     * Drives updateBackground: each InputState2 value maps to one of the four drawables above. It
     * changes only through setError, setEnabled and the disable check in init.
     */
    var state = InputState2.DEFAULT
    var textInput: EditText? = null
    var textField: TextInputLayout? = null
    var required = false
    var hideLabelOnFocus = false
    var useCustomRightIcon = false

    val input: EditText?
        get() = textInput

    init {
        inflate(context, R.layout.input_text_area, this)

        textInput = findViewById(R.id.inputEditText)
        textField = findViewById(R.id.textInputLayout)
        input?.background = DrawableResources.getDrawable(context, defaultBackground)

        // Each index reads one slot of AttrIds.attrGroupF, and the field it is assigned to shows
        // what that slot is used for. The typed array must be recycled only after every read is
        // done.
        val attrsArray = context.obtainStyledAttributes(attrs, AttrIds.attrGroupF, 0, 0)
        errorText = attrsArray.getString(2)
        textContent = attrsArray.getString(9)
        label = attrsArray.getString(4) ?: ""
        descriptionText = attrsArray.getString(0) ?: ""
        placeholderText = attrsArray.getString(5)
        required = attrsArray.getBoolean(6, false)
        enable = attrsArray.getBoolean(1, true)
        hideLabelOnFocus = attrsArray.getBoolean(3, false)
        showRightIcon = attrsArray.getBoolean(8, true)

        attrsArray.recycle()

        updateHint(label, required)
        setError(errorText)
        setText(textContent)

        if (showRightIcon) {
            useCustomRightIcon = false
            textField?.isEndIconVisible = (input?.text?.length ?: 0) > 0
            textField?.endIconDrawable = DrawableResources.getDrawable(context, R.drawable.input_text_area_close_icon)
            // Clearing the text fires afterTextChanged, which hides this icon again. Focus then
            // returns to the field.
            textField?.setEndIconOnClickListener {
                setText("")
                input?.requestFocus()
            }
        } else {
            textField?.isEndIconVisible = false
        }
        // The description and the error share the helper-text slot. Skipping this call in the
        // ERROR state keeps the error message from being overwritten.
        if (state != InputState2.ERROR) setDescription(descriptionText)
        setPlaceholder(placeholderText)
        textField?.isEnabled = enable
        // This runs after setError, so a disabled field shows the disabled background even when an
        // error was given.
        if (!enable) state = InputState2.DISABLE
        updateBackground()
        input?.onFocusChangeListener = View.OnFocusChangeListener { _, isFocused ->
            updateFocusState(isFocused)
        }

        // Keep the end icon at the top of the multi-line field
        val closeIcon = textField?.findViewById<CheckableImageButton>(com.google.android.material.R.id.text_input_end_icon)
        // The cast assumes the end icon sits inside a FrameLayout.
        val layoutParams = closeIcon?.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = android.view.Gravity.TOP
        closeIcon?.layoutParams = layoutParams

        input?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit sets the default drawable, whatever the current state is. It also shows
            // the clear icon only while there is text.
            override fun afterTextChanged(s: Editable?) {
                input?.background = DrawableResources.getDrawable(this@InputTextArea.context, defaultBackground)
                textField?.isEndIconVisible = !s.isNullOrEmpty()
            }
        })
    }

    /**
     * With hideLabelOnFocus, focusing turns off the floating hint and blanks it, so the label
     * disappears while typing. On blur the label returns only if the field is still empty. Without
     * that flag, the label is restored on every blur.
     */
    fun updateFocusState(isFocused: Boolean) {
        if (isFocused) {
            if (hideLabelOnFocus) {
                updateHintPadding(false, true, isFocused)
                input?.hint = ""
            } else {
                updateHintPadding(true, false, isFocused)
            }
        } else {
            if (hideLabelOnFocus) {
                val text = input?.text
                updateHintPadding(label.isNotEmpty() && text?.isEmpty() == true, hideLabelOnFocus, isFocused)
                if (text?.isEmpty() == true) {
                    updateHint(label, required)
                }
            } else {
                updateHintPadding(label.isNotEmpty(), hideLabelOnFocus, isFocused)
                updateHint(label, required)
            }
        }
    }

    fun updateBackground() {
        input?.setBackgroundResource(
            when (state) {
                InputState2.DEFAULT -> defaultBackground
                InputState2.DISABLE -> disableBackground
                InputState2.ERROR -> errorBackground
                InputState2.FOCUS -> focusBackground
            }
        )
    }

    /**
     * A blank or null label clears the hint and disables it. Otherwise the hint is set and
     * enabled, and the padding is recomputed for the current focus.
     */
    fun updateHint(label: String?, required: Boolean) {
        if (label.isNullOrEmpty()) {
            textField?.hint = ""
            updateHintPadding(false, hideLabelOnFocus, textField?.hasFocus() == true)
        } else {
            if (textField != null) {
                // For a required field, HTML adds a red asterisk: "Comment" becomes "Comment *",
                // with only the asterisk in red.
                textField?.hint = if (required) HtmlCompat.fromHtml("$label <font color=\"red\">*</font>", HtmlCompat.FROM_HTML_MODE_LEGACY) else label
            }
            updateHintPadding(true, hideLabelOnFocus, input?.hasFocus() == true)
        }
    }

    /**
     * The left, top and right padding are always 16dp. The bottom padding drops to 10dp only when
     * a label is shown, hideLabelOnFocus is off, and the field is focused or has text. Example:
     * with label "Name", unfocused and empty, the padding is 16/16/16/16. After typing "a", it
     * becomes 16/16/16/10.
     */
    fun updateHintPadding(hasLabel: Boolean, hideLabelOnFocus: Boolean, isFocused: Boolean) {
        // Throws if the layout did not contain textInputLayout.
        textField!!.isHintEnabled = hasLabel
        if (hasLabel) {
            if (hideLabelOnFocus) {
                input?.setPadding(
                    ViewUtils.dpToPx(16),
                    ViewUtils.dpToPx(16),
                    ViewUtils.dpToPx(16),
                    ViewUtils.dpToPx(16)
                )
            } else if (isFocused) {
                input?.setPadding(
                    ViewUtils.dpToPx(16),
                    ViewUtils.dpToPx(16),
                    ViewUtils.dpToPx(16),
                    ViewUtils.dpToPx(10)
                )
            } else {
                val text = input?.text
                if ((text?.length ?: 0) > 0) {
                    input?.setPadding(
                        ViewUtils.dpToPx(16),
                        ViewUtils.dpToPx(16),
                        ViewUtils.dpToPx(16),
                        ViewUtils.dpToPx(10)
                    )
                } else {
                    input?.setPadding(
                        ViewUtils.dpToPx(16),
                        ViewUtils.dpToPx(16),
                        ViewUtils.dpToPx(16),
                        ViewUtils.dpToPx(16)
                    )
                }
            }
        } else {
            input?.setPadding(
                ViewUtils.dpToPx(16),
                ViewUtils.dpToPx(16),
                ViewUtils.dpToPx(16),
                ViewUtils.dpToPx(16)
            )
        }
    }

    fun getField(): TextInputLayout? {
        return textField
    }

    fun getText(): String {
        return input?.text.toString()
    }

    /**
     * Re-enabling or disabling drops any error message and turns error mode off. The new state
     * comes from focus, so an enabled and focused field gets the FOCUS background.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        input?.setEnabled(enabled)
        textField?.setEnabled(enabled)
        if (state == InputState2.ERROR) setDescription(null)
        state = when {
            enabled.not() -> InputState2.DISABLE
            input?.hasFocus() == true -> InputState2.FOCUS
            else -> InputState2.DEFAULT
        }
        textField?.error = ""
        textField?.isErrorEnabled = false
        updateBackground()
    }

    fun setDescription(description: String?) {
        if (description.isNullOrEmpty()) {
            textField?.helperText = ""
            textField?.isHelperTextEnabled = false
        } else {
            textField?.helperText = description
            textField?.isHelperTextEnabled = true
        }
    }

    /**
     * A null or empty error does nothing here; the state and the helper text stay as they were. A
     * non-empty error shows its text in the helper slot, in the error color.
     */
    fun setError(error: String?) {
        if (!error.isNullOrEmpty()) {
            state = InputState2.ERROR
            textField?.isErrorEnabled = true
            textField?.helperText = error
            val goldEnabled = ColorResolver.getColor(context, R.color.bg_error_new)
            textField?.setHelperTextColor(ColorStateList.valueOf(goldEnabled))
            updateBackground()

        }
    }

    fun setInputType(inputType: Int) {
        input?.inputType = inputType
    }

    fun setPlaceholder(placeholder: String?) {
        if (placeholder.isNullOrEmpty()) {
            textField?.placeholderText = ""
        } else {
            textField?.placeholderText = placeholder
        }
    }

    fun setRightIconClickListener(listener: View.OnClickListener) {
        textField?.setEndIconOnClickListener(listener)
    }

    /**
     * In hideLabelOnFocus mode, setting any text disables the floating hint and applies 16dp
     * padding on all sides. updateFocusState brings the hint back on blur only when the text is
     * empty.
     */
    fun setText(text: CharSequence?) {
        input?.setText(text)
        if (hideLabelOnFocus) {
            updateHintPadding(false, true, input?.hasFocus() == true)
        }
    }
}
