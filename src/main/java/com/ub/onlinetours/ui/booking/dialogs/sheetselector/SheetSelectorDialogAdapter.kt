/*
 * RecyclerView adapter for the sheet selector that shows each Variant as a toolbar-style row with
 * a checkbox image, checked when its id equals currentValue. A tap, or setVariantList picking a
 * starting variant, updates currentValue and reports the id and name to
 * sheetSelectorDialogListener. The dialog's listener then rebinds the rows.
 */
package com.ub.onlinetours.ui.booking.dialogs.sheetselector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ub.onlinetours.databinding.ViewToolbarBinding
import com.ub.onlinetours.ui.booking.dialogs.passport.model.Variant
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import ui.common.adapter.ItemDiffCallback

class SheetSelectorDialogAdapter : ListAdapter<Variant, SheetSelectorViewHolder>(ItemDiffCallback(0)) {
    var sheetSelectorDialogListener: SheetSelectorDialogListener? = null
    var currentValue: String? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SheetSelectorViewHolder(
            ViewToolbarBinding.inflate(LayoutInflater.from(parent.context), parent)
        )

    override fun onBindViewHolder(holder: SheetSelectorViewHolder, position: Int) {
        val variant = getItem(position)
        // The local copy lets the mutable property be compared as one stable value.
        val currentValue = currentValue
        holder.binding.title.text = variant.name
        holder.binding.rightIcon.visibility = View.GONE
        (holder.binding.back as ImageView).setImageDrawable(
            if (currentValue != null && currentValue == variant.id)
                holder.checkboxOnDrawable
            else
                holder.checkboxOffDrawable
        )

        holder.itemView.setOnClickListener {
            // Setting the field alone redraws nothing; only the listener's rebind updates the
            // check images.
            this.currentValue = variant.id
            sheetSelectorDialogListener?.onCheckedChange(variant.id, variant.name)
        }
    }

    // Selects the variant matching [initial] (or the preselected one), falling back to the first entry.
    fun setVariantList(variantList: ArrayList<Variant>, initial: String?) {
        if (!initial.isNullOrEmpty()) {
            // For ids a, b, c, an initial of b checks b and an unknown initial checks a; an empty
            // list throws from first().
            val variant = variantList.firstOrNull { it.id == initial } ?: variantList.first()
            currentValue = variant.id
            sheetSelectorDialogListener?.onCheckedChange(variant.id, variant.name)
        } else {
            val variant = variantList.firstOrNull { it.preselected } ?: variantList.first()
            currentValue = variant.id
            sheetSelectorDialogListener?.onCheckedChange(variant.id, variant.name)
        }
        // The listener is notified before the list is submitted, so the dialog's selection is set
        // before any row is shown.
        submitList(variantList)
    }
}
