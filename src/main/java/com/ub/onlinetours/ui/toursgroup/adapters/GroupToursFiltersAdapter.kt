/*
 * Shows a row of filter chips from a list that callers fill directly, and turns each tap into one
 * of three callbacks chosen per item. Items flagged isModalDialog show the arrow icon and report
 * taps through onClickWithArrow. The other items act as toggles: they call filterRemoved when
 * already selected and filterSelected with true otherwise. Selection changes only colours, and
 * position decides the outer margins. The adapter never changes its own list or calls notify, so
 * callers change fastFilterModel and notify themselves.
 */
package com.ub.onlinetours.ui.toursgroup.adapters

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.R
import com.ub.onlinetours.ui.toursgroup.TourGroupFilterItem
import com.ub.onlinetours.utils.getDp
import com.ub.onlinetours.utils.updateMargins

class GroupToursFiltersAdapter(
    val onClickWithArrow: (TourGroupFilterItem) -> Unit,
    val filterSelected: (TourGroupFilterItem, View, Boolean) -> Unit,
    val filterRemoved: (TourGroupFilterItem, View) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and changed from outside. getItemCount and onBindViewHolder read it directly, so any
     * change needs a matching notify call before the next layout.
     */
    val fastFilterModel = arrayListOf<TourGroupFilterItem>()

    override fun getItemCount() = fastFilterModel.size

    override fun onCreateViewHolder(parent: ViewGroup, position: Int) = GroupToursFiltersViewHolder(parent)


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        with(holder as GroupToursFiltersViewHolder) {
            val item = fastFilterModel[position]
            val countListSize = fastFilterModel.size
            val onClickWithArrow = onClickWithArrow
            val onClickFilter = filterSelected
            val onClick = filterRemoved

                // Every bind sets visibility and a fresh click listener, because a recycled holder
                // keeps whatever the previous item left on it.
                if (item.isModalDialog) {
                    binding.icon.visibility = View.VISIBLE
                    binding.action.visibility = View.GONE
                    binding.rootView.setOnClickListener {
                        onClickWithArrow(item)
                    }
                } else {
                    binding.icon.visibility = View.GONE
                    binding.action.visibility = View.GONE
                    binding.rootView.setOnClickListener { view ->
                        if (item.isSelected) onClick(item, view)
                        else onClickFilter(item, view, true)
                    }
                }
                if (item.isSelected) {
                    binding.title.setTextColor(ContextCompat.getColor(binding.rootView.context, R.color.TextWhite))
                    binding.rootView.setBackgroundResource(R.drawable.bg_rounded_brand_12dp)
                    binding.icon.setImageResource(R.drawable.ic_arrow_down)
                    binding.icon.imageTintList = (ContextCompat.getColorStateList(binding.rootView.context, R.color.TextWhite))
                } else {
                    binding.title.setTextColor(ContextCompat.getColor(binding.rootView.context, R.color.TextPrimary))
                    binding.rootView.setBackgroundResource(R.drawable.bg_rounded_neutral_100_12dp)
                    binding.icon.setImageResource(R.drawable.ic_arrow_down)
                    binding.icon.imageTintList = (ContextCompat.getColorStateList(binding.rootView.context, R.color.TextPrimary))
                }
                // Branches are tried in order, so in a one-item list position 0 takes the first
                // branch and gets left 16, right 4, never the right 16 of a last item. With three
                // items the left/right values passed through getDp are 16/4, 0/4 and 0/16.
                when (position) {
                    0 -> {
                        binding.rootView.updateMargins(left = 16.getDp(), right = 4.getDp())
                    }
                    countListSize - 1 -> {
                        binding.rootView.updateMargins(left = 0.getDp(), right = 16.getDp())
                    }
                    else -> {
                        binding.rootView.updateMargins(left = 0.getDp(), right = 4.getDp())
                    }
                }

                binding.title.visibility = View.VISIBLE
                binding.title.text = item.name

        }
    }

}
