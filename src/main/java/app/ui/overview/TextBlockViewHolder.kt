/*
 * Renders a single TextBlock into one TextView, mapping the optional style to a colour resource
 * and the optional size to a text size. Without them it uses ink900 and 14, the same defaults as
 * the divided block.
 */
package app.ui.overview

import android.view.View
import android.widget.TextView
import app.compat.ColorResolver
import com.ub.onlinetours.R
import com.ub.onlinetours.utils.TextColorType
import com.ub.onlinetours.utils.TextSizeType
import com.ub.onlinetours.di.services.api.models.response.TextBlock

class TextBlockViewHolder(itemView: View) : ContentViewHolder(itemView) {
    private val textView = itemView.findViewById<TextView>(R.id.text_item_subtitle)!!
    override fun bind(model: Any) {
        model as TextBlock
        val text = model.text
        textView.text = text
        val color = model.style?.let { TextColorType.getColorByType(it) } ?: R.color.ink900
        textView.setTextColor(ColorResolver.resolve(textView.context, color))
        val size = model.size?.let { TextSizeType.getSizeByType(it) } ?: 14F
        textView.textSize = size
    }
}
