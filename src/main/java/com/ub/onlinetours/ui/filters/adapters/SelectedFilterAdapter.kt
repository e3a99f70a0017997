/*
 * Shows the currently applied filters as removable chips. Items whose type is "stars" get a
 * star-rating chip, and all others get a text chip. Both kinds are bound by one holder class that
 * branches on classId, which onCreateViewHolder sets from the view type. Tapping the chip body
 * asks the listener's dialog to scroll its filter list to the item's index. Tapping the remove
 * control calls onRemoveChipClick and then signals removal at the holder's position. chipListener
 * is read at tap time, and when it is null the scroll tap does nothing.
 */
package com.ub.onlinetours.ui.filters.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.filters.dialogs.FilterBottomDialog
import com.ub.onlinetours.ui.hotelsearch.interfaces.IChipListener
import com.ub.onlinetours.ui.hotelsearch.models.SelectedFilterModel
import com.ub.onlinetours.utils.base.BaseListAdapter

class SelectedFilterAdapter : BaseListAdapter() {
    /**
     * Set by the owner after construction and read on every tap, so it can be replaced without
     * rebinding.
     */
    internal var chipListener: IChipListener? = null

    /**
     * Layout resource ids double as view type values, so onCreateViewHolder can switch on them
     * directly; every item must be a SelectedFilterModel or the cast throws.
     */
    override fun getItemViewType(position: Int): Int {
        return if ((getItem(position) as SelectedFilterModel).type == "stars") {
            R.layout.rv_filter_chip_stars
        } else {
            R.layout.rv_filter_chip_single
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The stars layout gets classId 0; any other view type inflates the single layout with
            // classId 1.
            R.layout.rv_filter_chip_stars -> StarsChipViewHolder(
                this,
                LayoutInflater.from(parent.context).inflate(R.layout.rv_filter_chip_stars, parent, false),
                0
            )

            else -> StarsChipViewHolder(
                this,
                LayoutInflater.from(parent.context).inflate(R.layout.rv_filter_chip_single, parent, false),
                1
            )
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // getItem must return non-null for the position, or the !! throws.
        with(holder as StarsChipViewHolder) {
            bind(getItem(position)!! as SelectedFilterModel)
        }
    }

    // classId 0 binds a stars chip, any other value a single text chip
    private class StarsChipViewHolder(
        private val adapter: SelectedFilterAdapter,
        itemView: View?,
        private val classId: Int
    ) : RecyclerView.ViewHolder(itemView!!) {

        private lateinit var stars: ImageView
        private lateinit var removeButton: View

        init {
            when (classId) {
                0 -> {
                    // requireViewById throws if the id is missing, so a layout mismatch fails when
                    // the holder is created rather than on bind.
                    stars = itemView!!.requireViewById<ImageView>(R.id.stars)
                    removeButton = itemView.requireViewById<View>(R.id.remove)
                }

                else -> {
                    // In the single layout the title text view is stored in removeButton and the
                    // remove view in stars, so in bind these field names are swapped relative to
                    // their roles.
                    removeButton = itemView!!.requireViewById<View>(R.id.title)
                    stars = itemView.requireViewById<ImageView>(R.id.remove)
                }
            }
        }

        fun bind(item: SelectedFilterModel) {
            when (classId) {
                0 -> {
                    // The value must be a String holding an integer, e.g. "4" gives
                    // ic_rating_stars_4; a non-numeric string throws NumberFormatException, and a
                    // count outside 1 to 5 leaves whatever image the view showed before.
                    val starsCount = (item.value as String).toInt()
                    when (starsCount) {
                        1 -> stars.setImageDrawable(
                            ContextCompat.getDrawable(
                                stars.context,
                                R.drawable.ic_rating_stars_1
                            )
                        )

                        2 -> stars.setImageDrawable(
                            ContextCompat.getDrawable(
                                stars.context,
                                R.drawable.ic_rating_stars_2
                            )
                        )

                        3 -> stars.setImageDrawable(
                            ContextCompat.getDrawable(
                                stars.context,
                                R.drawable.ic_rating_stars_3
                            )
                        )

                        4 -> stars.setImageDrawable(
                            ContextCompat.getDrawable(
                                stars.context,
                                R.drawable.ic_rating_stars_4
                            )
                        )

                        5 -> stars.setImageDrawable(
                            ContextCompat.getDrawable(
                                stars.context,
                                R.drawable.ic_rating_stars_5
                            )
                        )
                    }
                    stars.setOnClickListener {
                        adapter.chipListener?.let {
                            (it as FilterBottomDialog).binding.filterContainer.smoothScrollToPosition(
                                item.index.toInt()
                            )
                        }
                    }
                    removeButton.setOnClickListener {
                        adapter.chipListener?.onRemoveChipClick(item)
                        // The position is read at tap time rather than captured at bind, so it
                        // reflects moves since the last bind.
                        val position = bindingAdapterPosition
                        adapter.notifyItemRemoved(position)
                        // Rebinding from the removed position onward refreshes the later chips,
                        // whose click handlers hold the item they were bound with.
                        adapter.notifyItemRangeChanged(position, adapter.itemCount)
                    }
                }

                else -> {
                    (removeButton as TextView).text = item.title
                    // For text chips the title text view is the tap target that scrolls the dialog
                    // to the filter.
                    removeButton.setOnClickListener {
                        adapter.chipListener?.let {
                            (it as FilterBottomDialog).binding.filterContainer.smoothScrollToPosition(
                                item.index.toInt()
                            )
                        }
                    }
                    // The view stored in stars acts as the remove control for text chips and
                    // follows the same removal steps as the stars chip.
                    stars.setOnClickListener {
                        adapter.chipListener?.onRemoveChipClick(item)
                        val position = bindingAdapterPosition
                        adapter.notifyItemRemoved(position)
                        adapter.notifyItemRangeChanged(position, adapter.itemCount)
                    }
                }
            }
        }
    }
}
