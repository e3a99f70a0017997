/*
 * ViewHolder for item_binding. The public constructor inflates the layout into the parent without
 * attaching it and binds it. The private one keeps the resulting binding.
 */
package app.features.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import app.ui.binding2.ItemBinding

class FilterViewHolder private constructor(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root) {
    constructor(
        parent: ViewGroup
    ) : this(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_binding, parent, false
        ).run {
            ItemBinding.bind(
                this
            )
        }
    )
}
