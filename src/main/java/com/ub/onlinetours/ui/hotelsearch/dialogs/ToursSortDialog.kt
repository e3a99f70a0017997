/*
 * A bottom sheet for choosing how tours are sorted: by popularity descending, by price descending
 * or by price ascending. The chosen sort and order live in two FragmentArgument-backed properties
 * whose initial values fall back to "popularity" and "desc". Each option click stores a new pair
 * and redraws the three check icons, so exactly one shows as active for these pairs. Apply
 * publishes both strings under MODEL_REQUEST_KEY with the same keys the arguments use, then
 * dismisses; close dismisses without publishing a result.
 */
package com.ub.onlinetours.ui.hotelsearch.dialogs

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.BaseBottomSheetFragment
import com.ub.onlinetours.utils.FragmentArgument
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogToursSortBinding
import app.compat.DrawableResources
import androidx.core.os.bundleOf

class ToursSortDialog : BaseBottomSheetFragment(), View.OnClickListener {

    companion object {
        const val MODEL_REQUEST_KEY = "SORT_PARAMS_CHANGED"
    }

    /**
     * The initial value comes from the "selected_sort" argument, or "popularity" when it is
     * absent.
     */
    private var selectedSortType by FragmentArgument { args -> args.getString("selected_sort") ?: "popularity" }
    /**
     * The initial value comes from the "selected_order" argument, or "desc" when it is absent.
     */
    private var selectedOrderType by FragmentArgument { args -> args.getString("selected_order") ?: "desc" }
    private val binding by viewBinding(DialogToursSortBinding::bind)


    /**
     * Popularity ignores the order; price with "asc" marks cheap, and any other order, null
     * included, marks expensive. For example, ("price", "desc") activates only the expensive icon,
     * while a sort type other than these two leaves all icons unchanged.
     */
    private fun updateSortIcons(
        sortType: String?,
        orderType: String?
    ) {
        if (sortType == "popularity") {
            binding.ivToursSortCheapCheck.setImageDrawable(
                DrawableResources.getDrawable(
                    binding.ivToursSortCheapCheck.context,
                    R.drawable.ic_sort_inactive
                )
            )
            binding.ivToursSortExpensiveCheck.setImageDrawable(
                DrawableResources.getDrawable(
                    binding.ivToursSortExpensiveCheck.context,
                    R.drawable.ic_sort_inactive
                )
            )
            binding.ivToursSortPopularityCheck.setImageDrawable(
                DrawableResources.getDrawable(
                    binding.ivToursSortPopularityCheck.context,
                    R.drawable.ic_sort_active
                )
            )

        }
        if (sortType == "price") {
            if (orderType == "asc") {
                binding.ivToursSortCheapCheck.setImageDrawable(
                    DrawableResources.getDrawable(
                        binding.ivToursSortCheapCheck.context,
                        R.drawable.ic_sort_active
                    )
                )
                binding.ivToursSortExpensiveCheck.setImageDrawable(
                    DrawableResources.getDrawable(
                        binding.ivToursSortExpensiveCheck.context,
                        R.drawable.ic_sort_inactive
                    )
                )
                binding.ivToursSortPopularityCheck.setImageDrawable(
                    DrawableResources.getDrawable(
                        binding.ivToursSortPopularityCheck.context,
                        R.drawable.ic_sort_inactive
                    )
                )
            } else {
                binding.ivToursSortCheapCheck.setImageDrawable(
                    DrawableResources.getDrawable(
                        binding.ivToursSortCheapCheck.context,
                        R.drawable.ic_sort_inactive
                    )
                )
                binding.ivToursSortExpensiveCheck.setImageDrawable(
                    DrawableResources.getDrawable(
                        binding.ivToursSortExpensiveCheck.context,
                        R.drawable.ic_sort_active
                    )
                )
                binding.ivToursSortPopularityCheck.setImageDrawable(
                    DrawableResources.getDrawable(
                        binding.ivToursSortPopularityCheck.context,
                        R.drawable.ic_sort_inactive
                    )
                )

            }
        }
    }

    /**
     * Stores the pair before redrawing so that a later apply sends exactly what the icons show.
     */
    private fun applySort(sortType: String, orderType: String) {
        selectedSortType = sortType
        selectedOrderType = orderType
        updateSortIcons(selectedSortType, selectedOrderType)
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            R.id.rl_tours_sort_popularity_item ->
                applySort("popularity", "desc")
            R.id.rl_tours_sort_expensive_item ->
                applySort("price", "desc")
            R.id.rl_tours_sort_cheap_item ->
                applySort("price", "asc")
            // For example, after tapping cheap the result bundle holds selected_sort "price" and
            // selected_order "asc".
            R.id.btn_sort_apply -> {
                val bundle = bundleOf()
                bundle.putString("selected_sort", selectedSortType)
                bundle.putString("selected_order", selectedOrderType)
                parentFragmentManager.setFragmentResult(
                        MODEL_REQUEST_KEY,
                        bundle
                )
                // Dismissing with state loss allowed does not throw if the fragment's state has
                // already been saved.
                dismissAllowingStateLoss()
            }
            // Closing sends no result, so the parent keeps its previous sort.
            R.id.closeButton -> dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_tours_sort, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Every row and button shares this listener and is told apart by view id in onClick.
        binding.rlToursSortPopularityItem.setOnClickListener(this)
        binding.rlToursSortExpensiveItem.setOnClickListener(this)
        binding.rlToursSortCheapItem.setOnClickListener(this)
        binding.btnSortApply.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)
        // Draws the icons for the pair read from the arguments before any click.
        updateSortIcons(selectedSortType, selectedOrderType)
        setupHandler(binding.constraintLayout3)
    }
}
