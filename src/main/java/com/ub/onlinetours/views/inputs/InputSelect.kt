/*
 * Builds a read-only select field from a LinearLayout that inflates a TextInputLayout wrapping an
 * EditText. The constructor reads XML attributes for text, label, icons, description, required,
 * enabled, prefix and error, and it blocks typing so that touches never open a keyboard. A
 * PlacementKey state picks the EditText background in updateBackground; setEnabled, resetState and
 * setError each set that state first and then call updateBackground. The label is shown as the
 * EditText's own hint while the text is empty, and as the TextInputLayout's floating hint once
 * text is present. setText and updateLabel both route through updateHint, which also adjusts
 * padding for each case.
 */
package com.ub.onlinetours.views.inputs

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import com.google.android.material.textfield.TextInputLayout
import com.ub.onlinetours.R
import com.ub.onlinetours.utils.dpToPx
import app.ui.util.PlacementKey

class InputSelect : LinearLayout {
    /**
     * Both views come from the inflated layout in the constructor and are null if the layout lacks
     * the ids.
     */
    val input: EditText?
    val field: TextInputLayout?

    var required: Boolean = false
    /**
     * Assigning the label writes the plain text straight into the EditText hint; updateLabel later
     * replaces that hint with the HTML-formatted version.
     */
    var label: String = ""
        set(value) {
            field = value
            input?.hint = value
        }
    /**
     * Label as it is displayed: with "Email" and required set, this holds "Email" followed by a
     * red-font asterisk tag, and updateHint renders it through HtmlCompat.
     */
    var visibleLabel: String = ""
    var descriptionText: String? = ""
        set(value) {
            // Null is stored as an empty string, so both null and "" hide the helper text, while
            // any other value shows it.
            field = value ?: ""
            if (field?.isNotEmpty()!!) {
                this.field?.helperText = value
                this.field?.isHelperTextEnabled = true
            } else {
                this.field?.helperText = ""
                this.field?.isHelperTextEnabled = false
            }
        }
    var prefixText: String = ""

    private val backgroundDefault: Int = R.drawable.input_background_default
    private val backgroundFocus: Int = R.drawable.input_background_focus
    private val backgroundDisabled: Int = R.drawable.input_background_disabled
    /**
     * ERROR and DEFAULT both end up with the default background, because updateBackground only has
     * branches for FOCUS and DISABLE.
     */
    private var state: PlacementKey = PlacementKey.DEFAULT

