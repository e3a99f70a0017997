package com.ub.onlinetours.ui.filters.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ViewToolbarBinding
import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import org.jsoup.helper.Validate

/**
 * Same contract as the chips adapter, with a checkbox row per item. Items must be BooleanItem, and
 * currentSelected is only read.
 */
class MultipleBooleanListFilterAdapter(
    private val currentSelected: MutableList<Int>?,
    private val items: MutableList<Any>,
    private val onCheckedChange: (index: Int, itemId: Int, checked: Boolean) -> Unit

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
        holder.bind(items[position] as SearchByIdResponseModel.BooleanItem, position, onCheckedChange)
    }

    class BooleanFilterItemViewHolder(
        private val binding: ViewToolbarBinding,
        private var currentSelected: MutableList<Int>?,

        ) : RecyclerView.ViewHolder(binding.rootView) {
        /**
         * Loaded once per holder and reused on every rebind.
         */
        private val checkboxOnDrawable = ContextCompat.getDrawable(binding.rootView.context, R.drawable.checkbox_on)
        private val checkboxOffDrawable = ContextCompat.getDrawable(binding.rootView.context, R.drawable.checkbox_off)

        fun bind(
            item: SearchByIdResponseModel.BooleanItem,
            position: Int,
            onCheckedChange: (index: Int, itemId: Int, checked: Boolean) -> Unit

        ) {
            val onCheckedChangeListener: (itemId: Int, checked: Boolean) -> Unit = { itemId, checked ->
                onCheckedChange(position, itemId, checked)
            }

            with(binding) {
                title.text = item.name
                (back as ImageView).setImageDrawable(
                    if (currentSelected?.contains(item.id) == true) checkboxOnDrawable else checkboxOffDrawable
                )
            }
            itemView.setOnClickListener {
                // Sends the opposite of the current membership; a null list makes every tap report
                // checked = true.
                onCheckedChangeListener(item.id, currentSelected?.contains(item.id) != true)
            }
            with(binding) {
                // Both branches set visibility on every bind, so a recycled row never keeps the
                // previous item's hint or subtitle.
                if (item.hint == null) rightIcon.visibility = View.GONE
                else {
                    rightIcon.visibility = View.VISIBLE
                    // setToolTip runs once per bind, while build() runs on every tap, each showing
                    // below rightIcon.
                    val balloon = Validate.setToolTip(itemView.context, item.hint)
                    rightIcon.setOnClickListener { balloon.build().showAlignBottom(rightIcon) }
                }

                // An empty subtext is hidden the same as null.
                if (item.subtext.isNullOrEmpty()) subtitle.visibility = View.GONE
                else {
                    subtitle.visibility = View.VISIBLE
                    subtitle.text = item.subtext
                }
            }
        }
    }

}
