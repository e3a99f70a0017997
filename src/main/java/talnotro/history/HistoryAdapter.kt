/*
 * Lists GroupTransactionItem groups. Each row shows the group's data text above a nested list
 * whose adapter receives the group's items. onCreateViewHolder inflates the row and binds its
 * views by hand into a RecyclerTextBinding.
 */
package talnotro.history

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.RecyclerTextBinding
import androidx.viewbinding.ViewBindings
import com.ub.onlinetours.di.services.api.models.response.GroupTransactionItem
import views.ViewInflater

class HistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = mutableListOf<GroupTransactionItem>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as HistoryViewHolder
        val item = items[position]
        holder.binding.textView.text = item.data
        // Replacing the nested adapter's contents on each bind keeps a recycled row from showing
        // another group's items.
        holder.adapter.replaceItems(item.items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, "parent", 2131558797, parent, false)
        // missingId follows the lookup in progress, so the thrown message names the text view's
        // ID, or the recycler's ID once the text view has been found.
        var missingId = 2131363460
        val textView = ViewBindings.findChildViewById(view, 2131363460) as TextView?
        if (textView != null) {
            missingId = 2131363557
            val recyclerView = ViewBindings.findChildViewById(view, 2131363557) as RecyclerView?
            if (recyclerView != null) {
                // The root is assumed to be a ConstraintLayout, and any other root type fails this
                // cast.
                val binding = RecyclerTextBinding(view as ConstraintLayout, textView, recyclerView, 1)
                return HistoryViewHolder(binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
