/*
 * Shows a list of BooleanItem values as tappable chips. Each chip's look depends on whether the
 * item's id is in the shared currentSelected list. The adapter hands the same list reference and
 * the callback to each holder. On bind, the holder reads membership to pick the background, text
 * colour and text style. A tap reports the index, the id and the opposite of the current
 * membership, and the adapter never writes to the list itself.
 */
package com.ub.onlinetours.ui.filters.adapters

import com.ub.onlinetours.di.services.api.models.response.BooleanItem

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemTransferBinding
import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import androidx.viewbinding.ViewBindings

/**
 * Renders each item as a toggle chip. Every item must be a BooleanItem, or
 * the cast on bind throws. currentSelected is only read here, so the caller must update it and
 * rebind for a chip to change.
 */
class MultipleBooleanChipsFilterAdapter(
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
        // The view is inflated with attachToRoot false because RecyclerView attaches holders
        // itself; the cast then requires the layout root to be a LinearLayout, or it throws
        // ClassCastException.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_filter_chip_list_item, parent, false)
        val layout = view as LinearLayout
        // A missing title child fails here, when the holder is created, with the resource name in
        // the message, rather than later during bind.
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title))
        // 4 selects the chip list item variant of the shared binding class
        val binding = ItemTransferBinding(layout, title, 4)
        // Each holder keeps the same currentSelected reference as the adapter, so edits the caller
        // makes to that list are seen on the next bind.
        return BooleanChipsFilterItemViewHolder(binding, currentSelected)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder as BooleanChipsFilterItemViewHolder
        holder.bind(items[position], position, onCheckedChange)
    }

    class BooleanChipsFilterItemViewHolder(
        private val binding: ItemTransferBinding,
        private var currentSelected: MutableList<String>?,
    ) : RecyclerView.ViewHolder(binding.rootView) {

        /**
         * Both backgrounds are loaded once per holder and reused on every rebind.
         */
        private val onDrawable = ContextCompat.getDrawable(binding.rootView.context, R.drawable.bg_rounded_brand_12dp)
        private val offDrawable = ContextCompat.getDrawable(binding.rootView.context, R.drawable.bg_rounded_neutral_12dp)

        fun bind(
            item: BooleanItem,
            position: Int,
            onCheckedChange: (index: Int, itemId: String, checked: Boolean) -> Unit
        ) {
            // position is captured at bind time, so the index sent back is the position from the
            // last bind, not one recomputed at click time.
            val onCheckedChangeListener: (itemId: String, checked: Boolean) -> Unit = { itemId, checked ->
                onCheckedChange(position, itemId, checked)
            }

            with(binding) {
                tags.text = item.name
                // Membership is tested with the list's contains; a null list counts as not
                // selected, giving the neutral look.
                val currentDrawable = if (currentSelected?.contains(item.id) == true) onDrawable else offDrawable
                rootView.background = currentDrawable
                tags.setTextColor(
                    rootView.context.resources.getColor(
                        if (currentSelected?.contains(item.id) == true) R.color.TextWhite else R.color.TextSecondary,
                        rootView.context.theme
                    )
                )
                tags.setTextAppearance(if (currentSelected?.contains(item.id) == true) R.style.MediumBold else R.style.Medium)
            }
            itemView.setOnClickListener {
                // The new state is the inverse of current membership: with currentSelected =
                // ["a"], tapping item "a" sends (position, "a", false) and tapping "b" sends
                // (position, "b", true); a null list always sends true.
                onCheckedChangeListener(item.id, currentSelected?.contains(item.id) != true)
            }
        }
    }
}
