/*
 * Shows BooleanItem values as checkbox rows with an optional subtitle and an optional hint icon
 * that opens a tooltip. Each holder shares the caller's currentSelected list and draws a checked
 * or unchecked image from membership of the item id. Taps are reported as the index, the id and
 * the inverted membership. Nothing here modifies the list, so the caller must update it and rebind
 * for a checkbox to change.
 */
package com.ub.onlinetours.ui.filters.adapters

import com.ub.onlinetours.di.services.api.models.response.BooleanItem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ViewToolbarBinding
import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import balloon.setToolTip

class MultipleBooleanListFilterAdapter(
    private val currentSelected: MutableList<String>?,
    private val items: List<BooleanItem>,
    private val onCheckedChange: (index: Int, itemId: String, checked: Boolean) -> Unit

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ViewToolbarBinding.inflate(LayoutInflater.from(parent.context), parent)

        return BooleanFilterItemViewHolder(binding, currentSelected)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder as BooleanFilterItemViewHolder
        holder.bind(items[position], position, onCheckedChange)
    }

    class BooleanFilterItemViewHolder(
        private val binding: ViewToolbarBinding,
        private var currentSelected: MutableList<String>?,

        ) : RecyclerView.ViewHolder(binding.rootView) {
        /**
         * Checkbox images are fetched once per holder; bind only swaps between them.
         */
        private val checkboxOnDrawable = ContextCompat.getDrawable(binding.rootView.context, R.drawable.checkbox_on)
        private val checkboxOffDrawable = ContextCompat.getDrawable(binding.rootView.context, R.drawable.checkbox_off)

        fun bind(
            item: BooleanItem,
            position: Int,
            onCheckedChange: (index: Int, itemId: String, checked: Boolean) -> Unit

        ) {
            val onCheckedChangeListener: (itemId: String, checked: Boolean) -> Unit = { itemId, checked ->
                onCheckedChange(position, itemId, checked)
            }

            with(binding) {
                // back is cast to ImageView, so the layout's view with that id must be one or bind
                // throws.
                title.text = item.name
                (back as ImageView).setImageDrawable(
                    if (currentSelected?.contains(item.id) == true) checkboxOnDrawable else checkboxOffDrawable
                )
            }
            itemView.setOnClickListener {
                // checked is true when the id is not yet in currentSelected or the list is null,
                // and false when it is present.
                onCheckedChangeListener(item.id, currentSelected?.contains(item.id) != true)
            }
            with(binding) {
                // Both visibility branches are set on every bind because holders are recycled;
                // without the GONE branch a row could keep a previous item's hint icon.
                if (item.hint == null) rightIcon.visibility = View.GONE
                else {
                    rightIcon.visibility = View.VISIBLE
                    // The tooltip builder is made at bind time, and build is called inside the
                    // click handler, so each tap builds a fresh balloon and shows it below the
                    // icon.
                    val balloon = setToolTip(itemView.context, item.hint)
                    rightIcon.setOnClickListener { balloon.build().showAlignBottom(rightIcon) }
                }

                // A null or empty subtext hides the subtitle line, and any other value is shown as
                // given.
                if (item.subtext.isNullOrEmpty()) subtitle.visibility = View.GONE
                else {
                    subtitle.visibility = View.VISIBLE
                    subtitle.text = item.subtext
                }
            }
        }
    }

}
