/*
 * Shows one row per star-count option, each with a checkbox image and a run of repeated star
 * drawables, and reports taps as a whole new selection list. onCreateViewHolder builds each row's
 * binding by hand, and bind draws the row from currentSelected. A click computes the toggled list
 * and passes it through onBindViewHolder's callback to onCheckedChange, then the row is redrawn.
 */
package com.ub.onlinetours.ui.filters.adapters

import com.ub.onlinetours.di.services.api.models.response.BooleanItem

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemWidgetHalfBinding
import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import com.ub.onlinetours.utils.common.RepeatDrawableView

/**
 * Every entry in items must be a BooleanItem, because onBindViewHolder
 * casts it and throws ClassCastException otherwise. The same currentSelected list is handed to
 * every holder.
 */
class StarsFilterAdapter(
    val currentSelected: List<String>?,
    val items: List<Any>,
    val onCheckedChange: (List<String>?, position: Int, isSelected: Boolean) -> Unit
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds one row; currentSelected is the list handed in at creation and is only read here,
     * never changed.
     */
    class StarsFilterItemViewHolder(
        val binding: ItemWidgetHalfBinding,
        var currentSelected: List<String>?
    ) : RecyclerView.ViewHolder(binding.root) {
        val checkboxOnDrawable = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.checkbox_on
        )
        val checkboxOffDrawable = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.checkbox_off
        )

        /**
         * The star count comes from model.id, so the id must parse as an Int (for "4", four stars
         * are drawn), and a non-numeric id throws NumberFormatException. The checkbox shows as on
         * only when currentSelected holds exactly this id.
         */
        fun bind(model: BooleanItem, onSelectionChanged: (List<String>?, Boolean) -> Unit) {
            (binding.rightWidget as RepeatDrawableView).repeatTimes = model.id.toInt()
            (binding.leftWidget as ImageView).setImageDrawable(if (currentSelected?.contains(model.id) == true) checkboxOnDrawable else checkboxOffDrawable)

            itemView.setOnClickListener {
                // Reports the selection with this star count toggled, and whether it is now
                // selected.
                val selected = currentSelected.orEmpty()
                // A null currentSelected counts as empty, so the first tap selects: with ["3","4"]
                // selected, tapping "5" reports ["3","4","5"] and true, and tapping "4" reports
                // ["3"] and false.
                val checked = model.id !in selected
                onSelectionChanged(if (checked) selected + model.id else selected - model.id, checked)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_filter_stars_checkbox, parent, false)
        // missingId tracks which lookup is pending, so the exception names the first view that was
        // not found.
        var missingId = R.id.checkbox
        val checkbox = ViewBindings.findChildViewById<ImageView>(view, R.id.checkbox)
        if (checkbox != null) {
            missingId = R.id.rdv_stars2
            val stars = ViewBindings.findChildViewById<RepeatDrawableView>(view, R.id.rdv_stars2)
            if (stars != null) {
                return StarsFilterItemViewHolder(
                            ItemWidgetHalfBinding(view as ConstraintLayout, checkbox, stars, 5),
                            currentSelected
                )
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StarsFilterItemViewHolder).bind(
            items[position] as BooleanItem
        ) { selectedItems: List<String>?, isSelected: Boolean ->
            onCheckedChange(selectedItems, position, isSelected)
            // position is captured at bind time, and the redraw reads currentSelected again, not
            // the list just reported.
            notifyItemChanged(position)
        }
    }
}
