package app.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip

/**
 * Small views that the lists build in code.
 */
object UIElementFactory {

    /**
     * A tag of a flight or an offer: a chip with the given colours ("#RRGGBB"), and, when [tagIcon] is
     * given, that icon at its end; a tap runs [clickAction]. A colour that does not parse keeps the
     * chip's default one.
     */
    fun createTagView(
        context: Context,
        text: String?,
        textColor: String?,
        backgroundColor: String?,
        tagIcon: Int?,
        clickAction: View.OnClickListener?,
    ): Chip = Chip(context).apply {
        this.text = text
        runCatching { Color.parseColor(backgroundColor) }.getOrNull()?.let {
            chipBackgroundColor = ColorStateList.valueOf(it)
        }
        runCatching { Color.parseColor(textColor) }.getOrNull()?.let {
            setTextColor(it)
            closeIconTint = ColorStateList.valueOf(it)
        }
        if (tagIcon != null) {
            closeIcon = ContextCompat.getDrawable(context, tagIcon)
            isCloseIconVisible = true
            setOnCloseIconClickListener(clickAction)
        } else {
            isCloseIconVisible = false
        }
        setOnClickListener(clickAction)
    }
}
