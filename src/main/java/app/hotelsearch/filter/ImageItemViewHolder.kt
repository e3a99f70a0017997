/*
 * Holds a mode 1 row of BooleanFilterAdapter together with its selection list, loading the checked
 * and unchecked star drawables once when the holder is created so that each bind only swaps
 * references.
 */
package app.hotelsearch.filter

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import app.compat.DrawableResources
import app.ui.binding2.ItemHeaderBinding
import com.ub.onlinetours.R

class ImageItemViewHolder(
    val binding: ItemHeaderBinding,
    var selectedIds: List<String>?
) : RecyclerView.ViewHolder(binding.root) {

    val checkedIcon: Drawable? = DrawableResources.getDrawable(binding.root.context, R.drawable.ic_star_checked_24)

    val uncheckedIcon: Drawable? = DrawableResources.getDrawable(binding.root.context, R.drawable.ic_star_unchecked_24)
}
