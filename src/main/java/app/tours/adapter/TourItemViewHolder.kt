/*
 * Holds one tour card row together with the callbacks that TourItemClickListener calls:
 * onTourItemClick for kind 0 and onRoomDetailClick for kind 1. The listener's hint action also
 * reads this holder's binding and itemView, and the binding comes from a delegate.
 */
package app.tours.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.briletra.ViewBinderFunction
import com.ub.onlinetours.databinding.RvToursListItemBinding
import com.ub.onlinetours.ui.reviews.dialogs.ReceiverBinding
import delegates.ViewBindingDelegate

class TourItemViewHolder(
    val adapter: TourListAdapter2,
    itemView: View,
    val onTourItemClick: ReceiverBinding,
    val onRoomDetailClick: ReceiverBinding,
    val label: String?
) : RecyclerView.ViewHolder(itemView) {

    val binding: RvToursListItemBinding by ViewBindingDelegate(ViewBinderFunction(1, 8))
}
