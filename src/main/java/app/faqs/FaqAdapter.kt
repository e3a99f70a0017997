/*
 * Shows a mutable list of FAQ models in a RecyclerView, making a FaqItemViewHolder for each row
 * and handing every bound row the same click callback.
 */
package app.faqs

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.ui.main.help.adapter.HelpItem.Faqs.FaqsModel

class FaqAdapter(
    private val onItemClick: (FaqsModel) -> Unit
) : RecyclerView.Adapter<FaqItemViewHolder>() {

    /**
     * Callers change this list directly, and the adapter does not notify itself, so any change
     * needs a notify call after it.
     */
    val items = mutableListOf<FaqsModel>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: FaqItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, onItemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqItemViewHolder {
        return FaqItemViewHolder(parent)
    }
}
