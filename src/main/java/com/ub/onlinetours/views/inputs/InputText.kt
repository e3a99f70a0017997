/*
 * A LinearLayout compound view that inflates a Material TextInputLayout wrapping an EditText and
 * drives its floating hint, helper or error line, prefix, start and end icons and background
 * drawable from XML attributes and setters. The init block reads android:text and
 * android:inputType, then the custom styleable, then applies label, error, end icon, start icon,
 * prefix and enabled state in that order. The visual state lives in `state`; setEnabled, setError
 * and resetHelperAndState each change it and finish by calling updateBackground to swap the
 * EditText drawable. Hint visibility and EditText padding always change together through
 * setHintEnabled, which updateHintState calls with the focus flag.
 */
package com.ub.onlinetours.views.inputs

import app.compat.ColorResolver
import app.compat.DrawableResources
import app.mask.MaskFormatter
import app.tracking.ViewUtils
import app.ui.util.ButtonKind
import app.ui.util.EnterKeyListener
import app.ui.util.FocusChangeHandler
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputLayout
import com.ub.onlinetours.R

/**
 * Main text input of application
 *
 * [required] - default is false
 *
 * [hideLabelOnFocus] - default is false
 *
 * [descriptionText] & [placeholder] & [prefixText]
 *
 * [onFocusEvent] & [onUnfocusEvent] - callback when change state
 *
 * [useCustomRightIcon] - default is false
 */

