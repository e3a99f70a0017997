/*
 * Shows filters as tappable chips, styled by selection state and spaced by position. Filters
 * marked isModalDialog show a right arrow and report taps to onClickWithArrow. Other filters
 * toggle, calling filterSelected when unselected and filterRemoved(item, false) when selected.
 * Selection state picks the text colour, background and arrow tint. Position picks the margins:
 * 16dp at the outer edges and 4dp between items.
 */
package app.features.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.compat.ColorResolver
import app.compat.ColorStateResolver
import app.tracking.ViewUtils
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.toursgroup.TourGroupFilterItem

class FilterAdapter(
    private val onClickWithArrow: (
        TourGroupFilterItem
    ) -> Unit,
    private val filterSelected: (
        TourGroupFilterItem
    ) -> Unit,
    private val filterRemoved: (
        TourGroupFilterItem,
        Boolean
    ) -> Unit
) : RecyclerView.Adapter<FilterViewHolder>() {

    /**
     * A public mutable list. The adapter never notifies itself, so callers must call a notify
     * method after changing it.
     */
    val filters = arrayListOf<TourGroupFilterItem>()

    override fun getItemCount(): Int = filters.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) =
        FilterViewHolder(parent)

    override fun onBindViewHolder(
        holder: FilterViewHolder,
        position: Int
    ) {

        val item = filters[position]

        // With a single filter, position 0 is also lastPosition. The 0 branch is checked first, so
        // that filter gets 16dp start and 4dp end.
        val lastPosition = filters.size - 1

        holder.binding.apply {

            // The left icon is hidden for every filter. Only modal filters show the right arrow.
            if (item.isModalDialog) {
                rightIcon.visibility = View.VISIBLE
                leftIcon.visibility = View.GONE
                root.setOnClickListener {
                    onClickWithArrow(item)
                }
            } else {
                rightIcon.visibility = View.GONE
                leftIcon.visibility = View.GONE
                root.setOnClickListener {
                    // The click reads isSelected on the bound item, so it reflects the item's
                    // state when tapped, not when bound.
                    if (item.isSelected) {
                        filterRemoved(item, false)
                    } else {
                        filterSelected(item)
                    }
                }
            }

            if (item.isSelected) {
                nameFilter.setTextColor(
                    ColorResolver.getColor(root.context, R.color.accentColor)
                )

                root.setBackgroundResource(
                    R.drawable.bg_selected
                )

                // Both states use the same drop-down image and differ only in tint.
                rightIcon.setImageResource(
                    R.drawable.ic_arrow_drop_down_24
                )

                rightIcon.imageTintList = ColorStateResolver.getColorStateList(
                    root.context, R.color.accentColor
                )

            } else {
                nameFilter.setTextColor(
                    ColorResolver.getColor(root.context, R.color.iconSecondaryColor)
                )

                root.setBackgroundResource(
                    R.drawable.bg_unselected
                )

                rightIcon.setImageResource(
                    R.drawable.ic_arrow_drop_down_24
                )

                rightIcon.imageTintList = ColorStateResolver.getColorStateList(
                    root.context, R.color.iconSecondaryColor
                )
            }

            when (position) {
                0 -> ViewUtils.setOffsets(
                    root,
                    start = ViewUtils.dp(16),
                    end = ViewUtils.dp(4)
                )

                lastPosition -> ViewUtils.setOffsets(
                    root,
                    start = ViewUtils.dp(0),
                    end = ViewUtils.dp(16)
                )

                else -> ViewUtils.setOffsets(
                    root,
                    start = ViewUtils.dp(0),
                    end = ViewUtils.dp(4)
                )
            }

            nameFilter.apply {
                // Visibility is forced back to visible on every bind.
                visibility = View.VISIBLE
                text = item.filterName
            }
        }
    }
}
