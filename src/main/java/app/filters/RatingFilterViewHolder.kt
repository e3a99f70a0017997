/*
 * Shows a rating filter as tabs, one per params.list entry plus a trailing overall tab, and marks
 * the tab that matches the chosen value. The tabs are built on the first bind only. Every bind
 * restyles and reselects them with tabListener detached, then refreshes the coloured subtitle and
 * the title.
 */
package app.filters

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import filtering.FilterListener
import app.ui.binding2.MultiViewBinding
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem

class RatingFilterViewHolder(
    val binding: MultiViewBinding,
    val listener: FilterListener?
) : FilterViewHolder(binding.root as LinearLayout) {

    /**
     * Once true, later binds reuse the tabs built from the first item's list.
     */
    var tabsInitialized: Boolean = false;
    var item: SearchFiltersItem.RatingListFilterItem? = null
    val tabListener = RatingTabListener(this)

    /**
     * Tab order is the list entries then the overall tab, so no value maps to list.size: with four
     * entries, a null value selects index 4. A value matching no id gives -1, and a value with no
     * list gives 0.
     */
    fun selectedTabIndex(): Int {
        val value = item?.value
        val list = item?.params?.list

        if (value == null) {
            if (list != null) {
                return list.size
            } else return 0
        }

        list?.let {
            for ((index, item) in list.withIndex()) {
                if (item.id == this.item?.value) return index
            }
            return -1
        }

        return 0
    }

    fun updateSubtitle() {
        // Empty when nothing is chosen, or when the chosen id has no match or no subtext.
        val subtext = if (item?.value == null) {
            ""
        } else {
            item?.params?.list?.find { it.id == item?.value }?.subtext ?: ""
        }

        // Ids "6" to "9" pick their own colour resources; any other id, or no match, uses
        // R.color.error.
        val color =
            when (item?.params?.list?.find { it.id == item?.value }?.id) {
                "6" -> R.color.ratingTowRed
                "7" -> R.color.ratingTowOrange
                "8" -> R.color.ratingTowYellow
                "9" -> R.color.ratingTowGreen
                else -> R.color.error
            }

        binding.progressView.setText(subtext)
        binding.progressView.setTextColor(
            binding.root.context.resources.getColor(
                color,
                binding.root.context.theme
            )
        )
    }

    override fun bind(model: SearchFiltersItem) {
        item = model as SearchFiltersItem.RatingListFilterItem

        if (!tabsInitialized) {
            // Each tab inflates the same item layout and shows the entry's name.
            item?.params?.list?.forEach {
                val tab = binding.footerText.newTab()
                val view = LayoutInflater.from(itemView.context).inflate(
                    R.layout.view_filter_rating_item_layout,
                    binding.footerText,
                    false
                )

                view.findViewById<TextView>(R.id.rating_filter_item_layout_name_id).text = it.name;

                tab.customView = view
                binding.footerText.addTab(tab)
            }

            val tab = binding.footerText.newTab()
            val view = LayoutInflater.from(itemView.context).inflate(
                R.layout.view_filter_rating_item_layout,
                binding.footerText,
                false
            )

            view.findViewById<TextView>(R.id.rating_filter_item_layout_name_id).text =
                item?.params?.overall?.name

            tab.customView = view
            binding.footerText.addTab(tab)
            tabsInitialized = true
        }

        // Detached so the selection made below does not reach tabListener.
        binding.footerText.removeOnTabSelectedListener(tabListener)
        // The previously selected tab is reset to the regular style before the newly selected tab
        // gets the selected style.
        binding.footerText.getTabAt(binding.footerText.selectedTabPosition)?.customView?.findViewById<TextView>(R.id.rating_filter_item_layout_name_id)
            ?.setTextAppearance(R.style.TextViewStyle_Title4)
        binding.footerText.selectTab(binding.footerText.getTabAt(selectedTabIndex()), true)
        binding.footerText.getTabAt(selectedTabIndex())?.customView?.findViewById<TextView>(R.id.rating_filter_item_layout_name_id)
            ?.setTextAppearance(R.style.TextBoldBlackSmall)

        updateSubtitle();

        binding.footerText.addOnTabSelectedListener(tabListener)

        binding.titleText.text = item?.title
    }
}

// The rating row's views as MultiViewBinding.inflateTabbed keeps them: the tabs, the title and the
// chosen rating's subtitle.
private val MultiViewBinding.footerText get() = firstView as TabLayout
private val MultiViewBinding.titleText get() = firstView1
private val MultiViewBinding.progressView get() = secondView1 as TextView
