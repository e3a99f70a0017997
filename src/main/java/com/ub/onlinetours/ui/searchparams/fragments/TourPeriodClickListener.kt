/*
 * Handles a click on the tour period sheet by saving the presenter's state, sending an empty
 * "OnChangeListener" result to the parent, then dismissing.
 */
package com.ub.onlinetours.ui.searchparams.fragments

import android.view.View

import androidx.core.os.bundleOf

import com.ub.onlinetours.ui.base.BaseBottomSheetDialogFragment

class TourPeriodClickListener(
    private val fragment: BaseBottomSheetDialogFragment,
    private val isModify: Boolean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        (fragment as TourPeriodBottomSheetFragment).let {
            it.presenter.updateSearchState(it.presenter.state, isModify)

            // Empty bundle: listeners only receive the signal.
            val localData = bundleOf()
            it.parentFragmentManager.setFragmentResult(
                "OnChangeListener", localData
            )
            it.dismiss()
        }
    }
}
