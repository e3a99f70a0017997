/*
 * Acts as a button with a start icon, title, subtitle, end icon and loader view, inflated from
 * R.layout.item_header into a LinearLayout. The constructor reads the OLTButton XML attributes for
 * icons, texts, enabled flag, size and type, then applyStyle sets the background and text color
 * from the type and the title appearance from the size. onFinishInflate later pushes the stored
 * icons, texts and enabled flag into the child views. ButtonType supplies the background and the
 * enabled, disabled and pressed colors that setEnabled and setPressed resolve, while setType and
 * setSize change the look after construction.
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
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import app.compat.ColorResolver
import app.compat.DrawableResources
import app.ui.binding2.ItemHeaderBinding
import com.airbnb.lottie.LottieAnimationView
import app.buttons.ButtonSize
import app.buttons.ButtonType
import androidx.viewbinding.ViewBindings
import com.ub.onlinetours.R

@SuppressLint("DiscouragedApi")
class OLTButton(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Built first in init, since applyStyle and every setter reach the child views through it.
     */
    private var binding: ItemHeaderBinding
    private var startIcon: Drawable? = null
    private var endIcon: Drawable? = null
    /**
     * Hold the XML values until onFinishInflate shows them; later setText and setSubText calls
     * write to the views without updating these fields.
     */
    private var text: String? = ""
    private var subText: String? = ""
    private var enabled: Boolean = true
    private var size: ButtonSize = ButtonSize.LARGE
    /**
     * Selects the background and the color resources used by applyStyle, setEnabled, setPressed
     * and setLoader.
     */
    private var type: ButtonType = ButtonType.PRIMARY

    init {
        inflate(context, R.layout.item_header, this)
        binding = ItemHeaderBinding(
            this,
            ViewBindings.findChildViewById(this, R.id.item_header_image) as ImageView? ?: missingView(R.id.item_header_image),
            ViewBindings.findChildViewById(this, R.id.loader_view) as LottieAnimationView? ?: missingView(R.id.loader_view),
            ViewBindings.findChildViewById(this, R.id.item_header_title_text) as TextView? ?: missingView(R.id.item_header_title_text),
            ViewBindings.findChildViewById(this, R.id.item_icon) as ImageView? ?: missingView(R.id.item_icon),
            ViewBindings.findChildViewById(this, R.id.item_header_subtitle_text) as TextView? ?: missingView(R.id.item_header_subtitle_text)
        )

        // The typed array is released by recycle right after its values are copied into fields.
        context.obtainStyledAttributes(attrs, R.styleable.OLTButton, 0, 0).apply {
            startIcon = getDrawable(R.styleable.OLTButton_oltbutton_startIcon)
            endIcon = getDrawable(R.styleable.OLTButton_oltbutton_endIcon)
            text = getString(R.styleable.OLTButton_oltbutton_text)
            subText = getString(R.styleable.OLTButton_oltbutton_subtext)
            enabled = getBoolean(R.styleable.OLTButton_oltbutton_enabled, true)
            // 1 = medium, 2 = small, anything else keeps large
            when (getInt(R.styleable.OLTButton_oltbutton_size, UNSET)) {
                1 -> size = ButtonSize.MEDIUM
                2 -> size = ButtonSize.SMALL
            }
            // 1 = secondary, 2 = delete, 3 = quarternary, anything else keeps primary
            when (getInt(R.styleable.OLTButton_oltbutton_type, UNSET)) {
                1 -> type = ButtonType.SECONDARY
                2 -> type = ButtonType.DELETE
                3 -> type = ButtonType.QUARTERNARY
            }
        }.recycle()

        // Runs only after size and type hold their attribute values.
        applyStyle()
    }

    private fun missingView(@IdRes id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }

    /**
     * Colors both text views; the icons are tinted separately in setEnabled and setPressed.
     */
    private fun setTextColor(colorStateList: ColorStateList) {
        binding.titleText.setTextColor(colorStateList)
        binding.subtitleText.setTextColor(colorStateList)
    }

    /**
     * Public so the look can be reapplied after a change; the text color comes from the type's
     * enabledColor.
     */
    fun applyStyle() {
        background = DrawableResources.loadDrawable(context, type.background)
        val textColor = ColorResolver.resolve(context, type.enabledColor)
        setTextColor(ColorStateList.valueOf(textColor))
        binding.titleText.setTextAppearance(size.textAppearance)
    }

    /**
     * Null or empty text hides the title instead of leaving an empty view.
     */
    fun setText(text: CharSequence?) {
        if (text.isNullOrEmpty()) {
            binding.titleText.visibility = GONE
        } else {
            binding.titleText.text = text
            binding.titleText.visibility = VISIBLE
        }
    }

    /**
     * Same rule for the subtitle: an empty string hides it.
     */
    fun setSubText(subText: CharSequence?) {
        if (subText.isNullOrEmpty()) {
            binding.subtitleText.visibility = GONE
        } else {
            binding.subtitleText.text = subText
            binding.subtitleText.visibility = VISIBLE
        }
    }

    /**
     * String resource overload; only null hides the title.
     */
    fun setText(@StringRes text: Int?) {
        if (text == null) {
            binding.titleText.visibility = GONE
        } else {
            binding.titleText.text = context.getString(text)
            binding.titleText.visibility = VISIBLE
        }
    }

    /**
     * String resource overload; only null hides the subtitle.
     */
    fun setSubText(@StringRes subText: Int?) {
        if (subText == null) {
            binding.subtitleText.visibility = GONE
        } else {
            binding.subtitleText.text = context.getString(subText)
            binding.subtitleText.visibility = VISIBLE
        }
    }

    /**
     * The framework calls this after XML inflation; each missing icon is set GONE, texts follow
     * the empty-hides rule, and assigning isEnabled runs the override below so text and icon
     * colors match the flag.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        startIcon?.apply {
            (binding.image as ImageView).setImageDrawable(this)
            (binding.image as ImageView).visibility = VISIBLE
        } ?: run {
            (binding.image as ImageView).visibility = GONE
        }

        endIcon?.apply {
            (binding.extraView as ImageView).setImageDrawable(this)
            (binding.extraView as ImageView).visibility = VISIBLE
        } ?: run {
            (binding.extraView as ImageView).visibility = GONE
        }
        setText(text)
        setSubText(subText)
        isEnabled = enabled
        isClickable = enabled
        post(::requestLayout)
    }

    /**
     * With ButtonType.DELETE, for example, disabling resolves its disabledColor and tints title,
     * subtitle and both icons with it; SRC_IN keeps the icon shapes and swaps their colors.
     */
    override fun setEnabled(enabled: Boolean) {
        @ColorRes val colorRes = if (enabled) type.enabledColor else type.disabledColor
        val textColor = ColorResolver.resolve(context, colorRes)
        val defaultTextColor = ColorStateList.valueOf(textColor)
        setTextColor(defaultTextColor)
        (binding.image as ImageView).imageTintList = defaultTextColor
        (binding.image as ImageView).imageTintMode = PorterDuff.Mode.SRC_IN
        (binding.extraView as ImageView).imageTintList = defaultTextColor
        (binding.extraView as ImageView).imageTintMode = PorterDuff.Mode.SRC_IN

        super.setEnabled(enabled)
    }

    fun setLoader(loading: Boolean) {
        isEnabled = loading
        if (loading) {
            binding.icon.visibility = GONE
            background = DrawableResources.loadDrawable(context, type.background)
        } else {
            binding.icon.visibility = VISIBLE
            background = DrawableResources.loadDrawable(context, type.loadingBackground)
        }
    }

    /**
     * Pressing uses the type's pressedColor and releasing goes back to enabledColor, for the texts
     * and both icons alike.
     */
    override fun setPressed(pressed: Boolean) {
        @ColorRes val colorRes = if (pressed) type.pressedColor else type.enabledColor
        val textColor = ColorResolver.resolve(context, colorRes)
        val defaultTextColor = ColorStateList.valueOf(textColor)
        setTextColor(defaultTextColor)
        (binding.image as ImageView).imageTintList = defaultTextColor
        (binding.image as ImageView).imageTintMode = PorterDuff.Mode.SRC_IN
        (binding.extraView as ImageView).imageTintList = defaultTextColor
        (binding.extraView as ImageView).imageTintMode = PorterDuff.Mode.SRC_IN

        super.setPressed(pressed)
    }

    fun setSize(size: ButtonSize) {
        // Stored for applyStyle too. The title takes the size's text appearance now and keeps its
        // colors, which that appearance would otherwise reset.
        this.size = size
        val titleColors = binding.titleText.textColors
        binding.titleText.setTextAppearance(size.textAppearance)
        binding.titleText.setTextColor(titleColors)
        // Queues a layout pass, since the new text appearance can change the title's measured
        // size.
        post(::requestLayout)
    }

    /**
     * applyStyle reloads the background and text color from the new type and reapplies the title
     * appearance for the current size.
     */
    fun setType(type: ButtonType) {
        this.type = type
        applyStyle()
    }

    companion object {
        /**
         * Default for an absent size or type attribute; it matches no branch, so LARGE and PRIMARY
         * stay.
         */
        private const val UNSET = 0
    }
}
