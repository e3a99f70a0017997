/*
 * Holds one child row's views and the colors the adapter uses for its chips and age text, resolved
 * once from the item view's context when the holder is built. child is set on each bind and
 * compared with each chip's age to pick the checked one.
 */
package app.search.arrival

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.compat.resolveColor
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.RvChildTouristItemBinding
import com.ub.onlinetours.ui.searchparams.models.ChildTouristItem

class ChildTouristViewHolder(
    val parentAdapter: ChildTouristAdapter,
    view: View
) : RecyclerView.ViewHolder(view)
{
    val binding: RvChildTouristItemBinding by viewBinding(RvChildTouristItemBinding::bind)
    /**
     * Null until the first bind.
     */
    var child: ChildTouristItem? = null
    val nameView = binding.tvChild
    val ageView = binding.tvAge
    val ageChipGroup = binding.ageChipList
    val removeButton = binding.remove
    val chipCheckedBackground = view.context.resolveColor(R.color.selectedAgeTourist)
    val chipUncheckedBackground = view.context.resolveColor(R.color.BackgroundNeutral50)
    val chipCheckedText = view.context.resolveColor(R.color.white)
    val ageTextColor = view.context.resolveColor(R.color.primary_text)
    val chipUncheckedText = view.context.resolveColor(R.color.appPrimaryTextColor)
    val errorTextColor = view.context.resolveColor(R.color.error)
}
