/*
 * Lists the children in a search with their name, age text and a row of age chips, one chip per
 * entry of children. onCreateViewHolder builds the chips once per holder in the order of children.
 * onBindViewHolder checks the chip at the same index whose age equals the child's. So children
 * must be set before holders are created and must keep its length while rows are bound.
 */
package app.search.arrival

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import app.tracking.ViewUtils
import ui.common.adapter.BaseItemAdapter
import app.ui.listeners.FieldClickListener
import app.search.AgeListener
import com.google.android.material.chip.Chip
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.hotelsearch.HotelSearchClickListener
import com.ub.onlinetours.ui.searchparams.models.AgeViewModel
import com.ub.onlinetours.ui.searchparams.models.ChildTouristItem

class ChildTouristAdapter : BaseItemAdapter<RecyclerView.ViewHolder>()
{
    var children: List<AgeViewModel>? = null
    var ageListener: AgeListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        holder as ChildTouristViewHolder
        val tabItem = getItem(position) as ChildTouristItem

        holder.child = tabItem

        val title = tabItem.title
        holder.nameView.text = title

        val ageStr = tabItem.ageStr

        with(holder.ageView)
        {
            // A missing age string shows as empty text, and an item in error shows its age in the
            // error color.
            text = ageStr ?: ""
            val color = when
            {
                tabItem.isError -> holder.errorTextColor
                else -> holder.ageTextColor
            }
            setTextColor(color)
        }

        // The chip at index i stands for children[i]; if children has more entries than the holder
        // has chips, ageChipGroup[index] throws IndexOutOfBoundsException. A null list leaves the
        // checked states from the previous bind.
        holder.parentAdapter.children?.forEachIndexed { index: Int, ageViewModel: AgeViewModel ->
            val chipView = holder.ageChipGroup[index] as Chip
            chipView.isChecked = (holder.child?.age == ageViewModel.age)
        }

        val clickListener = HotelSearchClickListener(20, holder.parentAdapter, tabItem)
        holder.removeButton.setOnClickListener(clickListener)

        // Every row but the first gets a 24dp top margin to space the children apart.
        val topMargin = if (position == 0) ViewUtils.dpToPx(0) else ViewUtils.dpToPx(24)
        ViewUtils.setMargins(holder.binding.root, top = topMargin)

        holder.binding.textError.visibility = if(tabItem.isError) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent : ViewGroup, i : Int) : RecyclerView.ViewHolder
    {
        val holder = ChildTouristViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.rv_child_tourist_item, parent, false));
        val ageChipGroup = holder.ageChipGroup

        // Chips are added only to an empty group; a null children list leaves the group with no
        // chips.
        if(ageChipGroup.childCount == 0)
        {
            children?.forEach {

                val chip = Chip(ageChipGroup.context, null);
                chip.text = it.title

                chip.isClickable = true
                chip.isCheckable = true
                chip.checkedIcon = null
                // The first state matches checked chips and the negated second one matches
                // unchecked chips, so each chip swaps its background and text color as it is
                // checked.
                chip.chipBackgroundColor = ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked)),
                    intArrayOf(holder.chipCheckedBackground, holder.chipUncheckedBackground))

                chip.setTextColor(ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked)),
                    intArrayOf(holder.chipCheckedText, holder.chipUncheckedText)))

                chip.setOnClickListener(FieldClickListener(chip, this, holder, it, 3))


                chip.setEnsureMinTouchTargetSize(false)
                ageChipGroup.addView(chip)
            }
        }

        return holder
    }
}
