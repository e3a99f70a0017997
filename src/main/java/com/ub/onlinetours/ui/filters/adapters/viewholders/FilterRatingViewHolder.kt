/*
 * Shows a rating filter as a row of tabs: one per list entry and a trailing "overall" tab that
 * means no rating. The first bind builds the tabs, and each bind selects the tab that matches
 * data.value with the listener detached. A tab the user selects goes through
 * onTabSelectedListener, which writes data.value, tells the filter listener and restyles the tabs.
 * updateValueString shows the chosen item's subtext in a colour picked by its id. The listener and
 * helpers read the item stored in data, so bind must run before any tab event.
 */
package com.ub.onlinetours.ui.filters.adapters.viewholders

import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem

import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView

import com.google.android.material.tabs.TabLayout
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemServicesBinding
import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import com.ub.onlinetours.ui.hotelsearch.interfaces.IFilterChooseListener
import com.ub.onlinetours.utils.vibrate

class FilterRatingViewHolder(val binding: ItemServicesBinding, val onFilterChooseListener: IFilterChooseListener?) : FilterViewHolder(
    binding.root
) {

    /**
     * Keeps a rebound holder from adding a second set of tabs; once it is set, later binds reuse
     * the tabs built from the first item's list.
     */
    var tabLayoutIsInflated = false
    var data: SearchFiltersItem.RatingListFilterItem? = null

    override fun bind(model: SearchFiltersItem) {
        // The property keeps the item for the listener and helpers, and the local val on the next
        // line points to the same object.
        data = model as SearchFiltersItem.RatingListFilterItem

        val data = model
        with(binding) {
            val cancelButton = cancelButton as TabLayout
            if (!tabLayoutIsInflated) {
                data.params?.list?.forEach {
                    val tab = cancelButton.newTab()
                    val view = LayoutInflater.from(itemView.context).inflate(R.layout.tab_item_custom_view, cancelButton, false)
                    val textView = view.requireViewById<TextView>(R.id.tabText)
                    textView.text = it.name
                    tab.customView = view
                    cancelButton.addTab(tab)

                }
                // Trailing tab for the "overall" option (no rating chosen)
                val tab = cancelButton.newTab()
                val view = LayoutInflater.from(itemView.context).inflate(R.layout.tab_item_custom_view, cancelButton, false)
                val textView = view.requireViewById<TextView>(R.id.tabText)
                textView.text = data.params?.overall?.name
                tab.customView = view
                cancelButton.addTab(tab)
                tabLayoutIsInflated = true
            }

            val selectedIndex = getSelectedIndex()
            cancelButton.removeOnTabSelectedListener(onTabSelectedListener)
            // The old tab's text is reset to Medium by hand, because onTabUnselected is detached
            // at this point.
            cancelButton.getTabAt(cancelButton.selectedTabPosition)?.customView?.findViewById<TextView>(R.id.tabText)?.setTextAppearance(R.style.Medium)
            cancelButton.selectTab(
                cancelButton.getTabAt(
                    selectedIndex
                ),
                true
            )
            // Bold is applied by hand for the same reason, since onTabSelected does not run for
            // this selectTab.
            cancelButton.getTabAt(selectedIndex)?.customView?.findViewById<TextView>(R.id.tabText)?.setTextAppearance(R.style.MediumBold)
            updateValueString()
            // Removed before selectTab and added after it, so the selection set from the value
            // calls no filter callback.
            cancelButton.addOnTabSelectedListener(onTabSelectedListener)
            subtitle.text = data.title
        }
    }

    val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                Log.e("TAB_SELECT", "SELECT")
                binding.cancelButton.context.vibrate()
                // A position past the last list index is the overall tab; e.g. with 4 items, tabs
                // 0 to 3 send an item id and tab 4 removes the filter and clears value.
                val numId: String?
                if(tab.position > (data?.params?.list?.lastIndex?:0)){
                    numId = null
                    onFilterChooseListener?.filterRemoved(data?.key?:"","")
                    data?.value = null

                }else{
                    numId = data?.params?.list?.get(tab.position)?.id
                    onFilterChooseListener?.filterSelected(data?.key?:"",numId, true)
                    data?.value = numId
                }
                // Only the new tab is made bold; the old tab is reset by onTabUnselected.
                tab.customView?.findViewById<TextView>(R.id.tabText)?.setTextAppearance(R.style.MediumBold)
                updateValueString()
            }
        }

        // Reselecting the current tab changes nothing and sends no callback.
        override fun onTabReselected(tab: TabLayout.Tab?) = Unit

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.findViewById<TextView>(R.id.tabText)?.setTextAppearance(R.style.Medium)
        }
    }

    // Index of the tab matching the current value: the trailing "overall" tab when there is no value, -1 when the value is unknown
    fun getSelectedIndex(): Int{
        var selectedIndex = 0
        if(data?.value == null) {
            selectedIndex = data?.params?.list?.size ?: 0
        } else {
            // Counts items until one's id equals value; e.g. ids [a, b, c] with value b give 1.
            data?.params?.list?.let {
                for (item in it) {
                    if (item.id == data?.value)
                        break
                    selectedIndex++
                }
                if(selectedIndex>=it.size)
                    selectedIndex = -1
            }
        }
        return selectedIndex
    }

    /**
     * Puts the subtext of the list item whose id equals value in the title text, or empty text
     * when value is null or no item matches.
     */
    fun updateValueString(){
        (binding.title as TextView).text = data?.value?.let { data?.params?.list?.firstOrNull { it.id == data?.value }?.subtext }?:""
        // The colour is chosen by the matched item's id; ids other than the four listed, or no
        // match, use RatingNone.
        val color = when (data?.params?.list?.firstOrNull { it.id == data?.value }?.id) {
            "6" ->
                R.color.RatingLow
            "7" ->
                R.color.RatingMedium
            "8" ->
                R.color.RatingHigh
            "9" ->
                R.color.RatingTop
            else ->
                R.color.RatingNone
        }
        // getColor is given the context's theme, so the colour resolves against the current theme.
        binding.root.context.let {ctx->
            (binding.title as TextView).setTextColor(ctx.resources.getColor(color,ctx.theme))
        }
    }
}
