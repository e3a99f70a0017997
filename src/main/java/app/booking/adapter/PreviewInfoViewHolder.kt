package app.booking.adapter

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemPreviewInfoBinding

/** The booking list's first row: the tour's title, its short description and its alerts. */
class PreviewInfoViewHolder(val binding: ItemPreviewInfoBinding) : RecyclerView.ViewHolder(binding.root)
