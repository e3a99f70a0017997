/*
 * Wraps an inflated CardBinding root as a RecyclerView row with no bound data; the secondary
 * constructor inflates it from the parent without attaching, because RecyclerView adds the view.
 */
package app.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CardBinding

class PlaceholderViewHolder(binding: CardBinding) : RecyclerView.ViewHolder(binding.root) {

    constructor(
        parent: ViewGroup,
    ) : this(CardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
