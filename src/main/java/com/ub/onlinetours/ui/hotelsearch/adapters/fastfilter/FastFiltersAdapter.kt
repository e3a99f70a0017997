/*
 * Shows each FastFilterModel in the public fastFilterModel list as one item and sends its clicks
 * to one of five constructor callbacks. The isModalDialog field picks the click behaviour: null or
 * true reports the position to onClickWithArrow, while false toggles the filter on the spot. When
 * it toggles, the keys STARS and BEACH_LINES go to the star callbacks and all other keys go to the
 * plain select and remove callbacks. Separately, the model's value and price fields choose between
 * neutral and brand colours, and the item's position decides its outer margins.
 */
package com.ub.onlinetours.ui.hotelsearch.adapters.fastfilter

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemAlertInfoBinding
import com.ub.onlinetours.ui.hotelsearch.models.FastFilterModel
import com.ub.onlinetours.utils.getDp
import com.ub.onlinetours.utils.updateMargins

class FastFiltersAdapter(
    private val onClickWithArrow: (Int) -> Unit,
    private val filterSelected: (String, Any?) -> Unit,
    private val filterStarsSelected: (String, Any?) -> Unit,
    private val filterRemoved: (String) -> Unit,
    private val filterStarsRemoved: (String, Any?) -> Unit
) : RecyclerView.Adapter<FastFiltersAdapter.FastFiltersViewHolder>() {
    /**
     * Callers fill and change this list directly, and nothing in this adapter calls a notify
     * method, so callers must notify after they change it.
     */
    val fastFilterModel = arrayListOf<FastFilterModel>()

    override fun getItemCount(): Int {
        return fastFilterModel.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FastFiltersViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_fast_filters, parent, false)
        // The inflated item_fast_filters view is bound through ItemAlertInfoBinding.bind; the
        // icon, action and title views below come from that binding.
        val binding = ItemAlertInfoBinding.bind(view)
        return FastFiltersViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FastFiltersViewHolder, position: Int) {
        val model = fastFilterModel[position]
        // The size is needed to recognise the last item when margins are set below.
        val size = fastFilterModel.size
        val binding = holder.binding
        val onclickWithArrow = onClickWithArrow
        val onFilterSelected = filterSelected
        val onFilterStarsSelected = filterStarsSelected
        val onFilterRemoved = filterRemoved
        val onFilterStarsRemoved = filterStarsRemoved
        // The position is captured at bind time, and the click lambdas report this value until the
        // item is bound again.
        val i = position

        // A three-way branch on the nullable flag: true shows the arrow icon, false hides both
        // icons and toggles on click, and null shows the optional left icon.
        if (model.isModalDialog != null) {
            if (model.isModalDialog == true) {
                binding.apply {
                    icon.visibility = VISIBLE
                    action.visibility = GONE
                    rootView.setOnClickListener {
                        onclickWithArrow.invoke(i) //Выбираем этот фильтр
                    }
                }
            } else {
                binding.apply {
                    icon.visibility = GONE
                    action.visibility = GONE
                    rootView.setOnClickListener {
                        // An item whose param is null does nothing when clicked in this mode.
                        if (model.param != null) {
                            // A null value means not selected, so a click selects with param;
                            // otherwise it removes. For example, key "stars", value null and param
                            // 5 calls onFilterStarsSelected("stars", 5). Star and beach-line
                            // removal also passes param, but plain removal passes only the key.
                            if (model.key != holder.STARS && model.key != holder.BEACH_LINES) {
                                if (model.value == null) {
                                    onFilterSelected.invoke(model.key, model.param)
                                } else onFilterRemoved.invoke(model.key)
                            } else if (model.value == null) {
                                onFilterStarsSelected.invoke(model.key, model.param)
                            } else onFilterStarsRemoved.invoke(model.key, model.param)
                        }
                    }
                }
            }
        } else {
            binding.apply {
                val leftIcon = model.leftIcon
                // With no left icon both image views are hidden and only the title shows.
                if (leftIcon != null) {
                    action.setImageResource(leftIcon)
                    // The tint turns white once value is set, matching the white text on the brand
                    // background chosen below.
                    action.imageTintList = if (model.value == null)
                        ContextCompat.getColorStateList(action.context, R.color.TextPrimary)
                    else
                        ContextCompat.getColorStateList(action.context, R.color.TextWhite)
                    action.visibility = VISIBLE
                    icon.visibility = GONE
                } else {
                    icon.visibility = GONE
                    action.visibility = GONE
                }
                rootView.setOnClickListener {
                    onclickWithArrow.invoke(i) //Выбираем этот фильтр
                }
            }
        }

        // An item counts as inactive only when value is null and at least one price bound is
        // missing. For example, value null with fromPrice 100 and toPrice null stays neutral,
        // while value null with both prices set turns brand.
        if (model.value == null && (model.fromPrice == null || model.toPrice == null)) {
            binding.apply {
                title.setTextColor(ContextCompat.getColor(rootView.context, R.color.TextPrimary))
                rootView.setBackgroundResource(R.drawable.bg_rounded_neutral_12dp)
                icon.setImageResource(R.drawable.ic_arrow_down)
                icon.imageTintList = ContextCompat
                    .getColorStateList(rootView.context, R.color.TextPrimary)
            }
        } else {
            binding.apply {
                title.setTextColor(ContextCompat.getColor(rootView.context, R.color.TextWhite))
                rootView.setBackgroundResource(R.drawable.bg_rounded_brand_12dp)
                icon.setImageResource(R.drawable.ic_arrow_down)
                icon.imageTintList = ContextCompat
                    .getColorStateList(rootView.context, R.color.TextWhite)
            }
        }


        // Position 0 is checked first, so a list with a single item gets the first-item margins of
        // 16 and 4, not the last-item ones.
        when (position) {
            0 -> {
                binding.rootView.updateMargins(
                    left = 16.getDp(),
                    right = 4.getDp()
                )
            }
            size - 1 -> {
                binding.rootView.updateMargins(
                    left = 0.getDp(),
                    right = 16.getDp()
                )
            }
            else -> {
                binding.rootView.updateMargins(
                    left = 0.getDp(),
                    right = 4.getDp()
                )
            }
        }

        // A null title hides the view; the text is still assigned, which clears it.
        when (model.title) {
            null -> {
                binding.title.visibility = GONE
            }
            else -> {
                binding.title.visibility = VISIBLE
            }
        }
        binding.title.text = model.title
    }

    class FastFiltersViewHolder(val binding: ItemAlertInfoBinding) :
        RecyclerView.ViewHolder(binding.rootView) {

        /**
         * Compared with model.key in the click handler of the non-modal branch to route those two
         * keys to the star callbacks; each holder instance carries its own copy.
         */
        val STARS = "stars"
        val BEACH_LINES = "beach_lines"

    }


}
