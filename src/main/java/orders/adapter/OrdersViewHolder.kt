/*
 * Holds the inflated binding for one order card so that OrdersAdapter can reach its views
 * directly.
 */
package orders.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemOrdersBinding

internal class OrdersViewHolder private constructor(val binding: ItemOrdersBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The layout is inflated against the parent for layout params, with attachToParent false
     * because RecyclerView attaches the view itself.
     */
    constructor(parent: ViewGroup) : this(
        ItemOrdersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

}
