/*
 * Shows a full-height bottom sheet that the user cannot cancel, listing saved tourists for either
 * adults or a child of a given age. Arguments read in onCreate set the title and subtitle, and are
 * passed to the presenter request made in onViewCreated. The view callbacks onLoadTourists and
 * onHideProgressDialog then switch between the shimmer, the list and the empty container. Outcomes
 * go back to the parent fragment manager as fragment results: a visit event when the view is
 * created, the chosen tourist when a card is tapped, and a continue flag when either button closes
 * the sheet.
 */
package com.ub.onlinetours.ui.booking.dialogs.savedtourists

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ub.onlinetours.OnlineToursApp
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogSavedTouristsBinding
import com.ub.onlinetours.models.SavedTourist
import com.ub.onlinetours.ui.base.BaseBottomSheetDialogFragment
import com.ub.onlinetours.ui.booking.adapters.OnClickTouristCardListener
import com.ub.onlinetours.ui.booking.adapters.SavedTouristsAdapter
import com.ub.onlinetours.ui.booking.dialogs.passport.interfaces.SavedTouristsView
import com.ub.onlinetours.ui.booking.dialogs.passport.presenters.SavedTouristsPresenter
import com.ub.onlinetours.ui.hotelsearch.PaddingItemDecoration
import com.ub.onlinetours.utils.showSnackBarSuccess
import moxy.ktx.moxyPresenter

