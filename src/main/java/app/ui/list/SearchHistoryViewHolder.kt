package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding2.RangeFilterBinding

class SearchHistoryViewHolder(val binding: RangeFilterBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * attachToRoot is false because RecyclerView adds the item view itself.
     */
    constructor(parent: ViewGroup) : this(
        RangeFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    )
}
