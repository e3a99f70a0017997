/*
 * An abstract base for input widgets that lays out a TextInputLayout and an EditText, both
 * supplied by subclasses through textField and textInput, and keeps their look in line with an
 * InputState and a CornerMode. setEnabled, setError (for non-empty text), setCornerMode and the
 * cornerRadiusDp setter all end by calling refreshBackground, which builds a new GradientDrawable
 * from the current state and mode. Label, description, placeholder and end-icon setters write
 * straight to the TextInputLayout, and showing or hiding the label is left to the subclass's
 * showLabel. Both cornerMode and inputState are lateinit, so both must be set before anything
 * triggers refreshBackground.
 */
package com.ub.onlinetours.views.inputs

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import app.ui.util.CornerMode
import app.ui.util.InputState
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.google.android.material.textfield.TextInputLayout
import com.ub.onlinetours.R

abstract class OLTInput(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int
) : LinearLayout(
    context,
    attributeSet,
    defStyleAttr
) {

    private lateinit var cornerMode: CornerMode
    /**
     * Assigning a radius redraws at once, so cornerMode and inputState must already be initialized
     * or the lateinit access throws.
     */
    var cornerRadiusDp: Float = 0f
        set(newValue) {
            field = newValue
            refreshBackground()
        }
    var hideLabelOnFocus: Boolean = false
    lateinit var inputState: InputState
    lateinit var label: String
    var required: Boolean = false
    var textField: TextInputLayout? = null
    var textInput: EditText? = null
    var useCustomRightIcon: Boolean = false

    fun setLabel(text: String?, required: Boolean) {
        if (text.isNullOrEmpty()) {
            textField?.hint = ""
            showLabel(false)
        } else {
            // A required label gets a red asterisk through legacy HTML, so "Name" becomes the hint
            // "Name *" with only the star coloured.
            textField?.hint = if (required) {
                HtmlCompat.fromHtml(
                    "$text <font color=\"red\">*</font>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            } else {
                text
            }
            showLabel(true)
        }
    }

    fun getCornerMode(): CornerMode = this.cornerMode

    fun getInput(): EditText? = this.textInput

    fun getText(): String = textInput?.text.toString()

    fun refreshBackground() {
        val backgroundDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // Converts dp to pixels, e.g. 8dp at density 2.0 gives a 16px radius.
            val radius = cornerRadiusDp * resources.displayMetrics.density
            // Only the corners belonging to the current mode are rounded
            cornerRadii = when (cornerMode) {
                CornerMode.ALL -> {
                    // GradientDrawable takes eight values, an x/y pair for each corner in the
                    // order top-left, top-right, bottom-right, bottom-left.
                    floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
                }

                CornerMode.TOP -> {
                    // The partial modes pass the radius only for the corners they name to
                    // CornerMode.cornerRadii.
                    cornerMode.cornerRadii(topLeft = radius, topRight = radius)
                }

                CornerMode.TOP_LEFT -> {
                    cornerMode.cornerRadii(topLeft = radius, topRight = 0f)
                }

                CornerMode.TOP_RIGHT -> {
                    cornerMode.cornerRadii(topLeft = 0f, topRight = radius)
                }

                CornerMode.BOTTOM -> {
                    cornerMode.cornerRadii(bottomRight = radius, bottomLeft = radius)
                }

                else -> {
                    // Any other mode calls cornerRadii with no radius arguments.
                    cornerMode.cornerRadii()
                }
            }
            setColor(ContextCompat.getColor(context, inputState.backgroundColor))
            // The width is truncated to whole pixels, so 0.4dp at density 2.0 gives 0 and no
            // stroke is drawn.
            val strokeWidthPx = (inputState.strokeWidth * resources.displayMetrics.density).toInt()
            if (strokeWidthPx > 0) {
                setStroke(strokeWidthPx, ContextCompat.getColor(context, inputState.strokeColor))
            }
        }
        // The background goes on the EditText, not on the layout. With no textInput the drawable
        // is dropped.
        textInput?.background = backgroundDrawable
    }

    fun setCornerMode(value: CornerMode) {
        cornerMode = value
        refreshBackground()
    }

    fun setDescription(text: String?) {
        if (text.isNullOrEmpty()) {
            textField?.helperText = ""
            textField?.isHelperTextEnabled = false
        } else {
            textField?.helperText = text
            textField?.isHelperTextEnabled = true
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        textInput?.isEnabled = enabled
        textField?.isEnabled = enabled
        // The error flag is read before inputState is overwritten. The isInitialized check stops
        // the first call from throwing when no state has been set yet.
        val wasError = ::inputState.isInitialized && inputState == InputState.ERROR
        inputState = if (enabled) {
            if (textInput?.hasFocus() == true) {
                InputState.FOCUS
            } else {
                InputState.DEFAULT
            }
        } else {
            InputState.DISABLE
        }
        // Any error on the layout is cleared whenever the enabled state changes, whichever way it
        // goes.
        textField?.error = ""
        textField?.isErrorEnabled = false
        // setError puts its message in the helper text, so that text is wiped only when leaving
        // ERROR. A description set through setDescription stays in place otherwise.
        if (wasError) {
            textField?.helperText = ""
            textField?.isHelperTextEnabled = false
        }
        refreshBackground()
    }

    fun setError(text: String?) {
        // Null or empty text leaves the current state and message as they are.
        if (!text.isNullOrEmpty()) {
            inputState = InputState.ERROR
            textField?.isErrorEnabled = true
            textField?.helperText = text
            textField?.setHelperTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(this.context, R.color.TextError)
                )
            )
            refreshBackground()
        }
    }

    abstract fun showLabel(visible: Boolean)

    fun setInputType(type: Int) {
        textInput?.inputType = type
    }

    fun setPlaceholder(text: String?) {
        if (text.isNullOrEmpty()) {
            textField?.placeholderText = ""
        } else {
            textField?.placeholderText = text
        }
    }

    fun setRightIcon(drawable: Drawable?) {
        if (drawable != null) {
            useCustomRightIcon = true
            textField?.endIconDrawable = drawable
        } else {
            useCustomRightIcon = false
            // The clear icon is visible only while the field holds at least one character.
            textField?.isEndIconVisible = textInput != null && (textInput?.text?.length
                ?: 0) > 0
            textField?.endIconDrawable =
                ContextCompat.getDrawable(context, R.drawable.ic_clear)
            textField?.setEndIconOnClickListener {
                clearFocus()
                textInput?.text?.clear()

                // The label is handled only when the clicked view is an InputText with
                // hideLabelOnFocus set.
                if (it is InputText && it.hideLabelOnFocus) {
                    val currentLabel = it.label
                    val currentRequired = it.required

                    // The text was just cleared, so the label is shown if it is non-empty.
                    // setLabel then rebuilds the hint, including the asterisk for required fields.
                    showLabel(
                        currentLabel.isNotEmpty()
                                && textInput?.text != null && textInput?.text?.isEmpty() == true
                    )

                    if (textInput?.text != null && textInput?.text?.isEmpty() == true) {
                        setLabel(
                            currentLabel,
                            currentRequired
                        )
                    } else {
                        showLabel(
                            (textInput?.text == null || (textInput?.text?.length ?: 0) > 0)
                        )
                    }
                }
            }
        }
    }

    /**
     * Replaces any listener set here before, including the clear action installed by
     * setRightIcon(null).
     */
    fun setRightIconClickListener(listener: OnClickListener) {
        textField?.setEndIconOnClickListener(listener)
    }

    fun setText(text: CharSequence?) {
        textInput?.setText(text)
        // With hideLabelOnFocus set, the label is hidden after every setText, even when the new
        // text is empty.
        if (hideLabelOnFocus) showLabel(false)
    }

}
