/*
 * Shows a bottom sheet where the user picks one of three tour orderings: popularity, cheapest
 * first or most expensive first. The current sort and order strings come in through the
 * "selected_sort" and "selected_order" arguments. Tapping a row only changes those two properties
 * and redraws the radio icons. Apply posts both values to the parent fragment manager as a
 * fragment result and dismisses the sheet, while close dismisses it without sending anything.
 */
package com.ub.onlinetours.ui.hotelsearch.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import by.kirich1409.viewbindingdelegate.viewBinding

import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogToursSortBinding
import com.ub.onlinetours.ui.base.BaseBottomSheetDialogFragment
import com.ub.utils.BundleExtractorDelegate

class ToursSortBottomDialog: BaseBottomSheetDialogFragment(), View.OnClickListener {
    val binding: DialogToursSortBinding by viewBinding(DialogToursSortBinding::bind)
    private var selectedSortType: String? by BundleExtractorDelegate<ToursSortBottomDialog, String?> {
        it.arguments?.getString("selected_sort")
    }
    private var selectedOrderType: String? by BundleExtractorDelegate<ToursSortBottomDialog, String?> {
        it.arguments?.getString("selected_order")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_tours_sort, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rlToursSortCheapItem.setOnClickListener(this)
        binding.rlToursSortPopularityItem.setOnClickListener(this)
        binding.rlToursSortExpensiveItem.setOnClickListener(this)
        binding.btnSortApply.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)

        // Shows the sort passed in the arguments; a null or unknown sort type leaves every icon as
        // the layout draws it.
        updateCheckBoxesState(selectedSortType, selectedOrderType)

        setupHandler(binding.constraintLayout3)
    }

    /**
     * Maps the pair to one checked row: "popularity" checks popularity whatever the order; "price"
     * with "asc" checks cheap; "price" with any other order, null included, checks expensive (so
     * ("price", null) marks expensive). Any other sort type changes no icon.
     */
    fun updateCheckBoxesState(selectedSortType: String?, selectedOrderType: String?) {
        if (selectedSortType == "popularity") {
            binding.ivToursSortPopularityCheck.setImageDrawable(
                ContextCompat.getDrawable(binding.ivToursSortPopularityCheck.context, R.drawable.radio_on)
            )
            binding.ivToursSortCheapCheck.setImageDrawable(
                ContextCompat.getDrawable(binding.ivToursSortCheapCheck.context, R.drawable.radio_off)
            )
            binding.ivToursSortExpensiveCheck.setImageDrawable(
                ContextCompat.getDrawable(binding.ivToursSortExpensiveCheck.context, R.drawable.radio_off)
            )
        }

        if (selectedSortType == "price") {
            if (selectedOrderType == "asc") {
                binding.ivToursSortPopularityCheck.setImageDrawable(
                    ContextCompat.getDrawable(binding.ivToursSortPopularityCheck.context, R.drawable.radio_off)
                )
                binding.ivToursSortCheapCheck.setImageDrawable(
                    ContextCompat.getDrawable(binding.ivToursSortCheapCheck.context, R.drawable.radio_on)
                )
                binding.ivToursSortExpensiveCheck.setImageDrawable(
                    ContextCompat.getDrawable(binding.ivToursSortExpensiveCheck.context, R.drawable.radio_off)
                )
            } else {
                binding.ivToursSortPopularityCheck.setImageDrawable(
                    ContextCompat.getDrawable(binding.ivToursSortPopularityCheck.context, R.drawable.radio_off)
                )
                binding.ivToursSortCheapCheck.setImageDrawable(
                    ContextCompat.getDrawable(binding.ivToursSortCheapCheck.context, R.drawable.radio_off)
                )
                binding.ivToursSortExpensiveCheck.setImageDrawable(
                    ContextCompat.getDrawable(binding.ivToursSortExpensiveCheck.context, R.drawable.radio_on)
                )
            }
        }
    }

    /**
     * Row taps change only the local selection; the parent sees nothing until apply is pressed.
     */
    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.rl_tours_sort_cheap_item -> {
                updateSortValue("price", "asc")
            }

            R.id.rl_tours_sort_popularity_item -> {
                updateSortValue("popularity", "desc")
            }

            R.id.rl_tours_sort_expensive_item -> {
                updateSortValue("price", "desc")
            }

            R.id.btn_sort_apply -> {
                // Values may be null if no row was tapped and the arguments held none.
                val bundle = bundleOf(
                    "selected_sort" to selectedSortType,
                    "selected_order" to selectedOrderType
                )
                // The receiving fragment must listen on this same key in the parent fragment
                // manager, or the result is never delivered.
                parentFragmentManager.setFragmentResult("SORT_PARAMS_CHANGED", bundle)
                dismissAllowingStateLoss()
            }

            R.id.closeButton -> {
                // Sends no result, so the parent keeps its previous sort even if rows were tapped.
                dismiss()
            }
        }
    }

    /**
     * Both fields are assigned before the redraw, so the icons and the values later sent on apply
     * stay in step.
     */
    fun updateSortValue(sortType: String, orderType: String) {
        selectedSortType = sortType
        selectedOrderType = orderType
        updateCheckBoxesState(selectedSortType, selectedOrderType)
    }
}
