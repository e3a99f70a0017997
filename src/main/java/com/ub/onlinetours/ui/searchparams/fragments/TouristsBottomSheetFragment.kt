/*
 * Shows a bottom sheet where the user sets adult and child tourist counts and each child's age
 * before starting a search. Clicks and age picks go to a Moxy presenter, which pushes state back
 * through accept and setAgeList to redraw the counters, enable or disable the plus and minus
 * buttons, and fill the child list adapter. In onViewCreated the presenter first loads the age
 * list, then applies the isEdit state if given, and only then is asked to update the view. When
 * the presenter confirms a search, the sheet posts an empty fragment result and dismisses itself.
 * The dialog cannot be cancelled and opens fully expanded.
 */
package com.ub.onlinetours.ui.searchparams.fragments

import app.search.arrival.ChildTouristAdapter
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.BaseBottomSheetFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogSearchTouristsBinding
import com.ub.onlinetours.ui.searchparams.models.AgeViewModel
import com.ub.onlinetours.ui.searchparams.models.SearchViewModel
import com.ub.onlinetours.ui.searchparams.presenters.TouristsPresenter
import app.search.AgeListener
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.ub.onlinetours.ui.searchparams.interfaces.ITouristsView

class TouristsBottomSheetFragment : BaseBottomSheetFragment(), ITouristsView, AgeListener {

    lateinit var provider: Provider<TouristsPresenter>

    private val binding: DialogSearchTouristsBinding by viewBinding(DialogSearchTouristsBinding::bind)

    /**
     * Moxy builds the presenter through createPresenter, so the isEdit argument is read when the
     * presenter is created.
     */
    private val presenter by moxyPresenter { createPresenter() }


    companion object {
        const val TAG = "TouristsBottomSheetFragment"
        private const val IS_EDIT = "isEdit"

        /** The search button, as the shared click listener reaches it. */
        @JvmStatic
        fun onSearchClick(fragment: TouristsBottomSheetFragment, isEdit: Boolean, view: View?) = fragment.onSearchClick(isEdit)
    }

    /**
     * Created once on first use; registering this fragment as the age listener routes each age
     * pick in the list to onAgeSelected and so to the presenter.
     */
    private val adapter by lazy { createAdapter() }

    private fun createPresenter(): TouristsPresenter {
        // A missing argument bundle or a missing key both yield a non-edit presenter.
        return TouristsPresenter(arguments?.getBoolean(IS_EDIT) == true)
    }

    private fun createAdapter(): ChildTouristAdapter {
        return ChildTouristAdapter().apply {
            ageListener = this@TouristsBottomSheetFragment
        }
    }

    override fun setAgeList(ageList: List<AgeViewModel>) {
        adapter.children = ageList
    }

    override fun removeAgeSelected(i: Int) {
        presenter.removeChildAge(i)
    }

    override fun onAgeSelected(childIndex: Int, ageYears: Int) {
        presenter.setChildAge(childIndex, ageYears)
    }

    override fun updateFavoritesCounter(size: Int) {

    }

    override fun onShowProgressDialog() {
    }

    override fun onHideProgressDialog() {

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        presenter.initAgeList()
        presenter.sendEventShowDirectionPeopleScreen()

        // Null when there are no arguments: the initial state is then skipped and the search click
        // treats it as false.
        val isEdit = arguments?.getBoolean(IS_EDIT)

        with(binding) {
            btnStartSearch.setOnClickListener { onSearchClick(isEdit) }
            tvChildTouristsList.itemAnimator = null
            tvChildTouristsList.adapter = adapter
            ivAdultMinus.setOnClickListener { onMinusAdultClick() }
            ivAdultPlus.setOnClickListener { onPlusAdultClick() }
            ivChildMinus.setOnClickListener { onMinusChildClick() }
            ivChildPlus.setOnClickListener { onPlusChildClick() }
            if (isEdit != null) {
                presenter.setInitialState(isEdit)
            }

            closeButton.setOnClickListener { dismiss() }
            // Runs after the listeners and initial state are set, so the first accept already
            // reflects edit mode.
            presenter.updateView()
            setupHandler(root)
        }
    }

    private fun onMinusAdultClick() {
        presenter.minusAdult()
    }

    private fun onPlusAdultClick() {
        presenter.plusAdult()
    }

    private fun onMinusChildClick() {
        presenter.minusChild()
    }

    private fun onPlusChildClick() {
        presenter.plusChild()
    }

    override fun accept(item: SearchViewModel?) {
        with(binding) {
            // Counts arrive as strings and the limits are string matches: adults 1 to 4, children
            // 0 to 3, so "4" disables adult plus. For a null item every button stays enabled and
            // both counts show "0".
            ivAdultMinus.isEnabled = item?.adultsCount != "1"
            ivAdultPlus.isEnabled = item?.adultsCount != "4"
            tvAdultsCount.text = item?.adultsCount ?: "0"

            ivChildMinus.isEnabled = item?.childCount != "0"
            ivChildPlus.isEnabled = item?.childCount != "3"
            tvChildCount.text = item?.childCount ?: "0"

            // A null item fails this check, so the alert shows then too, as it does for one or
            // more children.
            if (item?.childCount == "0") {
                alertBlock.visibility = View.GONE
            } else {
                alertBlock.visibility = View.VISIBLE
            }

            // The child rows are replaced only when the presenter supplies a list.
            item?.touristList?.let { adapter.replaceItems(it) }
        }
    }

    private fun onSearchClick(isEdit: Boolean?) {
        // The sheet closes only if the presenter invokes this callback; otherwise it stays open.
        presenter.onStartSearchButtonClick(isEdit == true) {
            onSearchStarted()
        }
    }

    private fun onSearchStarted() {
        // The result carries no data; only its "OnChangeListener" key reaches a listener.
        setFragmentResult("OnChangeListener", bundleOf())
        dismiss()
    }

    /**
     * If the Material sheet container is found, it is stretched to full height and expanded with
     * the collapsed state skipped; if not, the sheet keeps its default layout.
     */
    private fun expandBottomSheet(dialog: Dialog, it: DialogInterface) {
        val parentLayout =
            dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

        if (parentLayout != null) {
            val behavior = BottomSheetBehavior.from(parentLayout)
            val layoutParams = parentLayout.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            parentLayout.layoutParams = layoutParams
            with(behavior) {
                setHideable(true)
                setState(BottomSheetBehavior.STATE_EXPANDED)
                setSkipCollapsed(true)
                isFitToContents = true
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        // Back presses and outside taps no longer dismiss; the close button and a started search
        // are the only exits.
        isCancelable = false
        // The sheet container is looked up only on show, when the dialog's views exist.
        bottomSheetDialog.setOnShowListener {
            expandBottomSheet(bottomSheetDialog, it)
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated unattached; the binding delegate binds to this root.
        return inflater.inflate(R.layout.dialog_search_tourists, container, false)
    }
}
