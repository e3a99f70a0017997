/*
 * Shows group types as rows with a title and an icon that marks the row whose id equals
 * selectedId. A tap on a row makes that item selected and reports it through onCheckedChange.
 */
package reviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.GroupTypesResponse
import com.ub.onlinetours.ui.hotelsearch.HotelSearchClickListener

class GroupTypeAdapter(
    var selectedId: Int,
    val items: ArrayList<GroupTypesResponse.GroupTypesPayload.GroupTypes>,
    val onCheckedChange: (GroupTypesResponse.GroupTypesPayload.GroupTypes) -> Unit,
) : RecyclerView.Adapter<GroupTypeViewHolder>() {

    override fun onBindViewHolder(holder: GroupTypeViewHolder, position: Int) {
        items[position].apply {
            holder.title.text = name
            // If selectedId matches no item, every row gets the unselected icon.
            when (selectedId) {
                id -> holder.selectedIcon
                else -> holder.unselectedIcon
            }.let {
                holder.icon.setImageDrawable(it)
            }

            // The listener is built with select and this row's item.
            holder.itemView.setOnClickListener(
                HotelSearchClickListener(16, this@GroupTypeAdapter::select, this)
            )
        }
    }

    /** A tap on [item]: it becomes the selected group, the listener hears of it, then the rows show it. */
    fun select(item: GroupTypesResponse.GroupTypesPayload.GroupTypes) {
        selectedId = item.id
        onCheckedChange(item)
        // Every row is rebound, since both the newly selected row and the previously selected one
        // need new icons.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupTypeViewHolder {
        return GroupTypeViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.group_type_item, parent, false)
        )
    }
}
