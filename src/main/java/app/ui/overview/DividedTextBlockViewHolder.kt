/*
 * Renders a two-part text block into a title and a second line, with the same colour and size on
 * both. A missing style falls back to ink900, and a missing size falls back to 14, which
 * TextView.textSize treats as scaled sp.
 */
package app.ui.overview

import android.view.View
import android.widget.TextView
import app.compat.ColorResolver
import com.ub.onlinetours.R
import com.ub.onlinetours.utils.TextColorType
import com.ub.onlinetours.utils.TextSizeType
import com.ub.onlinetours.di.services.api.models.response.DividedTextBlock

class DividedTextBlockViewHolder(itemView: View) : ContentViewHolder(itemView) {
    private val titleView = itemView.findViewById<TextView>(R.id.text_item_title)!!
    private val subtitleView = itemView.findViewById<TextView>(R.id.text_item_second)!!
    override fun bind(model: Any) {
        model as DividedTextBlock
        val texts = model.blocks
        // When blocks is non-null it needs at least two entries, or get(0) or get(1) throws. When
        // blocks is null, both views are set to empty text.
        titleView.text = texts?.get(0) ?: ""
        subtitleView.text = texts?.let { it[1] } ?: ""
        val color = model.style?.let { TextColorType.getColorByType(it) } ?: R.color.ink900
        titleView.setTextColor(ColorResolver.resolve(titleView.context, color))
        subtitleView.setTextColor(ColorResolver.resolve(subtitleView.context, color))
        val size = model.size?.let { TextSizeType.getSizeByType(it) } ?: 14F
        titleView.textSize = size
        subtitleView.textSize = size
    }
}
