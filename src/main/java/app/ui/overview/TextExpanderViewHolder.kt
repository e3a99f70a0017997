/*
 * Shows a text block either cut or whole, depending on expanded, with a button that appears only
 * for text longer than COLLAPSED_TEXT_LENGTH; the button's click listener receives this holder and
 * the block.
 */
package app.ui.overview

import android.view.View
import android.widget.TextView

import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.TextExpanderBlock
import com.ub.onlinetours.ui.hotelsearch.HotelSearchClickListener
import com.ub.onlinetours.utils.COLLAPSED_TEXT_LENGTH
import textformat.expandableText
import com.ub.onlinetours.views.buttons.ButtonTertiary

class TextExpanderViewHolder(itemView: View) :
    BaseViewHolder(itemView) {
    val textView = itemView.findViewById<TextView>(R.id.text_title_block_title)!!
    val expandButton = itemView.findViewById<ButtonTertiary>(R.id.item_text_expander_button)!!
    /**
     * Kept on the holder and not reset by bind, so a recycled holder keeps the state it had.
     */
    var expanded = true

    override fun bind(model: Any) {
        model as TextExpanderBlock
        val modelText = model.text
        var text = expandableText(modelText.orEmpty(), expanded)
        textView.text = text
        expandButton.apply {
            // Null text counts as length 0, which hides the button.
            visibility = if ((modelText?.length ?: 0) <= COLLAPSED_TEXT_LENGTH) View.GONE else View.VISIBLE
            setText(context.getString(R.string.action_expand))
            setOnClickListener(
                HotelSearchClickListener(13, this@TextExpanderViewHolder, model)
            )
        }
    }
}
