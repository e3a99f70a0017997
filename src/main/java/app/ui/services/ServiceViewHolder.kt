/*
 * Holds the inflated item text binding and three icon drawables. ServicesAdapter swaps these
 * drawables into the row's icon view when it binds a service item.
 */
package app.ui.services

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.compat.DrawableResources
import com.ub.onlinetours.R
import app.ui.binding2.ItemTextBinding

internal class ServiceViewHolder private constructor(
    val binding: ItemTextBinding,
) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent),
    )

    /**
     * These are loaded once per holder, so a recycled holder reuses them on each rebind instead of
     * loading them again.
     */
    val includedIcon = DrawableResources.getDrawable(binding.root.context, R.drawable.ic_included)
    val excludedIcon = DrawableResources.getDrawable(binding.root.context, R.drawable.ic_excluded)
    val placeholderIcon = DrawableResources.getDrawable(binding.root.context, R.drawable.ic_placeholder)
}
