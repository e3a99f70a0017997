/*
 * A bottom sheet that lets the user pick one of three review orderings and passes the pick back to
 * its host. Each option button stores a fixed sort-field and order pair through applySortAndOrder,
 * which redraws the radio-style icons. Nothing leaves the dialog until Apply, which packs the
 * stored pair into a Bundle and passes it to parentFragmentManager.k0 with
 * REVIEWS_SORT_PARAMS_CHANGED before dismissing. Cancel closes without sending anything. The
 * starting pair comes from the arg delegates and is drawn once in onViewCreated.
 */
package com.ub.onlinetours.ui.reviews.dialogs

import app.account.BaseBottomSheetFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogReviewsSortBinding

class ReviewsSortDialog : BaseBottomSheetFragment(), View.OnClickListener {

    private val binding by viewBinding(DialogReviewsSortBinding::bind)
    /**
     * These two fields hold the pending choice: they start from the arg delegates and each option
     * tap overwrites both together.
     */
    private var selectedSortType by arg<String>()
    private var selectedOrderType by arg<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_reviews_sort, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            btnHighToLowRating.setOnClickListener(this@ReviewsSortDialog)
            btnLowToHighRating.setOnClickListener(this@ReviewsSortDialog)
            btnBySatys.setOnClickListener(this@ReviewsSortDialog)
            btnCancel.setOnClickListener(this@ReviewsSortDialog)
            btnApply.setOnClickListener(this@ReviewsSortDialog)
        }
        // This marks the option that matches the starting pair. If the sort type is null or
        // unrecognised, no icon is touched and the layout's own drawables stay.
        updateSortIcons(selectedSortType, selectedOrderType)
        setupHandler(view = binding.constraintLayout3)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_high_to_low_rating -> applySortAndOrder("rating", "desc")
            R.id.btn_low_to_high_rating -> applySortAndOrder("rating", "asc")
            R.id.btn_by_satys -> applySortAndOrder("visit_date", "desc")
            // Apply sends whatever pair is stored now, which is still the starting pair if no
            // option was tapped.
            R.id.btn_apply -> {
                val bundle = Bundle()
                bundle.putString("selected_sort", selectedSortType)
                bundle.putString("selected_order", selectedOrderType)
                // Hand the chosen sort over to the parent fragment
                parentFragmentManager.k0(bundle, REVIEWS_SORT_PARAMS_CHANGED)
                // dismissAllowingStateLoss lets the dismissal commit even if the host's state has
                // already been saved.
                dismissAllowingStateLoss()
            }
            // Tapped options are discarded here, because the changed fields are only sent by
            // Apply.
            R.id.btn_cancel -> dismiss()
        }
    }

    private fun applySortAndOrder(sortType: String, sortOrder: String) {
        selectedSortType = sortType
        selectedOrderType = sortOrder
        updateSortIcons(selectedSortType, selectedOrderType)
    }

    /**
     * One option gets the round drawable and the other two get circle. For visit_date, btnBySatys'
     * icon is round whatever the order. For rating, only desc marks high-to-low, and any other
     * order, including null, marks low-to-high. For example, rating/asc leaves ivBySatys and
     * ivHighToLowRating as circle and sets ivLowToHighRating to round. Any other sort type changes
     * nothing.
     */
    private fun updateSortIcons(sortType: String?, sortOrder: String?) {
        if (sortType == "visit_date") {
            binding.ivBySatys.setImageDrawable(
                ContextCompat.getDrawable(binding.ivBySatys.context, R.drawable.round)
            )
            binding.ivHighToLowRating.setImageDrawable(
                ContextCompat.getDrawable(binding.ivHighToLowRating.context, R.drawable.circle)
            )
            binding.ivLowToHighRating.setImageDrawable(
                ContextCompat.getDrawable(binding.ivLowToHighRating.context, R.drawable.circle)
            )
        }
        if (sortType == "rating") {
            if (sortOrder == "desc") {
                binding.ivBySatys.setImageDrawable(
                    ContextCompat.getDrawable(binding.ivBySatys.context, R.drawable.circle)
                )
                binding.ivHighToLowRating.setImageDrawable(
                    ContextCompat.getDrawable(binding.ivHighToLowRating.context, R.drawable.round)
                )
                binding.ivLowToHighRating.setImageDrawable(
                    ContextCompat.getDrawable(binding.ivLowToHighRating.context, R.drawable.circle)
                )
            } else {
                binding.ivBySatys.setImageDrawable(
                    ContextCompat.getDrawable(binding.ivBySatys.context, R.drawable.circle)
                )
                binding.ivHighToLowRating.setImageDrawable(
                    ContextCompat.getDrawable(binding.ivHighToLowRating.context, R.drawable.circle)
                )
                binding.ivLowToHighRating.setImageDrawable(
                    ContextCompat.getDrawable(binding.ivLowToHighRating.context, R.drawable.round)
                )
            }
        }
    }

    companion object {
        /**
         * The listener on the parent's fragment manager must register with this same string to
         * receive the sort bundle.
         */
        const val REVIEWS_SORT_PARAMS_CHANGED = "REVIEWS_SORT_PARAMS_CHANGED"
    }
}
