/*
 * Shows a list of quick-filter chips from items and forwards taps to the constructor callbacks,
 * passing the row position. Each bind picks a mode from isModalDialog. When it is null or true,
 * taps go to onClickWithArrow. When it is false, the chip toggles itself: the stars callbacks run
 * when filterType equals the holder's starsType and the general ones run otherwise, and a null
 * value means remove while any other value means select. After that, colors and background come
 * from value and the price bounds, and margins come from the position.
 */
package filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.hotelsearch.models.FastFilterModel
import app.compat.ColorResolver
import compat.ColorStateListResolver
import app.ui.binding2.ItemBinding
import extensions.applyMargins
import extensions.dpToPx

/**
 * Every Int passed to a callback is an adapter position, and the select callbacks also get the
 * tapped item.
 */
class FastFilterAdapter(
    val onClickWithArrow: (Int) -> Unit,
    val filterSelected: (FastFilterModel, Int) -> Unit,
    val filterStarsSelected: (FastFilterModel, Int) -> Unit,
    val filterRemoved: (Int) -> Unit,
    val filterStarsRemoved: (FastFilterModel, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * getItemCount and onBindViewHolder read this list directly, and nothing here notifies the
     * adapter, so callers must do that after changing it.
     */
    val items = ArrayList<FastFilterModel>()

    override fun getItemCount(): Int = items.size

    /**
     * This covers adapterPosition, which the tap handlers read at click time instead of using the
     * position captured at bind.
     */
    @Suppress("DEPRECATION")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as FastFilterHolder
        val item = items[position]
        // The count is read once per bind, so the last-item margin check compares against the
        // current list size.
        val size = itemCount
        if (item.isModalDialog == null) {
            if (item.leftIcon != null) {
                vh.binding.leftIcon.setImageResource(item.leftIcon!!)
                // The tint follows the same rule as the text color below: no value gives the
                // ic_button_selected tint, and any value gives white_100.
                val valueLineColor = when (item.value) {
                    null -> ColorStateListResolver.getColorStateList(vh.binding.leftIcon.context, R.color.ic_button_selected)
                    else -> ColorStateListResolver.getColorStateList(vh.binding.leftIcon.context, R.color.white_100)
                }
                vh.binding.leftIcon.imageTintList = valueLineColor
                vh.binding.leftIcon.visibility = View.VISIBLE
                vh.binding.rightIcon.visibility = View.GONE
            } else {
                vh.binding.rightIcon.visibility = View.GONE
                vh.binding.leftIcon.visibility = View.GONE
            }
            // Chips without an isModalDialog flag reuse the arrow callback with the position
            // captured at this bind.
            vh.binding.root.setOnClickListener { onClickWithArrow(position) }
        }
        else if (item.isModalDialog) {
            vh.binding.rightIcon.visibility = View.VISIBLE
            vh.binding.leftIcon.visibility = View.GONE
            vh.binding.root.setOnClickListener { onClickWithArrow(position) }
        } else {
            vh.binding.rightIcon.visibility = View.GONE
            vh.binding.leftIcon.visibility = View.GONE
            vh.binding.root.setOnClickListener {
                // The tapped view gets its new background before the callback runs, so the chip
                // changes look even before any rebind.
                when (item.filterType) {
                    // Only the starsType string is compared here, and every other filterType,
                    // beachLinesType included, takes the general branch.
                    vh.starsType -> {
                        when (item.value) {
                            null -> {
                                it.setBackgroundResource(R.drawable.fast_filter_unselected_bg)
                                vh.binding.rightIcon.setImageResource(R.drawable.ic_arrow_down_16)
                                filterStarsRemoved(item, vh.adapterPosition)
                            }
                            else -> {
                                it.setBackgroundResource(R.drawable.rectangle_bg_pink)
                                vh.binding.rightIcon.setImageResource(R.drawable.ic_arrow_down_16)
                                filterStarsSelected(item, vh.adapterPosition)
                            }
                        }
                    }
                    else -> {
                        when (item.value) {
                            null -> {
                                it.setBackgroundResource(R.drawable.fast_filter_unselected_bg)
                                vh.binding.rightIcon.setImageResource(R.drawable.ic_arrow_down_16)
                                filterRemoved(vh.adapterPosition)
                            }
                            else -> {
                                it.setBackgroundResource(R.drawable.rectangle_bg_pink)
                                vh.binding.rightIcon.setImageResource(R.drawable.ic_arrow_down_16)
                                filterSelected(item, vh.adapterPosition)
                            }
                        }
                    }
                }
            }
        }


        when {
            // The unselected look needs value to be null and at least one price bound to be
            // missing. For example, value null with fromPrice 100 and toPrice 500 gets the pink
            // selected look.
            item.value == null && (item.toPrice == null || item.fromPrice == null) -> {
                vh.binding.nameFilter.setTextColor(
                    ColorResolver.getColor(
                        vh.binding.root.context,
                        R.color.ic_button_selected
                    )
                )
                vh.binding.root.setBackgroundResource(R.drawable.fast_filter_unselected_bg)
                vh.binding.rightIcon.setImageResource(R.drawable.ic_arrow_down_16)
                vh.binding.rightIcon.imageTintList =
                    ColorStateListResolver.getColorStateList(vh.binding.root.context, R.color.ic_button_selected)
            }
            else -> {
                vh.binding.nameFilter.setTextColor(
                    ColorResolver.getColor(
                        vh.binding.root.context,
                        R.color.white_100
                    )
                )
                vh.binding.root.setBackgroundResource(R.drawable.rectangle_bg_pink)
                vh.binding.rightIcon.setImageResource(R.drawable.ic_arrow_down_16)
                vh.binding.rightIcon.imageTintList =
                    ColorStateListResolver.getColorStateList(vh.binding.root.context, R.color.white_100)
            }
        }

        // only the horizontal margins are set, top and bottom keep their defaults
        when (position) {
            // Branches are tried in order, so a one-item list takes the first-item margins, 16dp
            // left and 4dp right. Otherwise the last item gets 16dp on the right and middle items
            // get 4dp.
            0 -> vh.binding.root.applyMargins(left = dpToPx(16), right = dpToPx(4))
            size - 1 -> vh.binding.root.applyMargins(left = dpToPx(0), right = dpToPx(16))
            else -> vh.binding.root.applyMargins(left = dpToPx(0), right = dpToPx(4))
        }

        // The text is assigned even when title is null, so a recycled view does not keep the
        // previous chip's title.
        if(item.title == null) vh.binding.nameFilter.visibility = View.GONE else vh.binding.nameFilter.visibility = View.VISIBLE

        vh.binding.nameFilter.text = item.title
    }

    /**
     * The view is inflated without attaching, because RecyclerView attaches item views itself.
     * onBindViewHolder relies on every holder being a FastFilterHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.fast_filter_item,
                parent,
                false))

        return FastFilterHolder(binding)
    }

}
