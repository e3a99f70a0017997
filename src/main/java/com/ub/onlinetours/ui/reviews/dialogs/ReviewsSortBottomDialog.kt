/*
 * Shows a bottom sheet where the user picks one of three review orderings and sends the choice to
 * the parent fragment. The sort field and direction are held in two delegated properties that can
 * be preset before the sheet opens. Row clicks change them through updateSortValue, which also
 * redraws the three radio icons. Apply puts both strings into a bundle and posts it as the
 * REVIEWS_SORT_PARAMS_CHANGED fragment result before closing. The close button dismisses without
 * posting anything.
 */
package com.ub.onlinetours.ui.reviews.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogReviewsSortBinding
import com.ub.onlinetours.ui.base.BaseBottomSheetDialogFragment
import com.ub.utils.BundleExtractorDelegate

/**
 * One onClick serves all five clickable views, dispatching on the view id.
 */
class ReviewsSortBottomDialog : BaseBottomSheetDialogFragment(), View.OnClickListener {

    private val binding: DialogReviewsSortBinding by viewBinding(DialogReviewsSortBinding::bind)

    /**
     * Both properties default to an empty string. With that value updateCheckBoxesState matches
     * neither branch, so the icons stay as the layout draws them.
     */
    var selectedSortType by BundleExtractorDelegate(key = "selected_sort", defaultValue = "")

    var selectedOrderType by BundleExtractorDelegate(key = "selected_order", defaultValue = "")

    /**
     * Each row maps to a fixed pair of sort field and direction; the rows differ only in those two
     * strings.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.rl_tours_sort_new_item -> {
                updateSortValue("visit_date", "desc")
            }

            R.id.rl_tours_sort_high_rating_item -> {
                updateSortValue("rating", "desc")
            }

            R.id.rl_tours_sort_low_rating_item -> {
                updateSortValue("rating", "asc")
            }

            R.id.btn_sort_apply -> {
                val myBundle = bundleOf()
                myBundle.putString("selected_sort", selectedSortType)
                myBundle.putString("selected_order", selectedOrderType)
                // The result goes to parentFragmentManager, so only a listener registered there
                // under this key receives the bundle. It carries selected_sort and selected_order,
                // the same key names the two properties use.
                parentFragmentManager.setFragmentResult("REVIEWS_SORT_PARAMS_CHANGED", myBundle)
                // dismissAllowingStateLoss lets the sheet close even if the host's state has
                // already been saved.
                this.dismissAllowingStateLoss()
            }

            R.id.closeButton -> {
                dismiss()
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
                             ): View? {
        return inflater.inflate(R.layout.dialog_reviews_sort, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rlToursSortNewItem.setOnClickListener(this)
        binding.rlToursSortHighRatingItem.setOnClickListener(this)
        binding.rlToursSortLowRatingItem.setOnClickListener(this)
        binding.btnSortApply.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)
        // Draws the preset choice before the user touches anything.
        updateCheckBoxesState(selectedSortType, selectedOrderType)
        setupHandler(binding.constraintLayout3)
    }

    /**
     * Turns on one radio icon and turns off the other two. visit_date selects the first row
     * whatever the order. rating with desc selects the high-rating row. rating with any other
     * order, null included, selects the low-rating row. Any other sort type changes no icon.
     */
    private fun updateCheckBoxesState(sortType: String?, orderType: String?) {
        if (sortType == "visit_date") {
            binding.ivToursSortNewCheck.setImageDrawable(
                    ContextCompat.getDrawable(
                            binding.ivToursSortNewCheck.context, R.drawable.radio_on
                                             )
                                                        )

            binding.ivToursSortHighRatingCheck.setImageDrawable(
                    ContextCompat.getDrawable(
                            binding.ivToursSortHighRatingCheck.context, R.drawable.radio_off
                                             )
                                                               )

            binding.ivToursSortLowRatingCheck.setImageDrawable(
                    ContextCompat.getDrawable(
                            binding.ivToursSortLowRatingCheck.context, R.drawable.radio_off
                                             )
                                                              )
        }
        if (sortType == "rating") {
            if (orderType == "desc") {
                binding.ivToursSortNewCheck.setImageDrawable(
                        ContextCompat.getDrawable(
                                binding.ivToursSortNewCheck.context, R.drawable.radio_off
                                                 )
                                                            )

                binding.ivToursSortHighRatingCheck.setImageDrawable(
                        ContextCompat.getDrawable(
                                binding.ivToursSortHighRatingCheck.context, R.drawable.radio_on
                                                 )
                                                                   )

                binding.ivToursSortLowRatingCheck.setImageDrawable(
                        ContextCompat.getDrawable(
                                binding.ivToursSortLowRatingCheck.context, R.drawable.radio_off
                                                 )
                                                                  )
            } else {
                binding.ivToursSortNewCheck.setImageDrawable(
                        ContextCompat.getDrawable(
                                binding.ivToursSortNewCheck.context, R.drawable.radio_off
                                                 )
                                                            )

                binding.ivToursSortHighRatingCheck.setImageDrawable(
                        ContextCompat.getDrawable(
                                binding.ivToursSortHighRatingCheck.context, R.drawable.radio_off
                                                 )
                                                                   )
                binding.ivToursSortLowRatingCheck.setImageDrawable(
                        ContextCompat.getDrawable(
                                binding.ivToursSortLowRatingCheck.context, R.drawable.radio_on
                                                 )
                                                                  )
            }
        }
    }

    /**
     * The values are stored before the redraw, and the redraw reads the stored values, so the
     * icons always match what apply will send.
     */
    private fun updateSortValue(sortType: String, orderType: String) {
        selectedSortType = sortType
        selectedOrderType = orderType
        updateCheckBoxesState(selectedSortType, selectedOrderType)
    }
}
