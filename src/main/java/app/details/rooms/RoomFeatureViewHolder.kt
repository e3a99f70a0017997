package app.details.rooms

import androidx.recyclerview.widget.RecyclerView
import app.details.adapters.MultiTypeAdapter
import app.ui.binding2.ImageTextItemBinding

/** A room feature row (icon and name); MultiTypeAdapter binds it from its own items. */
class RoomFeatureViewHolder(val adapter: MultiTypeAdapter, val binding: ImageTextItemBinding) :
    RecyclerView.ViewHolder(binding.root)
