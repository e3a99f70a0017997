/*
 * Configures a rounded, read-only select field on top of InputFieldView. It assigns base values,
 * inflates the same select layout and maps the XML cornerMode integer to a CornerMode. It then
 * makes the EditText non-focusable and non-editable. The other XML attributes are passed to
 * applyLabel, setError, setText and setDescription, while the start and end icons are set directly
 * on the TextInputLayout. Clicks reach callers through setOnClickListener, which forwards clicks
 * on the inner EditText as clicks on this view.
 */
package com.ub.onlinetours.views.inputs

import androidx.core.content.ContextCompat
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import com.ub.onlinetours.R
import com.ub.onlinetours.utils.dpToPx
import app.ui.util.CornerMode
import app.ui.util.InputFieldView
import app.ui.util.InputState

class InputSelectRounded : InputFieldView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, NO_STYLE)

    /**
     * The base values are assigned before inflation; cornerMode is overwritten below with the XML
     * value.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        label = ""
        inputState = InputState.DEFAULT
        cornerMode = CornerMode.ALL
        cornerRadiusDp = 16f

        inflate(context, R.layout.select_layout, this)

        textInput = findViewById(R.id.select_input)
        textField = findViewById(R.id.select_field)

        val shapeStyle = context.obtainStyledAttributes(
            attrs,
            R.styleable.custom_shape_attrs,
            NO_STYLE,
            NO_STYLE
        )

        val shapeAttr = shapeStyle.getInt(R.styleable.custom_shape_attrs_cornerMode, 0)

        // Example: 3 gives TOP_RIGHT, and 0, a missing attribute or any number outside 1 to 5
        // gives ALL.
        val selectedCornerMode = when (shapeAttr) {
            1 -> CornerMode.TOP
            2 -> CornerMode.TOP_LEFT
            3 -> CornerMode.TOP_RIGHT
            4 -> CornerMode.BOTTOM
            5 -> CornerMode.NONE
            else -> CornerMode.ALL
        }

        cornerMode = selectedCornerMode

        shapeStyle.recycle()

        // Read-only input: no focus, cursor or keyboard
        textInput?.apply {
            isFocusable = false
            isFocusableInTouchMode = false
            // setOnClickListener below makes the input clickable again, because
            // View.setOnClickListener sets clickable.
            isClickable = false
            isLongClickable = false
            isCursorVisible = false
            keyListener = null
        }

        val style = context.obtainStyledAttributes(attrs, R.styleable.InputSelectRounded, NO_STYLE, NO_STYLE)

        val error = style.getString(R.styleable.InputSelectRounded_errorText)
        val text = style.getString(R.styleable.InputSelectRounded_text)
        val label = style.getString(R.styleable.InputSelectRounded_labelText)
        val leftIcon = style.getDrawable(R.styleable.InputSelectRounded_leftIcon)
        val rightIcon = style.getDrawable(R.styleable.InputSelectRounded_rightIcon)
        val selectedIcon = style.getBoolean(R.styleable.InputSelectRounded_selectedIcon, false)
        val descriptionText = style.getString(R.styleable.InputSelectRounded_descriptionText)
        val hideOnFocus = style.getBoolean(R.styleable.InputSelectRounded_hideOnFocus, false)
        val enabled = style.getBoolean(R.styleable.InputSelectRounded_enabled, true)

        style.recycle()

        // hideOnFocus is read only to be passed on here together with the label.
        applyLabel(label, hideOnFocus)
        setError(error)
        setText(text)

        // Icon
        if (leftIcon != null) {
            textField?.startIconDrawable = leftIcon
            if (selectedIcon) {
                textField?.setStartIconTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue)))
                textField?.setStartIconTintMode(PorterDuff.Mode.SRC_ATOP)
            } else {
                textField?.setStartIconTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_medium)))
                textField?.setStartIconTintMode(PorterDuff.Mode.SRC_ATOP)
            }
            // Without a leftIcon attribute the start icon is hidden.
            textField?.isStartIconVisible = true
        } else {
            textField?.isStartIconVisible = false
        }
        if (rightIcon != null) {
            textField?.endIconDrawable = rightIcon
            if (selectedIcon) {
                textField?.setStartIconTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue)))
                textField?.setStartIconTintMode(PorterDuff.Mode.SRC_ATOP)
            } else {
                textField?.setStartIconTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_medium)))
                textField?.setStartIconTintMode(PorterDuff.Mode.SRC_ATOP)
            }
            textField?.isEndIconVisible = true
        } else {
            // Without a rightIcon attribute the end icon is hidden.
            textField?.isEndIconVisible = false
        }
        setDescription(descriptionText)
        textField?.isEnabled = enabled
        updateBackground()
        // Keeps the selected value on one line.
        textInput?.setSingleLine()
    }

    /**
     * Focus turns on the layout's floating hint and raises the top padding from 10dp to 24dp to
     * make room for it; this requires textField to be set, or the !! throws.
     */
    override fun setFocusVisual(hasFocus: Boolean) {
        textField!!.isHintEnabled = hasFocus

        if (hasFocus) {
            textInput?.setPadding(16.dpToPx(), 24.dpToPx(), 16.dpToPx(), 10.dpToPx())
        } else {
            textInput?.setPadding(16.dpToPx(), 10.dpToPx(), 16.dpToPx(), 10.dpToPx())
        }
    }

    /**
     * The EditText consumes its own clicks, so the listener is also attached there and receives
     * this view rather than the inner EditText; a null listener still installs a handler that does
     * nothing.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        super.setOnClickListener(listener)
        textInput?.setOnClickListener { listener?.onClick(this) }
    }

    companion object {
        /**
         * Zero means no default style attribute and no default style resource.
         */
        const val NO_STYLE: Int = 0
    }
}
