/*
 * Holds a plain arrival row and forwards taps on the whole row to the adapter's itemListener with
 * the item and its position.
 */
package app.search.arrival

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.databinding.RvArrivalItemBinding
import com.ub.onlinetours.ui.searchparams.models.IArrivalItem

class ArrivalViewHolder(
    val adapter: ArrivalAdapter,
    view: View
) : RecyclerView.ViewHolder(view), View.OnClickListener
{
    val binding: RvArrivalItemBinding by viewBinding(RvArrivalItemBinding::bind)
    init
    {
        view.setOnClickListener(this)
    }

    override fun onClick(v: View)
    {
        val p = bindingAdapterPosition
        // A row being removed or not yet laid out has no adapter position, so the tap is dropped
        // instead of reading a wrong item.
        if(p == RecyclerView.NO_POSITION)
            return
        if(adapter.itemListener != null)
            adapter.itemListener!!.onClick(v, adapter.getItem(p) as IArrivalItem, p)
    }
}
