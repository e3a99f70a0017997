/*
 * Holds a history row and forwards taps on the row and on its remove button to the adapter's
 * itemListener with the item and its position.
 */
package app.search.arrival

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.onlinetours.databinding.RvArrivalHistoryItemBinding
import com.ub.onlinetours.ui.searchparams.models.IArrivalItem

class HistoryViewHolder(
    val adapter: ArrivalAdapter,
    view: View
) : RecyclerView.ViewHolder(view), View.OnClickListener
{
    val binding: RvArrivalHistoryItemBinding by viewBinding(RvArrivalHistoryItemBinding::bind)
    val imageView = binding.imageView8
    val arrivalNameView = binding.tvHistoryArrivalName
    val departureNameView = binding.tvHistoryDepartureName
    val subtitleView = binding.tvPopularDestinationSubtitle

    init
    {
        val removeButton = binding.removeButton
        view.setOnClickListener(this)
        // Both views share one onClick, so the listener can tell a remove tap from a row tap only
        // by the view it receives.
        removeButton.setOnClickListener(this)
    }

    override fun onClick(v: View)
    {
        val p = bindingAdapterPosition
        if(p == RecyclerView.NO_POSITION) return
        if(adapter.itemListener != null)
            adapter.itemListener!!.onClick(v, adapter.getItem(p) as IArrivalItem, p)
    }
}
