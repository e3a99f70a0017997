/*
 * Holds a checkable text row together with the shared selection list, and loads the round checked
 * and unchecked drawables once per holder so that mode 0 binding in BooleanFilterAdapter can swap
 * them as backgrounds.
 */
package app.hotelsearch.filter

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import app.compat.DrawableResources
import app.ui.binding2.LabelBinding
import com.ub.onlinetours.R

class CheckableItemViewHolder(
    val binding: LabelBinding,
    var selectedIds: List<String>?
) : RecyclerView.ViewHolder(binding.root) {

    val checkedIcon: Drawable? = DrawableResources.getDrawable(binding.root.context, R.drawable.ic_round_checked_24)

    val uncheckedIcon: Drawable? = DrawableResources.getDrawable(binding.root.context, R.drawable.ic_round_unchecked_24)
}
