/*
 * Acts as a tertiary button: a horizontal LinearLayout that inflates R.layout.item, with an
 * optional start icon, label and end icon. The constructor builds the binding, reads the
 * ButtonTertiary XML attributes into fields, then sets the background, the starting colors and the
 * label's text appearance. onFinishInflate later pushes the stored icons, label and enabled flag
 * into the child views. setDefaultTextColor tints the label and both icons together, and
 * setEnabled and setPressed go through it, with a color from setCustomTextColor taking priority
 * over the state colors.
 */
package com.ub.onlinetours.views.buttons

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import app.compat.ColorResolver
import app.ui.binding2.ItemBinding
import app.buttons.TertiarySize
import androidx.viewbinding.ViewBindings
import com.ub.onlinetours.R

@SuppressLint("DiscouragedApi")
class ButtonTertiary(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Assigned in init before any attribute is read, because assigning text there already writes
     * to binding.textView.
     */
    var binding: ItemBinding
    private var startIcon: Drawable? = null
    private var endIcon: Drawable? = null
    /** The label; setting it shows it at once (callers write `button.text = ...`). */
    var text: String? = ""
        set(value) {
            field = value
            // The cast selects the CharSequence overload rather than the string resource one.
            setText(value as CharSequence?)
        }
    private var enabled: Boolean = true
    private var size: TertiarySize = TertiarySize.LARGE
    /**
     * Null until setCustomTextColor; once set, setEnabled and setPressed keep using it instead of
     * the enabled, disabled or pressed color.
     */
    private var customTextColor: ColorStateList? = null

    /**
     * Declared before init, so these colors are already resolved when the constructor calls
     * setDefaultTextColor.
     */
    private val defaultTextColor = ColorResolver.resolve(context, R.color.onlineToursColorMain)
    private val disabledTextColor = ColorResolver.resolve(context, R.color.onlineToursColorMainOpacity02)
    private val pressedTextColor = ColorResolver.resolve(context, R.color.onlineToursColorMainHover)

    init {
        inflate(context, R.layout.item, this)
        binding = ItemBinding(
            this,
            ViewBindings.findChildViewById(this, R.id.item_header_image) as ImageView? ?: missingView(R.id.item_header_image),
            ViewBindings.findChildViewById(this, R.id.item_header_title_text) as TextView? ?: missingView(R.id.item_header_title_text),
            ViewBindings.findChildViewById(this, R.id.item_icon) as ImageView? ?: missingView(R.id.item_icon),
            2
        )

        context.obtainStyledAttributes(attrs, R.styleable.ButtonTertiary, 0, 0).apply {
            startIcon = getDrawable(R.styleable.ButtonTertiary_button_startIcon)
            endIcon = getDrawable(R.styleable.ButtonTertiary_button_endIcon)
            // Goes through the text setter, so a null or empty attribute hides the label right
            // away.
            text = getString(R.styleable.ButtonTertiary_button_text)
            enabled = getBoolean(R.styleable.ButtonTertiary_button_enabled, true)
            // 1 = medium, 2 = small, anything else keeps large
            when (getInt(R.styleable.ButtonTertiary_button_size, UNSET)) {
                1 -> size = TertiarySize.MEDIUM
                2 -> size = TertiarySize.SMALL
            }
        }.recycle()

        setBackgroundColor(ColorResolver.resolve(context, R.color.onlineToursColorBackground))
        // Starts with the enabled color; onFinishInflate then applies the XML enabled flag through
        // setEnabled.
        setDefaultTextColor(ColorStateList.valueOf(defaultTextColor))
        binding.textView.setTextAppearance(size.textAppearance)
    }

    /**
     * Returns Nothing so it can sit on the right of ?: inside a non-null binding argument; the
     * message carries the resource name from getResourceName.
     */
    private fun missingView(@IdRes id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }

    /**
     * Null or empty text hides the label rather than leaving an empty view; setText("") sets it
     * GONE and leaves the previous text in the view.
     */
    fun setText(text: CharSequence?) {
        if (text.isNullOrEmpty()) {
            binding.textView.visibility = GONE
        } else {
            binding.textView.text = text
            binding.textView.visibility = VISIBLE
        }
    }

    /**
     * String resource overload; only null hides, so any id shows its resolved string.
     */
    fun setText(@StringRes text: Int?) {
        if (text == null) {
            binding.textView.visibility = GONE
        } else {
            binding.textView.text = context.getString(text)
            binding.textView.visibility = VISIBLE
        }
    }

    /**
     * SRC_IN replaces each icon's own colors with the tint while keeping its shape, so icons match
     * the label.
     */
    private fun setDefaultTextColor(colorStateList: ColorStateList) {
        binding.textView.setTextColor(colorStateList)
        binding.imageView.imageTintList = colorStateList
        binding.imageView.imageTintMode = PorterDuff.Mode.SRC_IN
        binding.secondImageView.imageTintList = colorStateList
        binding.secondImageView.imageTintMode = PorterDuff.Mode.SRC_IN
    }

    /**
     * The framework calls this after XML inflation; icons absent from the attributes are hidden,
     * and assigning isEnabled runs the override below so the colors match the flag. post queues a
     * layout pass after these visibility changes.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        startIcon?.apply {
            binding.imageView.setImageDrawable(this)
            binding.imageView.visibility = VISIBLE
        } ?: run {
            binding.imageView.visibility = GONE
        }

        endIcon?.apply {
            binding.secondImageView.setImageDrawable(this)
            binding.secondImageView.visibility = VISIBLE
        } ?: run {
            binding.secondImageView.visibility = GONE
        }
        setText(text)
        isEnabled = enabled
        isClickable = enabled
        post(::requestLayout)
    }

    /**
     * customTextColor stays set after this, so later enable or press changes keep this color.
     */
    fun setCustomTextColor(@ColorInt customTextColor: Int) {
        this.customTextColor = ColorStateList.valueOf(customTextColor)
        setDefaultTextColor(this.customTextColor!!)
    }

    /**
     * With no custom color, setEnabled(false) tints label and icons with the disabled color, and
     * setEnabled(true) restores the main color.
     */
    override fun setEnabled(enabled: Boolean) {
        setDefaultTextColor(
            customTextColor ?: if (enabled) ColorStateList.valueOf(defaultTextColor)
            else ColorStateList.valueOf(disabledTextColor)
        )
        super.setEnabled(enabled)
    }

    /**
     * With no custom color, pressing shows the hover color and releasing shows the main color.
     */
    override fun setPressed(pressed: Boolean) {
        setDefaultTextColor(
            customTextColor ?: ColorStateList.valueOf(
                if (pressed) pressedTextColor
                else defaultTextColor
            )
        )
        super.setPressed(pressed)
    }

    companion object {
        /**
         * Default for an absent size attribute; it matches no branch, so the size stays LARGE.
         */
        private const val UNSET = 0
    }
}