    /**
     * Delegates with NO_STYLE, so no default style applies.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, NO_STYLE)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(context, R.layout.select_layout, this)
        input = findViewById(R.id.select_input)
        field = findViewById(R.id.select_field)
        var text: CharSequence?
        var entityRef: String? = null
        if (attrs != null) {
            val ANDROID_NS = "http://schemas.android.com/apk/res/android"
            // The raw android:text attribute string is read here; the styleable lookup below does
            // not cover it.
            entityRef = attrs.getAttributeValue(ANDROID_NS, "text")
            text = entityRef
        } else {
            text = null
        }
        // A value starting with "@" has the rest looked up by getIdentifier as a string resource
        // name and is replaced by that resource's text.
        if (text != null && entityRef!!.startsWith("@")) {
            val id = resources.getIdentifier(entityRef.substring(1), "string", context.packageName)
            text = resources.getText(id)
        }
        // label is still empty at this point, so setText calls updateHint(false); updateLabel
        // below recomputes the hint once the label is known.
        this.setText(text)
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.InputSelect,
            NO_STYLE,
            NO_STYLE
        )
        val error = a.getString(R.styleable.InputSelect_errorText)

        // Setting label here runs its setter before updateLabel builds the formatted hint.
        this.label = a.getString(R.styleable.InputSelect_labelText) ?: ""

        val leftIcon = a.getDrawable(R.styleable.InputSelect_leftIcon)
        a.getDrawable(R.styleable.InputSelect_rightIcon)
        val selectedIcon = a.getBoolean(R.styleable.InputSelect_selectedIcon, false)
        this.descriptionText = a.getString(R.styleable.InputSelect_descriptionText) ?: ""

        this.required = a.getBoolean(R.styleable.InputSelect_required, false)
        val enabled = a.getBoolean(R.styleable.InputSelect_enabled, true)
        this.prefixText = a.getString(R.styleable.InputSelect_prefixText) ?: ""
        // The TypedArray is recycled only after every attribute has been read, because it must not
        // be used afterwards.
        a.recycle()

        updateLabel(this.label, this.required)


        // Icon
        if (leftIcon != null) {
            this.field?.startIconDrawable = leftIcon
            if (selectedIcon) {
                this.field?.setStartIconTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue)))
                this.field?.setStartIconTintMode(PorterDuff.Mode.SRC_ATOP)
            } else {
                this.field?.setStartIconTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_medium)))
                this.field?.setStartIconTintMode(PorterDuff.Mode.SRC_ATOP)
            }
            this.field?.isStartIconVisible = true
            // Deferred through post, so the start-icon padding is applied on a later message-loop
            // pass rather than during construction.
            setLeftIcon()
        } else {
            this.field?.isStartIconVisible = false
        }

        setPrefix(prefixText)

        // setEnabled clears any error, so setError must come after it; the other order would wipe
        // the errorText given in XML.
        this.setEnabled(enabled)
        this.field?.isEnabled = enabled
        this.updateBackground()
        setError(error)

        if (input != null) {
            // The null key listener and TYPE_NULL stop typing, while focusability stays on so that
            // focus changes still reach the listener below.
            input.keyListener = null
            input.inputType = InputType.TYPE_NULL
            input.isCursorVisible = false
            input.setTextIsSelectable(false)
            input.isLongClickable = false
            input.customSelectionActionModeCallback = null
            input.isFocusable = true
            input.isFocusableInTouchMode = true
            // Every gain or loss of focus recomputes the state with resetState, which also clears
            // any error.
            input.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
                resetState()
            }
            // Because the listener returns true for every event, the EditText's own onTouchEvent
            // never runs, so click listeners set on input are not triggered by touches.
            input.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        // The prefix is applied again after the finger lifts, and post delays this
                        // until the current event has finished.
                        post { setPrefix(prefixText) }
                    }
                }
                // Consome o toque para evitar o teclado
                true
            }
        }


        this.field?.isEndIconVisible = true
        this.field?.endIconDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_expand_more_24)
        this.field?.setEndIconTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_dark)))
        // The expand arrow is also set as the error icon, so the end icon looks the same in the
        // error state; resetState and setError repeat this setup.
        this.field?.errorIconDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_expand_more_24)
    }

    private fun setLeftIcon() {
        post { adjustLeftIcon(this) }
    }

    private fun setPrefix(prefix: String?) {
        if (prefix?.isNotEmpty() == true) {
            // A non-empty prefix gets a wrap-width, full-height, vertically centred text view
            // before its text is set; an empty or null prefix clears the prefix text.
            this.field?.prefixTextView?.layoutParams =
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            this.field?.prefixTextView?.setIncludeFontPadding(false)
            this.field?.prefixTextView?.gravity = Gravity.CENTER_VERTICAL
            this.field?.prefixText = prefix
        } else {
            this.field?.prefixText = ""
        }
    }

    fun updateBackground() {
        var background: Int = backgroundDefault
        when (this.state) {
            PlacementKey.FOCUS -> background = this.backgroundFocus
            PlacementKey.DISABLE -> background = this.backgroundDisabled
            else -> {}
        }
        // Example: state DISABLE sets input_background_disabled, while ERROR falls through to
        // input_background_default.
        this.input?.setBackgroundResource(background)
    }

    fun resetState() {
        // The priority order is disabled, then focused, then default; the ERROR state is always
        // replaced here.
        this.state = if (!this.isEnabled) {
            PlacementKey.DISABLE
        } else if (this.input?.hasFocus() == true) {
            PlacementKey.FOCUS
        } else {
            PlacementKey.DEFAULT
        }
        // The error is cleared by setting it to null, but isErrorEnabled is left unchanged.
        this.field?.error = null
        this.field?.isEndIconVisible = true
        this.field?.endIconDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_expand_more_24)
        this.field?.setEndIconTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_dark)))
        this.field?.errorIconDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_expand_more_24)

        if (descriptionText.isNullOrEmpty() == true) {
            this.field?.helperText = null
            this.field?.isHelperTextEnabled = false
        } else {
            this.field?.helperText = this.descriptionText
            this.field?.isHelperTextEnabled = true
            this.field?.setHelperTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.blue_gray_dark
                    )
                )
            )
        }
        this.updateBackground()
    }

    fun updateLabel(text: String?, required: Boolean) {
        // The local named field holds the EditText, not the TextInputLayout property of the same
        // name.
        val field = this.input
        if (!text.isNullOrEmpty()) {
            var label = text

            this.label=label

            if (required) {
                // The required marker is HTML, which is why the hint is set through
                // HtmlCompat.fromHtml rather than as plain text.
                label = "$text <font color=\"red\">*</font>"
            }

            this.visibleLabel = label
            field?.hint = HtmlCompat.fromHtml(label, HtmlCompat.FROM_HTML_MODE_LEGACY)
            updateHint(true)
        } else {
            // With an empty or null label, visibleLabel keeps its previous value, and
            // updateHint(false) keeps it from being shown.
            this.label = ""
            field?.hint = this.label
            updateHint(false)

        }
    }

    /**
     * When the text is empty, the EditText carries the label as its own hint with 16dp padding on
     * all sides, and the layout hint is blank. When text is present, the layout shows a floating
     * hint only when state is true, with a 24dp top padding to leave room for it; otherwise the
     * top padding is 10dp.
     */
    private fun updateHint(state: Boolean) {
        val selectField = this.field
        val input = this.input

        if (input?.text?.isEmpty() == true) {
            input.hint = if (state) {
                HtmlCompat.fromHtml(visibleLabel, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                ""
            }

            selectField?.hint = ""

            input.setPadding(16.dpToPx(), 16.dpToPx(), 16.dpToPx(), 16.dpToPx())
        } else {
            // field here is the TextInputLayout property, the same object as selectField.
            field?.hint = HtmlCompat.fromHtml(visibleLabel, HtmlCompat.FROM_HTML_MODE_LEGACY)
            input?.hint = ""
            // Requires select_field to exist in the layout; the !! throws otherwise.
            selectField!!.isHintEnabled = state

            if (state) {
                input?.setPadding(16.dpToPx(), 24.dpToPx(), 16.dpToPx(), 10.dpToPx())
            } else {
                input?.setPadding(16.dpToPx(), 10.dpToPx(), 16.dpToPx(), 10.dpToPx())
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        this.input?.isEnabled = enabled
        this.field?.isEnabled = enabled
        if (enabled) {
            if (this.input?.hasFocus() == true) {
                this.state = PlacementKey.FOCUS
            } else {
                this.state = PlacementKey.DEFAULT
            }
        } else {
            this.state = PlacementKey.DISABLE
        }
        // Any call to setEnabled drops an error that setError is currently showing.
        this.field?.error = ""
        this.field?.isErrorEnabled = false

        this.updateBackground()
    }

    fun setLabel(label: String?, required: Boolean) = updateLabel(label, required)

    /**
     * The JVM name is changed because the descriptionText property already generates a setter
     * called setDescriptionText.
     */
    @JvmName("setDescription")
    fun setDescriptionText(text: String?) {
        descriptionText = text
    }

    /**
     * Clearing an error is the same as recomputing the state from enabled and focus.
     */
    fun resetError() = resetState()

    fun setError(message: String?) {
        // A null or empty message changes nothing; use resetError to remove an error.
        if (message != null && message.isNotEmpty()) {
            this.state = PlacementKey.ERROR
            // Helper text is turned off so the error message takes its place below the field.
            this.field?.isHelperTextEnabled = false
            this.field?.isErrorEnabled = true
            this.field?.isEndIconVisible = true
            this.field?.endIconDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_expand_more_24)
            this.field?.errorIconDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_expand_more_24)
            this.field?.setEndIconTintList(ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.gray_dark)
            ))
            this.field?.error = message
            this.updateBackground()
        }
    }

    fun setText(text: CharSequence?) {
        this.input?.setText(text)
        val hasLabel = this.label.isNotEmpty()
        // Whether a label exists decides the hint mode, and whether text is present decides where
        // that label appears.
        this.updateHint(hasLabel)
    }

    /**
     * Returns an empty string when input is null or has no text.
     */
    val text: String get() = this.input?.text?.toString() ?: ""

    companion object {
        const val NO_STYLE: Int = 0

        /**
         * Finds the Material start-icon view by its id and sets 16dp start and 2dp end padding,
         * keeping the top and bottom padding. It does nothing if the view is not found.
         */
        @JvmStatic
        fun adjustLeftIcon(select: InputSelect) {
            val selectStartTextView = select.field?.findViewById<View>(R.id.text_input_start_icon)
            selectStartTextView?.setPaddingRelative(
                16.dpToPx(),
                selectStartTextView.paddingTop,
                2.dpToPx(),
                selectStartTextView.paddingBottom
            )
        }

        /** Sets the prefix again, once a touch has been handled. */
        @JvmStatic
        fun applyPrefix(select: InputSelect) = select.setPrefix(select.prefixText)
    }
}
