/*
 * Shows a list of child tourists, each with a title, an age label, a remove button and a row of
 * checkable age chips, and reports age choices and removals through ageSelectedListener. Chips are
 * built once per view holder in onCreateViewHolder from ageList, so ageList must be set before
 * holders are created. onBindViewHolder then marks the chip matching the bound child's age by
 * index, which relies on the chips being in the same order as ageList. A chip click reads the
 * holder's current childTouristModel, so it reports the child bound most recently rather than the
 * one bound at creation.
 */
package com.ub.onlinetours.ui.searchparams.fragments.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.chip.Chip
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.RvChildTouristItemBinding
import com.ub.onlinetours.ui.searchparams.fragments.interfaces.OnAgeSelectedListener
import com.ub.onlinetours.ui.searchparams.models.AgeViewModel
import com.ub.onlinetours.ui.searchparams.models.ChildTouristItem
import com.ub.onlinetours.utils.base.BaseListAdapter
import com.ub.onlinetours.utils.dp
import com.ub.onlinetours.utils.updateMargins

class ChildsRVAdapter : BaseListAdapter() {
    /**
     * Each entry is cast to AgeViewModel in both create and bind, so any other type throws
     * ClassCastException.
     */
    var ageList : List<@JvmWildcard Any>? = null
    var ageSelectedListener : OnAgeSelectedListener ?= null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_child_tourist_item, parent, false)
        val childViewHolder = ChildViewHolder(view)
        // Chips are added only when the group is empty, so one holder never gets a second set of
        // chips.
        if (childViewHolder.ageListGroup.childCount == 0) {
            ageList?.forEach { age ->
                val ageData = age as AgeViewModel
                val chip = Chip(childViewHolder.ageListGroup.context, null)
                with(chip) {
                    text = ageData.title
                    isClickable = true
                    isCheckable = true
                    checkedIcon = null
                    // Checked chips use the brand surface colour and unchecked ones the neutral
                    // background; the first state set that matches wins.
                    this.chipBackgroundColor = ColorStateList(
                        arrayOf(
                            intArrayOf(android.R.attr.state_checked),
                            intArrayOf(-android.R.attr.state_checked)
                        ),
                        intArrayOf(
                            childViewHolder.selectedBackgroundChipColor,
                            childViewHolder.backgroundChipColor
                        )
                    )
                    setTextColor(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(android.R.attr.state_checked),
                                intArrayOf(-android.R.attr.state_checked)
                            ),
                            intArrayOf(
                                childViewHolder.inverseColor,
                                childViewHolder.secondaryColor
                            )
                        )
                    )

                    // The holder's model is read when the chip is clicked, not when the listener
                    // is set, so a recycled holder reports its current child; before any bind the
                    // id falls back to 0.
                    this.setOnClickListener {
                        this.isChecked = true
                        ageSelectedListener?.onAgeSelected(childViewHolder.childTouristModel?.id ?: 0, ageData.age)
                        childViewHolder.tvAge.text = ageData.title
                    }
                    // Keeps the Material chip from being padded out to the minimum touch target
                    // size, so the row stays compact.
                    this.setEnsureMinTouchTargetSize(false)
                }
                childViewHolder.ageListGroup.addView(chip)
            }
        }
        return childViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ChildViewHolder
        val item = getItem(position) as ChildTouristItem
        vh.childTouristModel = item
        vh.tvTitle.text = item.title
        vh.tvAge.text = item.ageStr
        vh.tvAge.setTextColor(
            if (item.isError) {
                vh.warningColor
            } else {
                vh.primaryColor
            }
        )
        // Index i of ageList maps to child view i of the group; if ageList grew after holders were
        // created, the index lookup fails for the extra entries.
        ageList?.forEachIndexed { index, age ->
            val ageData = age as AgeViewModel
            (vh.ageListGroup[index] as Chip).isChecked = vh.childTouristModel != null && ageData.age == vh.childTouristModel!!.age
        }
        vh.remove.setOnClickListener {
            // A null age tells the listener to remove this child rather than set an age.
            ageSelectedListener?.onAgeSelected(item.id, null)
        }
        // Only the first row sits flush; e.g. position 0 gives a top margin of 0, position 3 gives
        // 24 converted by dp.
        val paddingStart = if (position == 0) {
            0
        } else {
            24
        }
        vh.binding.root.updateMargins(top = paddingStart.dp)

        // The error text and the warning colour on the age label are driven by the same isError
        // flag.
        vh.binding.textError.visibility = if(item.isError) View.VISIBLE else View.GONE
    }

    inner class ChildViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        val binding by viewBinding(RvChildTouristItemBinding::bind)
        val tvTitle = binding.tvChild
        val tvAge = binding.tvAge
        val ageListGroup = binding.ageChipList
        val remove = binding.remove

        val selectedBackgroundChipColor = ContextCompat.getColor(view.context, R.color.SurfaceBrand)
        val backgroundChipColor = ContextCompat.getColor(view.context, R.color.BackgroundNeutral50)
        val inverseColor = ContextCompat.getColor(view.context, R.color.TextWhite)
        val primaryColor = ContextCompat.getColor(view.context, R.color.TextPrimary)
        val secondaryColor = ContextCompat.getColor(view.context, R.color.TextSecondary)
        val warningColor = ContextCompat.getColor(view.context, R.color.TextWarning)

        /**
         * Set on every bind and read by the chip click listeners built in onCreateViewHolder.
         */
        var childTouristModel : ChildTouristItem ?= null
    }
}
