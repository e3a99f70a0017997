/*
 * Holds the binding for one history row; the secondary constructor inflates the layout against the
 * parent without attaching it.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.databinding.RvArrivalHistoryItemBinding

class SearchHistoryViewHolder(val binding: RvArrivalHistoryItemBinding) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        RvArrivalHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    )
}
