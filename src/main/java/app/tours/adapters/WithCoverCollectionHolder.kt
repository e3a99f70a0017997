/*
 * Binds one cover-style collection block into its card: title, description, a cover image loaded
 * with Coil, and a price row shown only when the block has a price. Views are looked up once in
 * the constructor, and a missing id throws there. Each bind replaces the click listener with a
 * kind 1 BlockClickListener tied to this holder and its adapter.
 */
package app.tours.adapters

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ui.listeners.BlockClickListener
import coil.load
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.main.tours.models.WithCoverCollectionBlock
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class WithCoverCollectionHolder(
    val adapter: CollectionAdapter,
    view: View
) : BaseBlockViewHolder(view) {

    private val titleView = view.findViewById<TextView>(R.id.select_collection_description)!!
    private val descriptionView = view.findViewById<TextView>(R.id.returns_text_view)!!
    private val ivCover = view.findViewById<ImageView>(R.id.backdrop)!!
    private val clickableArea = view.findViewById<FrameLayout>(R.id.clickable_area)!!
    private val priceView = view.findViewById<TextView>(R.id.sort_group_header)!!
    private val priceBlock = view.findViewById<View>(R.id.view)!!

    /**
     * Holds the block from the latest bind so it stays reachable from the holder.
     */
    var block: WithCoverCollectionBlock? = null

    override fun bind(model: Any) {
        block = model as WithCoverCollectionBlock
        titleView.text = block?.title
        descriptionView.text = block?.description
        // Coil shows the fallback drawable when the image is null and the error drawable when
        // loading fails.
        ivCover.load(block?.image) {
            fallback(R.drawable.night_flight_drawing)
            error(R.drawable.avion)
        }
        block?.price?.let {
            itemView.context.let { context ->
                // Groups thousands with a space, e.g. 12 345
                val symbols = DecimalFormatSymbols().apply {
                    groupingSeparator = ' '
                    decimalSeparator = '.'
                }
                // The absolute value is formatted, so a price of -12345 is shown as 12 345 with no
                // sign.
                priceView.text = context.getString(
                    R.string.payment_rub_value,
                    DecimalFormat("###,###", symbols).format(Math.abs(it))
                )
            }
            // Both branches set visibility because holders are recycled, and an earlier bind may
            // have hidden the price block.
            priceBlock.visibility = View.VISIBLE
        } ?: run {
            priceBlock.visibility = View.GONE
        }
        clickableArea.setOnClickListener(BlockClickListener(1, this, adapter))
    }

}
