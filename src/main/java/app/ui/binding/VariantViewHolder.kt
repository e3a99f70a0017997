/*
 * Holds an inflated header row plus checked and unchecked chip drawables, loaded once per holder
 * so binding only swaps between them.
 */
package app.ui.binding

import androidx.recyclerview.widget.RecyclerView
import app.compat.DrawableResources
import com.ub.onlinetours.R
import app.ui.binding2.ItemHeaderBinding

class VariantViewHolder(val binding: ItemHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    val selectedDrawable = DrawableResources.getDrawable(binding.root.context, R.drawable.chip_choice)
    val unselectedDrawable = DrawableResources.getDrawable(binding.root.context, R.drawable.chip_choice_outline)
}
