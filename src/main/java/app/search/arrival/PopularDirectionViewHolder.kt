/*
 * Holds a popular destination row with a name, a visa subtitle, and closed and quarantine icons
 * that the adapter binds. It forwards row taps to the adapter's itemListener with the item and its
 * position.
 */
package app.search.arrival

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.onlinetours.databinding.RvArrivalPopularDirectionItemBinding
import com.ub.onlinetours.ui.searchparams.models.IArrivalItem

class PopularDirectionViewHolder(
    val adapter: ArrivalAdapter,
    view: View
) : RecyclerView.ViewHolder(view), View.OnClickListener
{
    val binding: RvArrivalPopularDirectionItemBinding by viewBinding(RvArrivalPopularDirectionItemBinding::bind)
    val nameView = binding.tvPopularDestinationName
    val subtitleView = binding.tvPopularDestinationSubtitle
    val closedIcon = binding.ivClosed
    val quarantineIcon = binding.ivQuarantine

    init
    {
        view.setOnClickListener(this)
    }

    override fun onClick(v: View)
    {
        val p = bindingAdapterPosition
        // Taps on a row with no adapter position, such as one being removed, are ignored.
        if(p == RecyclerView.NO_POSITION) return
        if(adapter.itemListener != null)
            adapter.itemListener!!.onClick(v, adapter.getItem(p) as IArrivalItem, p)
    }
}