class InputText(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    //<editor-fold desc="DECLARATION">
    companion object {
        /**
         * Passed as both defStyleAttr and defStyleRes to obtainStyledAttributes, so no theme or
         * default style supplies values and only the XML attributes count.
         */
        const val FLAG_NONE: Int = 0

        /** Sets the prefix again, after a focus change has laid the field out anew. */
        @JvmStatic
        fun refreshPrefix(view: InputText) = view.setPrefix(view.prefixText)

        /** Pads the start icon: 16dp before it and 2dp after it. */
        /** Lets the field take only text of the mask's shape (MaskFormatter's notation). */
        @JvmStatic
        fun applyInputMask(view: InputText, mask: String) = view.setMask(mask)

        /**
         * The icon is looked up inside textField, so nothing happens if the field or the icon view
         * is absent.
         */
        @JvmStatic
        fun applyLeftIconPadding(view: InputText) {
            val startIcon = view.textField?.findViewById<View>(R.id.text_input_start_icon)
            startIcon?.setPaddingRelative(
                ViewUtils.dpToPx(16),
                startIcon.paddingTop,
                ViewUtils.dpToPx(2),
                startIcon.paddingBottom
            )
        }
    }

    /**
     * One drawable per ButtonKind value; updateBackground picks one from `state`.
     */
    val defaultBackground = R.drawable.bg_input
    val disableBackground = R.drawable.bg_input_disabled
    val errorBackground = R.drawable.bg_input_error
    val focusBackground = R.drawable.bg_input_focus

    /**
     * Assigned once in init from the inflated layout; every method reads them through the nullable
     * aliases below and skips its work when they are null.
     */
    var textInput: EditText? = null
    var textField: TextInputLayout? = null
    var useCustomRightIcon: Boolean = false

    val input: EditText?
        get() = textInput

    val field: TextInputLayout?
        get() = textField

    /**
     * The setter writes a plain hint; applyLabel sets this property first and then replaces the
     * hint with the HTML version, so the stored label never contains the required marker.
     */
    var label: String = ""
        set(value) {
            field = value
            this.textField?.hint = value
        }

    /**
     * Null and empty are stored as "" and switch the helper line off; any other text turns the
     * helper line on. resetHelperAndState later restores this text after an error.
     */
    var descriptionText: String? = ""
        set(value) {
            if (value == null || value.isEmpty()) {
                field = ""
                this.textField?.helperText = ""
                this.textField?.isHelperTextEnabled = false
            } else {
                field = value
                this.textField?.helperText = value
                this.textField?.isHelperTextEnabled = true
            }
        }

    /**
     * Null is stored as "" but still passed on as null to placeholderText.
     */
    var placeholder: String? = ""
        set(value) {
            if (value == null || value.isEmpty()) {
                field = ""
                this.textField?.placeholderText = value
            } else {
                field = value
                this.textField?.placeholderText = value
            }
        }
    /**
     * Read only when applyLabel is called, so changing it alone leaves the current hint unchanged.
     */
    var required = false
    var prefixText: String = ""
    var showRightIcon: Boolean = true
    var hideLabelOnFocus: Boolean = false
    /**
     * No-op defaults, so these can be invoked before any listener is set.
     */
    internal var onFocusEvent: () -> Unit = {}
    internal var onUnfocusEvent: () -> Unit = {}
    /**
     * Set by setEnabled, setError and resetHelperAndState, read only by updateBackground.
     */
    var state = ButtonKind.DEFAULT
    //</editor-fold>

    init {
        inflate(context, R.layout.input_text, this)
        textInput = findViewById(R.id.input_text)
        textField = findViewById(R.id.input_text_layout)

        textField?.animation = null
        input?.animation = null

        // Get default text attr from layout (android:text), resolving string resources
        val textAttribute = attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "text")
        // A literal value is used as is; a reference such as "@string/title" becomes
        // "string/title" and is resolved in the app package. If no such resource exists,
        // getIdentifier returns 0 and getText throws Resources.NotFoundException.
        var text: CharSequence? = textAttribute
        if (textAttribute != null && textAttribute.startsWith("@")) {
            text = resources.getText(
                resources.getIdentifier(
                    textAttribute.substring(1),
                    "string",
                    context.packageName
                )
            )
        }
        // Set text value from constructor
        setText(text)

        // Check input type of content <String>
        var typeAttribute = attrs?.getAttributeIntValue(
            "http://schemas.android.com/apk/res/android", "inputType", InputType.TYPE_CLASS_TEXT
        )
        // Null only when attrs is null; an absent attribute yields the TYPE_CLASS_TEXT default.
        if (typeAttribute != null) {
            input?.setInputType(typeAttribute)
        }

        input?.background = DrawableResources.getDrawable(context, defaultBackground)

        // Must be recycled, which happens only after every value below has been read.
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs, R.styleable.textInputCustomView, FLAG_NONE, FLAG_NONE
        )

        // Try value from constructor
        val errorMessageString = typedArray.getString(R.styleable.textInputCustomView_error_message)
        // Assigning label, descriptionText and placeholder runs their setters, which push the
        // values into textField right away.
        label = typedArray.getString(R.styleable.textInputCustomView_label2) ?: ""

        val iconResource = typedArray.getDrawable(R.styleable.textInputCustomView_start_icon)
        val endIconResource = typedArray.getDrawable(R.styleable.textInputCustomView_end_icon)
        val iconTintColor =
            typedArray.getBoolean(R.styleable.textInputCustomView_icon_tint_primary_color, false)
        descriptionText = typedArray.getString(R.styleable.textInputCustomView_description) ?: ""
        placeholder = typedArray.getString(R.styleable.textInputCustomView_placeholder) ?: ""
        required = typedArray.getBoolean(R.styleable.textInputCustomView_required, false)
        val enabled = typedArray.getBoolean(R.styleable.textInputCustomView_enabled, true)
        hideLabelOnFocus =
            typedArray.getBoolean(R.styleable.textInputCustomView_hide_label_onfocus, false)

        prefixText = typedArray.getString(R.styleable.textInputCustomView_prefix_text) ?: ""
        // Must be read before setRightIcon runs, because that method branches on it.
        showRightIcon = typedArray.getBoolean(R.styleable.textInputCustomView_showRightIcon, true)

        typedArray.recycle()

        applyLabel(label, required)
        // Does nothing for a missing or empty error_message; otherwise the message is shown in the
        // helper line in error colour and state becomes ERROR. setEnabled below recomputes state
        // from enabled and focus.
        setError(errorMessageString)
        setRightIcon(endIconResource)

        // Tints the start icon with either the primary colour or the regular icon colour; SRC_ATOP
        // colours only the icon's opaque pixels.
        if (iconResource != null) {
            this.textField?.startIconDrawable = iconResource
            if (iconTintColor) {
                this.textField?.setStartIconTintList(ColorStateList.valueOf(
                        ColorResolver.getColor(
                            getContext(),
                            R.color.color_primary
                        )
                    ))
                this.textField?.setStartIconTintMode(PorterDuff.Mode.SRC_ATOP)
            } else {
                this.textField?.setStartIconTintList(ColorStateList.valueOf(
                        ColorResolver.getColor(
                            getContext(),
                            R.color.color_main_icon
                        )
                    ))
                this.textField?.setStartIconTintMode(PorterDuff.Mode.SRC_ATOP)
            }
            this.textField?.isStartIconVisible = true

            // Apply the start icon padding after layout
            post { applyLeftIconPadding(this) }

        } else {
            // Disabled when there is no left icon
            this.textField?.isStartIconVisible = false
        }

        // Runs after the icons, since it changes the prefix view's layout inside the same
        // TextInputLayout.
        setPrefix(this.prefixText)

        //Set controls state by [enabled] value
        this.setEnabled(enabled)
        this.textField?.isEnabled = enabled
        updateBackground()

        // Starts in the unfocused hint layout; for example, with hideLabelOnFocus, the label
        // "Name" and empty text, the hint shows with 24dp top padding.
        updateHintState(false)

        input?.setSingleLine()

        input?.setOnFocusChangeListener(
            FocusChangeHandler(this, context, 0)
        )

        input?.setOnKeyListener(EnterKeyListener())
        // The built-in clear icon shows only while there is text; a custom or hidden icon is left alone.
        input?.doAfterTextChanged { editable ->
            if (!useCustomRightIcon && showRightIcon) textField?.isEndIconVisible = !editable.isNullOrEmpty()
        }
    }


    /**
     * get text value will return <@String>
     */
    fun getText(): String {
        // If input is null, the string "null" is returned rather than an empty string.
        return input?.text.toString()
    }

    fun setText(text: CharSequence?) {
        input?.setText(text)
        // With hideLabelOnFocus the hint is switched off even when the new text is empty; the next
        // unfocused updateHintState brings it back while the field stays empty.
        if (hideLabelOnFocus) setHintEnabled(false)
    }

    fun setMask(mask: String) {
        input?.let { MaskFormatter.applyMask(it, mask, null) }
    }

    fun setOnFocusEvent(onFocusEvent: () -> Unit) {
        this.onFocusEvent = onFocusEvent
    }

    fun setOnUnfocusEvent(onUnfocusEvent: () -> Unit) {
        this.onUnfocusEvent = onUnfocusEvent
    }

    /**
     * Private, but refreshPrefix can call it because the companion belongs to the same class. The
     * prefix view is stretched to the field's height and centred vertically, without font padding,
     * so it lines up with the entered text.
     */
    private fun setPrefix(prefixText: String?) {
        if (prefixText == null || prefixText.isEmpty()) {
            this.textField?.setPrefixText("")
        } else {

            this.textField?.prefixTextView?.layoutParams =
                LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            this.textField?.prefixTextView?.includeFontPadding = false
            this.textField?.prefixTextView?.gravity = Gravity.CENTER_VERTICAL

            this.textField?.prefixText = prefixText
        }
    }

    /**
     * Focused with hideLabelOnFocus hides both the floating hint and the EditText hint. Unfocused
     * with hideLabelOnFocus, label "Name" and text "" shows the hint and reapplies the label; text
     * "abc" hides it. Without hideLabelOnFocus, the hint shows only when the label is non-empty.
     */
    fun updateHintState(focused: Boolean) {
        if (focused) {
            if (hideLabelOnFocus) {
                setHintEnabled(false)
                input?.hint = ""
            } else {
                setHintEnabled(true)
            }
        } else {
            if (hideLabelOnFocus) {
                val inputText = input?.text
                setHintEnabled(label.length > 0 && inputText != null && inputText.length == 0)
                if (inputText != null && inputText.length == 0) {
                    applyLabel(label, required)
                }
            } else {
                val enableLabel = label.length > 0
                setHintEnabled(enableLabel)
                applyLabel(label, required)
            }
        }
    }

    fun updateBackground() {
        val editText = input
        if (editText != null) {
            // The when has no else branch, so a new ButtonKind value needs its own branch here.
            val backgroundResId = when (state) {
                ButtonKind.DEFAULT -> {
                    defaultBackground
                }
                ButtonKind.DISABLE -> {
                    disableBackground
                }
                ButtonKind.ERROR -> {
                    errorBackground
                }
                ButtonKind.FOCUS -> {
                    focusBackground
                }
            }
            editText.setBackgroundResource(backgroundResId)
        }
    }

    /**
     * Returns to FOCUS or DEFAULT, clears the error flag, restores the description as helper text
     * or disables the helper line when there is none, and resets the helper colour.
     */
    fun resetHelperAndState() {
        state = if (input?.hasFocus() == true) ButtonKind.FOCUS else ButtonKind.DEFAULT
        this.textField?.error = ""
        this.textField?.isErrorEnabled = false

        if (descriptionText != null && descriptionText!!.isNotEmpty()) {
            this.textField?.helperText = descriptionText
        }
        this.textField?.isHelperTextEnabled = (descriptionText != null && descriptionText!!.isNotEmpty())
        this.textField?.setHelperTextColor(
            ColorStateList.valueOf(
                ColorResolver.getColor(
                    context,
                    R.color.color_high_medium_emphasis
                )
            )
        )
        updateBackground()
    }

    /**
     * Example: "Email" with isRequired true becomes "Email <font color=\"red\">*</font>", shown
     * with a red asterisk. Any markup in the label itself is also parsed as HTML.
     */
    fun applyLabel(label: String?, isRequired: Boolean) {
        if (label != null && label.isNotEmpty()) {
            this.label = label
            var mLabel = this.label
            if (isRequired) {
                mLabel += " <font color=\"red\">*</font>"
            }
            this.textField?.hint = HtmlCompat.fromHtml(mLabel, Html.FROM_HTML_MODE_LEGACY)

            setHintEnabled(true)
        } else {
            this.label = ""
            this.textField?.hint = this.label
            setHintEnabled(false)
        }
    }

    fun setHintEnabled(enabled: Boolean) {
        // Throws NullPointerException if textField is null. With the hint on, the top padding is
        // 24dp and the bottom 10dp to leave room for the floating label; with it off, the padding
        // is 16dp on every side.
        textField!!.isHintEnabled = enabled

        if (enabled) {
            input?.setPadding(
                ViewUtils.dpToPx(16),
                ViewUtils.dpToPx(24),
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

    override fun setEnabled(enabled: Boolean) {
        // Propagates the flag to both children, recomputes state and clears the error flag before
        // redrawing the background.
        super.setEnabled(enabled)
        input?.isEnabled = enabled
        textField?.isEnabled = enabled
        state = if (enabled) {
            if (input?.hasFocus() == true) ButtonKind.FOCUS else ButtonKind.DEFAULT
        } else {
            ButtonKind.DISABLE
        }
        this.textField?.error = ""
        this.textField?.isErrorEnabled = false
        updateBackground()
    }
    //<editor-fold desc="PUBLIC FUNCTIONS">

    @JvmName("setRequiredMark")
    fun setRequired(required: Boolean) {
        // Java sees this as setRequiredMark, because the property's own JVM setter already takes
        // the setRequired name.
        this.required = required
    }

    /**
     * No JvmName is needed because two parameters keep it apart from the label property's
     * one-argument setter.
     */
    fun setLabel(label: String?, isRequired: Boolean) = applyLabel(label, isRequired)

    @JvmName("setPlaceholderText")
    fun setPlaceholder(placeholder: String?) {
        // Renamed for Java because the placeholder property's setter already takes the
        // setPlaceholder signature.
        this.placeholder = placeholder
    }

    @JvmName("setDescription")
    fun setDescriptionText(text: String?) {
        // Renamed for Java for the same reason; it runs the descriptionText setter.
        descriptionText = text
    }

    fun resetError() = resetHelperAndState()

    /**
     * A null or empty error does nothing and does not clear an existing error; resetError does
     * that. The message goes into the helper line, not TextInputLayout's error text.
     */
    fun setError(error: String?) {
        // Only show error when error is not empty
        if (error != null && error.isNotEmpty()) {
            state = ButtonKind.ERROR
            this.textField?.isErrorEnabled = true
            this.textField?.helperText = error
            this.textField?.isHelperTextEnabled = true
            this.textField?.setHelperTextColor(
                ColorStateList.valueOf(
                    ColorResolver.getColor(
                        context,
                        R.color.color_error
                    )
                )
            )
            updateBackground()
        }
    }

    fun setInputType(inputType: Int) {
        input?.inputType = inputType
    }

    fun setRightIconClickListener(listener: View.OnClickListener) {
        // Replaces any earlier end-icon listener, including the clear action set by setRightIcon.
        textField?.setEndIconOnClickListener(listener)
    }

    fun setRightIcon(endIcon: Drawable?) {

        // A custom icon sets useCustomRightIcon, so the text watcher stops toggling its
        // visibility, and it gets no click action here. The default clear icon asks for focus and
        // empties the text on click; the text watcher then hides the icon.
        if (showRightIcon) {
            if (endIcon != null) {
                // Custom end icon
                useCustomRightIcon = true
                this.textField?.endIconDrawable = endIcon
            } else {
                // Default clear icon, visible only when there is text
                useCustomRightIcon = false
                val text = input?.getText()
                this.textField?.isEndIconVisible = (text != null && text.length > 0)
                this.textField?.endIconDrawable = DrawableResources.getDrawable(
                    context,
                    R.drawable.ic_ui_clear
                )
                this.textField?.setEndIconOnClickListener {
                    requestFocus()
                    input?.setText("")
                }
            }
        } else {
            // Right icon is hidden by config
            this.textField?.isEndIconVisible = false
        }
    }
    //</editor-fold>
}
