/*
 * Feeds a list of SearchFiltersItem values into a RecyclerView, mapping each item subclass to an
 * integer view type and each view type to a holder built on its own layout. Holders receive the
 * adapter's FilterListener when they are created, and binding hands the item to the holder's bind
 * method. Several layouts are bound by hand, looking up each required child and throwing
 * NullPointerException with the resource name of the first one missing.
 */
package app.hotelsearch.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.filters.BooleanFilterViewHolder
import app.filters.BooleanListFilterViewHolder
import app.filters.FilterViewHolder
import app.filters.MultipleBoolChipsViewHolder
import app.filters.RangeFilterViewHolder
import app.filters.RatingFilterViewHolder
import app.filters.SingleSideRangeViewHolder
import app.filters.StarsListViewHolder
import app.filters.SwitchFilterViewHolder
import app.filters.UnknownFilterViewHolder
import filtering.FilterListener
import app.ui.binding2.ItemHeaderBinding
import app.ui.binding2.ListHeaderBinding
import app.ui.binding2.MultiViewBinding
import app.ui.binding2.RangeFilterBinding
import app.ui.binding2.SimpleCardBinding
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem
import com.ub.onlinetours.views.switches.SwitchView
import ui.common.adapter.BaseItemAdapter

class SearchFiltersAdapter : BaseItemAdapter<SearchFiltersItem>() {

    /**
     * Read only in onCreateViewHolder, so it must be set before rows are created; holders made
     * earlier keep the value they were given.
     */
    var listener: FilterListener? = null

    /**
     * Any item type not listed falls to 0, which onCreateViewHolder sends through its else branch
     * to the placeholder card.
     */
    override fun getItemViewType(pos: Int): Int {
        val item = getItem(pos)
        return when (item) {
            is SearchFiltersItem.RangeFilterItem -> 1
            is SearchFiltersItem.BooleanFilterItem -> 3
            is SearchFiltersItem.MultipleBooleanListFilterItem -> 2
            is SearchFiltersItem.RatingListFilterItem -> 5
            is SearchFiltersItem.StarsListFilterItem -> 4
            is SearchFiltersItem.SingleBooleanListFilterItem -> 8
            is SearchFiltersItem.MultipleBooleanChipsFilterItem -> 9
            is SearchFiltersItem.SingleSideRangeFilterItem -> 10
            else -> 0
        }
    }

    /**
     * Every holder from onCreateViewHolder must be a FilterViewHolder, otherwise this cast throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        (holder as FilterViewHolder).bind(getItem(pos))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> RangeFilterViewHolder(
                RangeFilterBinding.inflate(LayoutInflater.from(parent.context), parent),
                listener,
                false
            )

            // Types 2 and 8 both inflate with ItemHeaderBinding.inflateList but get different
            // holder classes.
            2 -> BooleanListFilterViewHolder(
                ItemHeaderBinding.inflateList(
                    LayoutInflater.from(parent.context),
                    parent
                ), listener, false
            )

            3 -> {
                // Views are looked up one by one; the first missing one is reported
                val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_switch_filter, parent, false)
                var missingId = 2131362150
                val switchView = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362150) as SwitchView?
                if (switchView != null) {
                    missingId = 2131362602
                    val icon = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362602) as ImageView?
                    if (icon != null) {
                        missingId = 2131363378
                        val valueText = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363378) as TextView?
                        if (valueText != null) {
                            missingId = R.id.textView
                            val title = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textView) as TextView?
                            if (title != null) {
                                missingId = 2131363505
                                val container = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363505) as LinearLayout?
                                if (container != null) {
                                    // The root must be a FrameLayout for this cast, and the
                                    // switch, icon, value text and title become the binding's
                                    // views; the container only has to exist.
                                    val binding = RangeFilterBinding(view as FrameLayout, switchView, icon, valueText, title, 9)
                                    return SwitchFilterViewHolder(binding, listener)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_stars_filter_container, parent, false)
                // Here missingId starts at the title id and is switched only when the RecyclerView
                // lookup fails, so the message names whichever of the two was absent; finding both
                // means no throw.
                var missingId = R.id.textView
                val recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362999) as RecyclerView?
                if (recyclerView != null) {
                    val title = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textView) as TextView?
                    if (title != null) {
                        val binding = ListHeaderBinding(view as LinearLayout, recyclerView, title, 2)
                        return StarsListViewHolder(binding, listener)
                    }
                } else {
                    missingId = 2131362999
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            5 -> RatingFilterViewHolder(
                MultiViewBinding.inflateTabbed(LayoutInflater.from(parent.context), parent),
                listener
            )

            8 -> BooleanFilterViewHolder(
                ItemHeaderBinding.inflateList(
                    LayoutInflater.from(parent.context),
                    parent
                ), listener, false
            )

            // Follows the same lookup pattern as type 4 on a different layout, giving a chips
            // holder with a ListHeaderBinding.
            9 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_multiple_bool_chips_filter, parent, false)
                var missingId = R.id.textView
                val recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362999) as RecyclerView?
                if (recyclerView != null) {
                    val title = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textView) as TextView?
                    if (title != null) {
                        val binding = ListHeaderBinding(view as LinearLayout, recyclerView, title, 1)
                        return MultipleBoolChipsViewHolder(binding, listener)
                    }
                } else {
                    missingId = 2131362999
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            10 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_single_side_range_filter, parent, false)
                // The value text, seek bar and title are checked in that order, and the first
                // missing one is named.
                var missingId = 2131363241
                val valueText = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363241) as TextView?
                if (valueText != null) {
                    missingId = 2131363271
                    val seekBar = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363271) as SeekBar?
                    if (seekBar != null) {
                        missingId = R.id.textView
                        val title = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textView) as TextView?
                        if (title != null) {
                            val binding = MultiViewBinding(view as LinearLayout, valueText, seekBar, title, 10)
                            return SingleSideRangeViewHolder(binding, listener)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                // Unknown types get a plain card whose holder receives only the root view and not
                // the listener.
                val view = LayoutInflater.from(parent.context).inflate(2131558795, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val binding = SimpleCardBinding(view as ConstraintLayout, 2)
                // This expression is the value of the when, so it is what the method returns.
                UnknownFilterViewHolder(binding.root)
            }
        }
    }
}
