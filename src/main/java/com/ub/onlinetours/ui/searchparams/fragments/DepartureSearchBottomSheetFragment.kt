/*
 * Shows a full-height bottom sheet, which back presses and outside taps do not close, where the
 * user picks a departure point from a searchable list. On view creation it reports a screen view,
 * attaches the list adapter, sends each text change to the presenter's filter and asks the
 * presenter to load departures. The presenter answers through onUpdateDepartureList, which refills
 * the adapter. Tapping a row passes its id and name to the presenter, posts an empty
 * "OnChangeListener" result to the parent fragment manager and closes the sheet.
 */
package com.ub.onlinetours.ui.searchparams.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogSearchDepartureBinding
import com.ub.onlinetours.ui.base.BaseBottomSheetDialogFragment
import com.ub.onlinetours.ui.searchparams.fragments.adapters.DepartureRVAdapter
import com.ub.onlinetours.ui.searchparams.interfaces.IDepartureView
import com.ub.onlinetours.ui.searchparams.models.DepartureViewModel
import com.ub.onlinetours.ui.searchparams.presenters.DeparturePresenter
import com.ub.onlinetours.utils.base.BaseListAdapter
import moxy.ktx.moxyPresenter

class DepartureSearchBottomSheetFragment : BaseBottomSheetDialogFragment(), IDepartureView,
    BaseListAdapter.BaseListClickListener {

    val binding by viewBinding(DialogSearchDepartureBinding::bind)

    val presenter: DeparturePresenter by moxyPresenter {
        // The edit flag is true only when the "isEdit" argument is present and true; missing
        // arguments or a missing key give false.
        DeparturePresenter(arguments?.getBoolean("isEdit") == true)
    }

    private val adapter: DepartureRVAdapter by lazy { DepartureRVAdapter(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_search_departure, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Отправка события просмотра экрана
        presenter.sendEventShowDirectionFromScreen()

        binding.rvSearchList.adapter = adapter
        binding.rvSearchList.itemAnimator = null

        // Every edit, including clearing the field, sends the whole current text to the presenter;
        // if input is null, neither this listener nor the IME option is set.
        binding.etSearchField.input?.addTextChangedListener {
            presenter.filterDepartureList(it.toString())
        }

        binding.etSearchField.input?.imeOptions = EditorInfo.IME_ACTION_DONE

        binding.close.setOnClickListener { dismiss() }

        // Loading starts after the adapter is attached, so the first list the presenter sends has
        // somewhere to go.
        presenter.loadDepartures()

        setupHandler(binding.root)
    }

    override fun onUpdateDepartureList(list: List<DepartureViewModel>?) {
        // A null list keeps the current rows instead of clearing them.
        list?.let { adapter.update(it) }
    }

    override fun onClick(view: View, item: Any, position: Int) {
        item as DepartureViewModel
        presenter.selectDeparture(item.id, item.name, false)
        // The bundle is empty, so listeners learn only that a selection happened; the chosen id
        // and name go through selectDeparture instead.
        parentFragmentManager.setFragmentResult("OnChangeListener", bundleOf())
        dismiss()
    }

    override fun onShowProgressDialog() {
    }

    override fun onHideProgressDialog() {
    }

    override fun updateFavoritesCounter(count: Int) = Unit

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        // With this off, the sheet closes only through the close button or a row tap.
        isCancelable = false
        bottomSheetDialog.setOnShowListener {
            // Lock bottom sheet dialog full screen
            val sheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout
            sheet.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        return bottomSheetDialog
    }

    companion object
}
