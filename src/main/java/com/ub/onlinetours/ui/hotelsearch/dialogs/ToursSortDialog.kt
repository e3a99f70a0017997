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
import extensions.bundleOf

/**
 * Lets the user pick a sort. The choice reaches the parent only through the apply button, under
 * MODEL_REQUEST_KEY.
 */
class ToursSortDialog : BaseBottomSheetFragment(), View.OnClickListener {

    companion object {
        const val MODEL_REQUEST_KEY = "SORT_PARAMS_CHANGED"
    }

    /**
     * Current sort and order, shown by the icons and sent on apply.
     */
    private var selectedSortType by FragmentArgument { args -> args.getString("selected_sort") ?: "popularity" }
    private var selectedOrderType by FragmentArgument { args -> args.getString("selected_order") ?: "desc" }
    private val binding by viewBinding(DialogToursSortBinding::bind)


    private fun updateSortIcons(
        sortType: String?,
        orderType: String?
    ) {
        // "popularity" marks the popular icon whatever the order. "price" with "asc" marks the
        // price-down icon, and any other order marks price-up. Other values leave the icons as
        // they are.
        if (sortType == "popularity") {
            binding.priceDownSortImage.setImageDrawable(
                DrawableResources.getDrawable(
                    binding.priceDownSortImage.context,
                    R.drawable.ic_sort_inactive
                )
            )
            binding.priceUpSortImage.setImageDrawable(
                DrawableResources.getDrawable(
                    binding.priceUpSortImage.context,
                    R.drawable.ic_sort_inactive
                )
            )
            binding.popularSortImage.setImageDrawable(
                DrawableResources.getDrawable(
                    binding.popularSortImage.context,
                    R.drawable.ic_sort_active
                )
            )

        }
        if (sortType == "price") {
            if (orderType == "asc") {
                binding.priceDownSortImage.setImageDrawable(
                    DrawableResources.getDrawable(
                        binding.priceDownSortImage.context,
                        R.drawable.ic_sort_active
                    )
                )
                binding.priceUpSortImage.setImageDrawable(
                    DrawableResources.getDrawable(
                        binding.priceUpSortImage.context,
                        R.drawable.ic_sort_inactive
                    )
                )
                binding.popularSortImage.setImageDrawable(
                    DrawableResources.getDrawable(
                        binding.popularSortImage.context,
                        R.drawable.ic_sort_inactive
                    )
                )
            } else {
                binding.priceDownSortImage.setImageDrawable(
                    DrawableResources.getDrawable(
                        binding.priceDownSortImage.context,
                        R.drawable.ic_sort_inactive
                    )
                )
                binding.priceUpSortImage.setImageDrawable(
                    DrawableResources.getDrawable(
                        binding.priceUpSortImage.context,
                        R.drawable.ic_sort_active
                    )
                )
                binding.popularSortImage.setImageDrawable(
                    DrawableResources.getDrawable(
                        binding.popularSortImage.context,
                        R.drawable.ic_sort_inactive
                    )
                )

            }
        }
    }

    private fun applySort(sortType: String, orderType: String) {
        selectedSortType = sortType
        selectedOrderType = orderType
        updateSortIcons(selectedSortType, selectedOrderType)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.popularSortBtn ->
                applySort("popularity", "desc")
            // The price-up layout maps to "desc" and the price-down layout to "asc", matching the
            // icon rules above.
            R.id.priceUpSortLayout ->
                applySort("price", "desc")
            R.id.priceDownSortLayout ->
                applySort("price", "asc")
            R.id.applyBtn -> {
                val bundle = bundleOf()
                // The parent reads the choice under the keys "selected_sort" and "selected_order".
                bundle.putString("selected_sort", selectedSortType)
                bundle.putString("selected_order", selectedOrderType)
                parentFragmentManager.setFragmentResult(
                        MODEL_REQUEST_KEY,
                        bundle
                )
                // Dismisses without throwing even if the state has already been saved.
                dismissAllowingStateLoss()
            }
            // Back closes without sending a result, so the parent keeps its previous sort.
            R.id.backImage -> dismiss()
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
        binding.popularSortBtn.setOnClickListener(this)
        binding.priceUpSortLayout.setOnClickListener(this)
        binding.priceDownSortLayout.setOnClickListener(this)
        binding.applyBtn.setOnClickListener(this)
        binding.backImage.setOnClickListener(this)
        // Marks the icons for the current selection whenever the view is created.
        updateSortIcons(selectedSortType, selectedOrderType)
        setupHandler(binding.constraintLayout3)
    }
}
