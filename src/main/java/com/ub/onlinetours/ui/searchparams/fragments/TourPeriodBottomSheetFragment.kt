/*
 * A bottom sheet for choosing how many nights the stay lasts. The period view reports picks
 * through onPeriodSelectedListener to a Moxy presenter created with the edit flag, and the
 * presenter writes the period back through onUpdateDates. Saving stores the result, posts an empty
 * "OnChangeListener" fragment result to the parent and closes the sheet.
 */
package com.ub.onlinetours.ui.searchparams.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.account.BaseBottomSheetFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogSearchTourPeriodBinding
import com.ub.onlinetours.ui.searchparams.presenters.TourPeriodPresenter
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import com.ub.onlinetours.ui.searchparams.fragments.interfaces.TourPeriodView
import com.ub.onlinetours.views.calendar.SelectedPeriod
import datepicker.PeriodSelectedListener

class TourPeriodBottomSheetFragment : BaseBottomSheetFragment(), TourPeriodView, PeriodSelectedListener {

    private val binding: DialogSearchTourPeriodBinding by viewBinding(DialogSearchTourPeriodBinding::bind)

    lateinit var provider: Provider<TourPeriodPresenter>

    val presenter: TourPeriodPresenter by moxyPresenter {
        // The edit flag is read once, when Moxy first creates the presenter; missing arguments
        // give false.
        TourPeriodPresenter(arguments?.getBoolean(IS_EDIT) == true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Unlike the date sheet, this one keeps its layout height and is only forced to the
            // expanded state once it is shown.
            this@TourPeriodBottomSheetFragment.isCancelable = false
            setOnShowListener { _ ->
                val parentLayout =
                    findViewById<View>(R.id.design_bottom_sheet)
                parentLayout?.let {
                    val behaviour = BottomSheetBehavior.from(it)
                    behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                    behaviour.isDraggable = true
                    behaviour.isHideable = true
                }
            }
        }
    }

    override fun updateFavoritesCounter(count: Int) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_search_tour_period, container, false)
    }

    override fun onShowProgressDialog() {
        // не используется
    }

    override fun onHideProgressDialog() {
        // не используется
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.sendEventShowDirectionNightCountScreen()
        val isEdit = arguments?.getBoolean(IS_EDIT) == true
        binding.btnStartSearch.setOnClickListener {
            presenter.saveResult(isEdit)
            parentFragmentManager.setFragmentResult("OnChangeListener", bundleOf())
            dismiss()
        }
        // This round trip runs through the presenter: a pick goes to selectPeriodOfStay, and the
        // view only shows what comes back in onUpdateDates.
        binding.pvNightPeriod.onPeriodSelectedListener = this
        binding.closeButton.setOnClickListener { dismiss() }
        setupHandler(binding.root)
        // Called last, after the click handlers and the period listener are set, so any period the
        // presenter pushes lands on a bound view.
        presenter.setInitialState(isEdit)
    }

    override fun onUpdateDates(dates: SelectedPeriod?) {
        // A null period is passed straight to the view.
        binding.pvNightPeriod.selectedPeriod = dates
    }

    override fun onPeriodSelectedListener(dates: SelectedPeriod?) {
        presenter.selectPeriodOfStay(dates)
    }

    companion object {
        const val TAG = "TourPeriodBottomSheetFragment"
        /**
         * Both the presenter factory and onViewCreated read the edit flag under this key.
         */
        private const val IS_EDIT = "isEdit"
    }
}
