/*
 * Holds the tour-list header row. Its RvToursListHeaderBinding comes from a delegate, so the
 * holder itself stores only the item view.
 */
package app.tours.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.briletra.ViewBinderFunction
import com.ub.onlinetours.databinding.RvToursListHeaderBinding
import delegates.ViewBindingDelegate

class TourListHeaderViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val binding: RvToursListHeaderBinding by ViewBindingDelegate(ViewBinderFunction(1, 7))
}
