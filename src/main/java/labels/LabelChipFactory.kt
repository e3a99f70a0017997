package labels

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.material.chip.Chip

/** The small coloured label chips of hotels and tours (colours as "#RRGGBB", an optional icon URL). */
object LabelChipFactory {
    fun createLabelChip(
        context: Context,
        text: String?,
        backgroundColor: String?,
        textColor: String?,
        iconUrl: String?,
    ): Chip = Chip(context).apply {
        this.text = text
        isClickable = false
        // A colour the app cannot read keeps the chip's default one.
        runCatching { Color.parseColor(backgroundColor) }.getOrNull()?.let { chipBackgroundColor = ColorStateList.valueOf(it) }
        runCatching { Color.parseColor(textColor) }.getOrNull()?.let { setTextColor(it) }
        if (!iconUrl.isNullOrEmpty()) {
            context.imageLoader.enqueue(ImageRequest.Builder(context).data(iconUrl).target { chipIcon = it }.build())
        }
    }

    /**
     * A tag chip of a flight or a tour (colours as "#RRGGBB") with an optional icon after the text;
     * a tap on the chip or its icon runs onClick.
     */
    fun configureChip(
        context: Context,
        text: String?,
        backgroundColor: String?,
        textColor: String?,
        @DrawableRes iconEnd: Int?,
        onClick: (View) -> Unit,
    ): Chip = createLabelChip(context, text, backgroundColor, textColor, null).apply {
        isClickable = true
        setOnClickListener(onClick)
        if (iconEnd != null) {
            closeIcon = ContextCompat.getDrawable(context, iconEnd)
            isCloseIconVisible = true
            setOnCloseIconClickListener(onClick)
        }
    }
}
