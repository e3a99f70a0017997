/*
 * Base layout for a labeled text field that pairs a Material TextInputLayout with its EditText and
 * draws the input's background itself. Corner, error and enabled setters all end in
 * updateBackground, which builds a fresh GradientDrawable from the corner mode, the dp radius and
 * the current inputState. inputState is lateinit, so it must be assigned, for example by
 * setEnabled or setError, before a corner change or a direct updateBackground call; otherwise an
 * UninitializedPropertyAccessException is thrown. Subclasses supply setFocusVisual, which
 * applyLabel and setText call.
 */
package app.ui.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.google.android.material.textfield.TextInputLayout
import com.ub.onlinetours.R

abstract class InputFieldView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : LinearLayout(context, attrs, defStyle) {
    lateinit var label: String

    /**
     * Alias for input that, unlike input itself, can also be set from outside the class.
     */
    var textInput: EditText?
        get() = input
        set(value) {
            input = value
        }

    val text: String
        get() = input?.text.toString()

    /**
     * Each change rebuilds the background at once; the initial value does not run the setter.
     */
    var cornerMode: CornerMode = CornerMode.ALL
        set(value) {
            field = value
            updateBackground()
        }
    // Корнер радиус в дп
    var cornerRadiusDp: Float = 0f
        set(value) {
            field = value
            updateBackground()
        }
    var required = false

    /**
     * Supplies background color, stroke color and stroke width to updateBackground.
     */
    lateinit var inputState: InputState
    var textField: TextInputLayout? = null
    var input: EditText? = null
        private set
    var hideLabelOnFocus: Boolean = false
    var useCustomRightIcon: Boolean = false

    abstract fun setFocusVisual(focused: Boolean)

    /**
     * A non-empty label becomes the hint, with a red asterisk added through legacy HTML when
     * addAsterisk is set, and turns the focus visual on; a null or empty label clears the hint and
     * turns it off.
     */
    fun applyLabel(
        text: String?,
        addAsterisk: Boolean
    ) {
        if (!text.isNullOrEmpty()) {
            val spannedLabel =
                if (addAsterisk) {
                    HtmlCompat.fromHtml(
                        "$text <font color=\"red\">*</font>",
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                } else text

            textField?.hint = spannedLabel
            setFocusVisual(true)
        } else {
            textField?.hint = ""
            setFocusVisual(false)
        }
    }

    /**
     * Null or empty text clears the helper line and disables it; otherwise the helper line shows
     * the description.
     */
    fun setDescription(description: String?) {
        if (!description.isNullOrEmpty()) {
            textField?.helperText = description
            textField?.isHelperTextEnabled = true
        } else {
            textField?.helperText = ""
            textField?.isHelperTextEnabled = false
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        input?.isEnabled = enabled
        textField?.isEnabled = enabled
        // Read before inputState is overwritten; the isInitialized check avoids touching the
        // lateinit property on the first call.
        val wasError = ::inputState.isInitialized && inputState == InputState.ERROR
        inputState = if(enabled)
            if(input?.hasFocus()==true) InputState.FOCUS else InputState.DEFAULT
        else InputState.DISABLE
        textField?.error = ""
        textField?.isErrorEnabled = false
        // Helper text is wiped only when leaving an error, because setError puts its message
        // there; an ordinary description survives a plain enable or disable.
        if (wasError) {
            textField?.helperText = ""
            textField?.isHelperTextEnabled = false
        }
        updateBackground()
    }

    /**
     * Null or empty text does nothing, so this cannot clear an error; setEnabled is the shown path
     * that clears it. The message is shown as helper text in colorError.
     */
    fun setError(text: String?) {
        if (!text.isNullOrEmpty()) {
            inputState = InputState.ERROR
            textField?.isErrorEnabled = true
            textField?.helperText = text
            textField?.setHelperTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.colorError
                    )
                )
            )
            updateBackground()
        }
    }

    fun setInputType(type: Int) {
        input?.inputType = type
    }

    fun setPlaceholder(
        text: String?
    ) {
        if (!text.isNullOrEmpty()) {
            textField?.placeholderText = text
        } else {
            textField?.placeholderText = ""
        }
    }

    /**
     * A non-null icon replaces the end icon and keeps the existing click listener. A null icon
     * restores the clear icon, visible only if the input already holds text, and clicking it
     * empties the input.
     */
    fun setRightIcon(icon: Drawable?) {
        if (icon != null) {
            useCustomRightIcon = true
            textField?.endIconDrawable = icon
            return
        }
        useCustomRightIcon = false
        textField?.let { field ->
            field.isEndIconVisible =
                !input?.text.isNullOrEmpty() && (input?.text?.length ?: 0) > 0
        }
        textField?.endIconDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_clear_x_light)
        textField?.setEndIconOnClickListener { view ->
            input?.setText("")
        }
    }

    fun setRightIconClickListener(callback: OnClickListener) {
        textField?.setEndIconOnClickListener(callback)
    }

    /**
     * With hideLabelOnFocus set, setting text from code also turns the focus visual off.
     */
    fun setText(text: CharSequence?) {
        input?.setText(text)
        if (hideLabelOnFocus)
            setFocusVisual(false)
    }

    fun updateBackground() {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE

        val mode = cornerMode
        val scale = resources.displayMetrics.density
        // For example, cornerRadiusDp 8 at density 3.0 gives 24 px.
        val px = cornerRadiusDp * scale

        // GradientDrawable takes eight values, an x and a y radius per corner, in top-left,
        // top-right, bottom-right, bottom-left order. ALL fills all eight with px, and every other
        // mode gets its array from cornerRadii.
        val radii = when (mode) {
            CornerMode.ALL -> floatArrayOf(px, px, px, px, px, px, px, px)
            CornerMode.TOP -> mode.cornerRadii(px, px)
            CornerMode.BOTTOM -> mode.cornerRadii(bottomRight = px, bottomLeft = px)
            CornerMode.TOP_LEFT -> mode.cornerRadii(px, 0f)
            CornerMode.TOP_RIGHT -> mode.cornerRadii(0f, px)
            CornerMode.NONE -> mode.cornerRadii()
        }
        drawable.cornerRadii = radii

        drawable.setColor(ContextCompat.getColor(context, inputState.backgroundColor))

        // The dp stroke is scaled and truncated by toInt, so 0.3 dp at density 2 gives 0 and no
        // stroke is drawn.
        val strokeWidth =
            (inputState.strokeWidth * resources.displayMetrics.density).toInt()
        if (strokeWidth > 0)
            drawable.setStroke(
                strokeWidth,
                ContextCompat.getColor(context, inputState.strokeColor)
            )

        // A new drawable is set on each call, so it replaces any background given to the input
        // elsewhere.
        input?.background = drawable
    }
}
