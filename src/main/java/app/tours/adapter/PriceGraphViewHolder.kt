/*
 * Holds one price-graph cell. Its ItemPriceGraphBinding comes from a delegate, so the holder
 * itself stores only the item view, which TourListAdapter inflates and binds.
 */
package app.tours.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.briletra.ViewBinderFunction
import com.ub.onlinetours.databinding.ItemPriceGraphBinding
import delegates.ViewBindingDelegate

class PriceGraphViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val binding: ItemPriceGraphBinding by ViewBindingDelegate(ViewBinderFunction(1, 6))

}
