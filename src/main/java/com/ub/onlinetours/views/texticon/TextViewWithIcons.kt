/*
 * A text view that draws optional icons at its left and right edges, vertically centred on the
 * first text line. setTextWithIcons sets the text, loads and tints both drawables as squares of
 * iconSize, and widens the horizontal padding so the text clears them. onDraw then paints the
 * icons over the laid-out text. Icon size and padding persist between calls when null is passed.
 */
package com.ub.onlinetours.views.texticon

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.compat.ColorResolver
import app.compat.DrawableResources
import androidx.core.graphics.drawable.DrawableCompat

class TextViewWithIcons(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs, android.R.attr.textViewStyle) {

    private var leftIcon: Drawable? = null
    private var rightIcon: Drawable? = null
    private var iconSize = 0
    private var iconPadding = 0
    private var iconOffsetY = 0


    fun setTextWithIcons(
        textValue: String,
        textColor: Int,
        leftIconRes: Int = 0,
        rightIconRes: Int = 0,
        iconTintColor: Int? = null,
        iconSize: Int? = null,
        iconPadding: Int? = null,
        iconOffsetY: Int = 0
    ) {
        setText(textValue)
        setTextColor(ColorResolver.resolve(context, textColor))

        // A null argument keeps the previous value, which starts at 0. The value must be set
        // before createIcon, which sizes the bounds from it.
        iconSize?.let { this.iconSize = it }
        iconPadding?.let { this.iconPadding = it }
        this.iconOffsetY = iconOffsetY

        // The tint is resolved once and shared by both icons.
        val resolvedTint = iconTintColor?.let { ColorResolver.resolve(context, it) }
        leftIcon = createIcon(leftIconRes, resolvedTint)
        rightIcon = createIcon(rightIconRes, resolvedTint)

        // Space is reserved only for an icon that loaded. For example, iconSize 24 with
        // iconPadding 8 gives 32. Any earlier left or right padding is replaced.
        val leftPadding = leftIcon?.let { this@TextViewWithIcons.iconSize + this@TextViewWithIcons.iconPadding } ?: 0
        val rightPadding = rightIcon?.let { this@TextViewWithIcons.iconSize + this@TextViewWithIcons.iconPadding } ?: 0
        setPadding(leftPadding, paddingTop, rightPadding, paddingBottom)

        invalidate()
    }

    /** The form the feature rows call: the icon at the end, [lineSpacing] as its vertical offset. */
    fun setIconsIf(text: String, textColorRes: Int, endIconRes: Int, endIconTint: Int, endIconSize: Int, iconPadding: Int, lineSpacing: Int) =
        setTextWithIcons(text, textColorRes, rightIconRes = endIconRes, iconTintColor = endIconTint, iconSize = endIconSize, iconPadding = iconPadding, iconOffsetY = lineSpacing)

    /**
     * Resource id 0, or a failed load, gives null, meaning no icon. mutate() keeps the tint from
     * reaching other users of the same drawable.
     */
    fun createIcon(drawableResId: Int, tintColor: Int?): Drawable? {
        if (drawableResId == 0) {
            return null
        }

        val icon = DrawableResources.load(context, drawableResId)
            ?.mutate()
            ?: return null

        if (tintColor != null) {
            DrawableCompat.setTintList(icon, ColorStateList.valueOf(tintColor))
        }

        icon.setBounds(0, 0, iconSize, iconSize)
        return icon
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The layout is null before the first layout pass, and then nothing is drawn beyond the
        // text.
        val textLayout = layout ?: return
        if (textLayout.lineCount == 0) {
            return
        }

        val lineTop = textLayout.getLineTop(0)
        val lineCenter = totalPaddingTop + lineTop + (textLayout.getLineBottom(0) - lineTop) / 2
        // A first line spanning 0 to 40 with iconSize 24 gives iconTop 8, plus the top padding and gravity offset and iconOffsetY.
        val iconTop = lineCenter - iconSize / 2 + iconOffsetY

        leftIcon?.let {
            canvas.save()
            canvas.translate(0f, iconTop.toFloat())
            it.draw(canvas)
            canvas.restore()
        }

        rightIcon?.let {
            canvas.save()
            // The right icon sits flush with the right edge, inside the padding reserved for it,
            // while the left icon stays at x 0.
            canvas.translate((width - iconSize).toFloat(), iconTop.toFloat())
            it.draw(canvas)
            canvas.restore()
        }
    }
}
