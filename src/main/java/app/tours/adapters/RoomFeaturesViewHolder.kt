package app.tours.adapters

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ListHeaderBinding

/** A room feature group: its name over the list of its features. */
class RoomFeaturesViewHolder(val adapter: ToursAdapter, val binding: ListHeaderBinding) : RecyclerView.ViewHolder(binding.root)

internal val ListHeaderBinding.titleView get() = toolbar
internal val ListHeaderBinding.listView get() = seat
