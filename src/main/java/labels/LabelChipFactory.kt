package labels

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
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
}