class SavedTouristsDialog: BaseBottomSheetDialogFragment(), View.OnClickListener,
    SavedTouristsView  {
    var touristId: Int = 0

    var startDate: String = ""
    /**
     * Drives the child subtitle and the fetch; for a child, any value below 1 (including the
     * default 0) shows the under-one-year text.
     */
    private var age: Int = 0

    /**
     * Lazy on the fragment, so a recreated view reuses the same adapter instance.
     */
    private val savedTouristsAdapter: SavedTouristsAdapter by lazy {
        SavedTouristsAdapter()
    }

    private var orderId: String = ""

    private var isKid: Boolean = false

    /**
     * When true, a success snackbar is shown once the view is created.
     */
    private var isAfterAuth: Boolean = false

    private val binding: DialogSavedTouristsBinding by viewBinding(
        DialogSavedTouristsBinding::bind
    )

    private val presenter: SavedTouristsPresenter by moxyPresenter { SavedTouristsPresenter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Missing keys fall back to defaults: an empty string, 0 or false.
            orderId = getString(ARG_ORDER_ID, "")
            touristId = getInt(ARG_TOURIST_ID)
            isKid = getBoolean(ARG_TOURIST_TYPE)
            age = getInt(ARG_KID_AGE)
            startDate = getString(ARG_START_DATE, "")
            isAfterAuth = getBoolean(ARG_AFTER_AUTH)
        } ?: run {
            dialog?.dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back press and outside taps cannot close the sheet, so it closes only through a card tap
        // or one of the two buttons, each of which sends a result first.
        isCancelable = false
        // Resizing waits for the show listener because the sheet container must already be in the
        // dialog's layout when it is looked up.
        dialog.setOnShowListener { dialogInterface ->
            setupFullHeight(dialogInterface as BottomSheetDialog)
        }
        return dialog
    }

    /**
     * Stretches the Material sheet container to full height and forces it expanded, so it does not
     * rest at peek height. Nothing changes if the container is not found.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let { sheet ->
            val behavior = BottomSheetBehavior.from(sheet)
            val layout = sheet.layoutParams
            layout.height = WindowManager.LayoutParams.MATCH_PARENT
            sheet.layoutParams = layout
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding delegate binds to this returned view, so binding may only be used from
        // onViewCreated onward.
        val root = inflater.inflate(R.layout.dialog_saved_tourists, container, false)
        return root
    }
    // hides the loading shimmer
    override fun onHideProgressDialog() {
        binding.shimmer.visibility = View.GONE
    }

    /**
     * An empty list leaves the adapter's old items in place but hidden. Neither branch hides the
     * shimmer; that is left to onHideProgressDialog.
     */
    override fun onLoadTourists(tourists: List<SavedTourist>) {
        if(tourists.isEmpty()) {
            binding.touristsContainer.visibility = View.GONE
            binding.flSavedTouristEmptyFragmentContainer.visibility = View.VISIBLE
        } else {
            savedTouristsAdapter.update(tourists)
            binding.touristsContainer.visibility = View.VISIBLE
            binding.flSavedTouristEmptyFragmentContainer.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener(this)
        binding.btnContinue.setOnClickListener(this)

        // A card tap returns the tapped tourist's id under ARG_TOURIST_ID and the adult/child flag
        // under ARG_TOURIST_TYPE. It then dismisses without sending the close result.
        savedTouristsAdapter.onClickTouristCardListener = OnClickTouristCardListener { content ->
            parentFragmentManager.setFragmentResult(ON_CLICK_SAVED_TOURIST_CARD, bundleOf(ARG_TOURIST_ID to content.id, ARG_TOURIST_TYPE to isKid))

            dismiss()
        }

        binding.touristsContainer.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            addItemDecoration(PaddingItemDecoration(12, 8))
            adapter = savedTouristsAdapter
            // A null animator means adapter updates redraw without change animations.
            itemAnimator = null
        }

        binding.title.text = if (isKid) "Список детей" else "Взрослые туристы"

        // For example, a child aged 3 picks the plural form for 3 and formats 3 into it; adults
        // always get fixed text.
        binding.subtitle.text = when (isKid) {
            true -> if (age < 1) {
                getString(R.string.tourists_child_up_to_one_year)
            } else {
                OnlineToursApp.appComponent.getResources().getQuantityString(
                    R.plurals.tourists_child_age_plurals, age, age)
            }

            else -> "Старше 15 лет"
        }

        // Initial state: only the shimmer is visible until the presenter's callbacks arrive.
        binding.shimmer.visibility = View.VISIBLE
        binding.touristsContainer.visibility = View.GONE
        binding.flSavedTouristEmptyFragmentContainer.visibility = View.GONE

        // load saved tourists matching the isKid argument (adult or child)
        presenter.fetchSavedTouristsData(orderId, isKid, age, startDate)

        binding.topBar.setupHandler()

        if (isAfterAuth) {
            // The first anchor found wins: the dialog's content view, then the activity's content
            // view, then fl_fragment_container.
            val anchor : View = dialog?.window?.decorView?.findViewById<View>(android.R.id.content)
                ?: requireActivity().findViewById<View>(android.R.id.content)
                ?: requireActivity().findViewById<View>(com.ub.onlinetours.R.id.fl_fragment_container)
            anchor.showSnackBarSuccess(requireActivity())
        }

        // Sent with an empty bundle each time the view is created, including recreations.
        parentFragmentManager.setFragmentResult(ON_VISIT_SAVED_TOURIST_SCREEN, bundleOf())
    }

    /**
     * Both buttons use the same result key; only FRAGRESULT_ARG_IS_CONTINUE tells them apart
     * (false for close, true for continue).
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.closeButton -> {
                parentFragmentManager.setFragmentResult(ON_CLOSE_SAVED_TOURIST_SCREEN, bundleOf(FRAGRESULT_ARG_IS_CONTINUE to false))
                dismiss()
            }

            R.id.btn_continue -> {
                parentFragmentManager.setFragmentResult(ON_CLOSE_SAVED_TOURIST_SCREEN, bundleOf(FRAGRESULT_ARG_IS_CONTINUE to true))
                dismiss()
            }
        }
    }

    /**
     * ARG_TOURIST_ID and ARG_TOURIST_TYPE serve both as argument keys and as keys in the card-tap
     * result bundle.
     */
    companion object {
        const val ARG_ORDER_ID = "arg_order_id"
        const val ARG_TOURIST_ID = "arg_tourist_id"
        const val ARG_TOURIST_TYPE = "arg_tourist_type"
        const val ARG_KID_AGE = "arg_kid_age"
        const val ARG_START_DATE = "arg_start_date"
        const val ARG_AFTER_AUTH = "arg_after_auth"
        const val FRAGRESULT_ARG_IS_CONTINUE = "is_continue"
        const val ON_CLOSE_SAVED_TOURIST_SCREEN = "on_close_saved_tourist_screen"
        const val ON_VISIT_SAVED_TOURIST_SCREEN = "on_visit_saved_tourist_screen"
        const val ON_CLICK_SAVED_TOURIST_CARD = "on_click_saved_tourist_card"
    }
}
