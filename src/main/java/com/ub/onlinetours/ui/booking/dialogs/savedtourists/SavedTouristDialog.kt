/*
 * Shows a full-height bottom sheet that lists an order's saved tourists and reports what the user
 * did to the parent fragment through fragment results. Arguments read in onCreate set the header
 * text and the presenter fetch started in onViewCreated. The Moxy presenter then calls back to
 * toggle between the shimmer, the list and the empty container. Choosing a tourist to edit posts
 * ON_SELECT_SAVED_TOURIST, while close and continue both post ON_CLOSE_SAVED_TOURIST_SCREEN with
 * an is_continue flag. Each of these results is posted before dismiss().
 */
package com.ub.onlinetours.ui.booking.dialogs.savedtourists

import app.account.BaseBottomSheetFragment
import app.booking.adapter.SavedTouristAdapter
import app.di.component.AppComponent
import app.tours.adapters.CollectionSpacingDecoration
import com.ub.onlinetours.ui.booking.dialogs.passport.interfaces.SavedTouristsView

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogSavedTouristsBinding
import com.ub.onlinetours.di.services.api.models.response.SavedTouristResponseModel
import com.ub.onlinetours.ui.booking.dialogs.passport.presenters.SavedTouristsPresenter

import moxy.ktx.moxyPresenter

/**
 * Acts as the click listener for both buttons and as the SavedTouristsView the presenter calls
 * back into.
 */
class SavedTouristDialog : BaseBottomSheetFragment(), View.OnClickListener,
    SavedTouristsView {
    /**
     * Binds lazily to the view returned by onCreateView, so it is only usable while that view
     * exists.
     */
    private val binding: DialogSavedTouristsBinding by viewBinding(DialogSavedTouristsBinding::bind)

    val presenter by moxyPresenter {
        SavedTouristsPresenter()
    }

    /**
     * One adapter instance per fragment, attached to the RecyclerView and given its listener in
     * onViewCreated.
     */
    private val savedTouristsAdapter by lazy {
        SavedTouristAdapter()
    }

    /**
     * These fields are filled from the arguments in onCreate and keep their defaults if no
     * arguments are set.
     */
    private var orderId = ""
    /**
     * Not read by this class except to echo back in the selection result, so the parent knows
     * which tourist slot the choice is for.
     */
    var touristId = 0
    var isKid = false

    /**
     * Drives the kid subtitle and is passed to the presenter fetch.
     */
    private var age = 0

    private var startDate = ""

    /**
     * When true, onViewCreated shows the custom post-login snackbar.
     */
    private var isAfterAuth = false

    /**
     * Close and continue share one result key, so the parent tells them apart only by the
     * is_continue boolean.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.closeButton -> {
                parentFragmentManager.setFragmentResult(
                    ON_CLOSE_SAVED_TOURIST_SCREEN,
                    Bundle().apply { putBoolean("is_continue", false) }
                )
                dismiss()
            }
            R.id.btn_continue -> {
                parentFragmentManager.setFragmentResult(
                    ON_CLOSE_SAVED_TOURIST_SCREEN,
                    Bundle().apply { putBoolean("is_continue", true) }
                )
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys fall back to Bundle defaults: 0 for ints and false for booleans, while null
        // strings become empty strings.
        arguments?.let {
            orderId = it.getString(ARG_ORDER_ID) ?: ""
            touristId = it.getInt(ARG_TOURIST_ID)
            isKid = it.getBoolean(ARG_IS_TOURIST_KID)
            age = it.getInt(ARG_KID_AGE)
            startDate = it.getString(ARG_START_DATE) ?: ""
            isAfterAuth = it.getBoolean(ARG_AFTER_AUTH)
        } ?: dialog?.dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheet = super.onCreateDialog(savedInstanceState)
        // Back presses and outside taps do not close the sheet, so it only closes through paths
        // that first post a fragment result.
        isCancelable = false
        // The bottom sheet container only exists once the dialog is shown, so its sizing is
        // deferred to the show listener.
        bottomSheet.setOnShowListener {
            onDialogShow(bottomSheet, it)
        }
        return bottomSheet
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_saved_tourists, container, false)
    }

    override fun onHideProgressDialog() {
        binding.shimmer.visibility = View.GONE
    }

    /**
     * On an empty list the adapter is left unchanged and only hidden, with the empty-state
     * container shown instead.
     */
    override fun onLoadTourists(tourists: List<SavedTouristResponseModel>) {
        if (tourists.isEmpty()) {
            binding.touristsContainer.visibility = View.GONE
            binding.flSavedTouristEmptyFragmentContainer.visibility = View.VISIBLE
        } else {
            savedTouristsAdapter.setItems(tourists)
            binding.touristsContainer.visibility = View.VISIBLE
            binding.flSavedTouristEmptyFragmentContainer.visibility = View.GONE
        }
    }

    /**
     * Required by SavedTouristsView but has no effect on this screen.
     */
    override fun updateFavoritesCounter(count: Int) = Unit

    override fun onShowProgressDialog() {
        binding.shimmer.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            closeButton.setOnClickListener(this@SavedTouristDialog)
            btnContinue.setOnClickListener(this@SavedTouristDialog)
            // Only edit selections (isEdit true) close the sheet and post a result; other
            // callbacks are ignored.
            savedTouristsAdapter.listener = { tourist, isEdit ->
                if (isEdit) {
                    Bundle().apply {
                        // The parent reads the tourist back as a Parcelable.
                        putParcelable(ARG_SAVED_TOURIST, tourist)
                        // The id and type are read before dismiss().
                        putInt(ARG_TOURIST_ID, touristId)
                        putBoolean(ARG_IS_TOURIST_KID, isKid)
                    }.also { bundle ->
                        parentFragmentManager.setFragmentResult(
                            ON_SELECT_SAVED_TOURIST,
                            bundle
                        )
                    }
                    dismiss()
                }
            }
            touristsContainer.layoutManager =
                LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
            touristsContainer.setHasFixedSize(true)
            touristsContainer.addItemDecoration(CollectionSpacingDecoration(12, 6))
            touristsContainer.adapter = savedTouristsAdapter
            // With no item animator, setItems redraws rows without change animations.
            touristsContainer.itemAnimator = null
            // The title and subtitle are chosen only by isKid and age, before any data arrives.
            title.text = if (isKid) "Список детей" else "Взрослые туристы"
            subtitle.text = if (isKid) {
                // An age below 1 uses the "included" string. Otherwise the plural resource picks a
                // form by age and also formats it, so age 3 selects the form for 3 and inserts 3.
                if (age < 1) {
                    getString(R.string.included)
                } else {
                    // Resources come from the app-wide component context rather than from this
                    // fragment.
                    val appComponent: AppComponent = AppComponentRegistry.appComponent
                    appComponent.context.resources.getQuantityString(R.plurals.kid_age, age, age)
                }
            } else {
                "Старше 15 лет"
            }
            // Sets the loading state before the fetch, so the presenter callbacks always start
            // from a hidden list and hidden empty view.
            with(binding) {
                shimmer.visibility = View.VISIBLE
                touristsContainer.visibility = View.GONE
                flSavedTouristEmptyFragmentContainer.visibility = View.GONE
            }
            presenter.fetchSavedTouristsData(orderId, isKid, age, startDate)
            setupHandler(binding.topBar)
            if (isAfterAuth) {
                // Prefers the dialog window's content view so the snackbar is drawn over the
                // sheet, and falls back to the activity's views.
                val rootView: View =
                    dialog?.window?.decorView?.findViewById<View>(android.R.id.content)
                        ?: requireActivity().findViewById<View>(android.R.id.content)
                        ?: requireActivity().findViewById<View>(R.id.fragment_container)!!
                val activity = requireActivity()
                // Empty text because the inflated auth_snackbar layout, added at index 0 over a
                // transparent background, supplies the visible content.
                val snackBar = Snackbar.make(rootView, "", Snackbar.LENGTH_SHORT)
                (snackBar.view as Snackbar.SnackbarLayout).apply {
                    setBackgroundColor(Color.TRANSPARENT)
                    addView(
                        LayoutInflater.from(activity).inflate(R.layout.auth_snackbar, null),
                        0
                    )
                    findViewById<TextView>(R.id.mainText)?.text =
                        rootView.context.getString(R.string.auth_snackbar_desc_title_fast)
                    findViewById<TextView>(R.id.description)?.apply {
                        visibility = View.VISIBLE
                        text = rootView.context.getString(R.string.auth_snackbar_desc_text)
                    }
                    // Pin the snackbar to the top, below the visible window frame
                    (layoutParams as FrameLayout.LayoutParams).apply {
                        // The top margin equals the top of the visible display frame. For example,
                        // a frame top of 63 px places the snackbar 63 px down, just under the
                        // status bar.
                        gravity = Gravity.TOP
                        val rectangle = Rect()
                        activity.window.decorView.getWindowVisibleDisplayFrame(rectangle)
                        topMargin = rectangle.top
                    }.also {
                        this.layoutParams = it
                    }
                }
                snackBar.show()
            }
            // Posted on every view creation with an empty bundle, so the parent is notified again
            // if the view is recreated.
            parentFragmentManager.setFragmentResult(ON_VISIT_SAVED_TOURIST_SCREEN, Bundle())
        }
    }

    companion object {
        /**
         * Stretches the material bottom sheet container to MATCH_PARENT and opens it expanded.
         * With skipCollapsed, a downward drag skips the peek state instead of resting there.
         */
        private fun onDialogShow(bottomSheet: Dialog, dialogInterface: DialogInterface?) {
            val packageView = bottomSheet.findViewById<View>(R.id.design_bottom_sheet)
            if (packageView != null) {
                val bottomSheetBehavior: BottomSheetBehavior<*> =
                    BottomSheetBehavior.from(packageView)
                packageView.layoutParams.apply {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }.also {
                    packageView.layoutParams = it
                }
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior.isFitToContents = true
                bottomSheetBehavior.isDraggable = true
                bottomSheetBehavior.skipCollapsed = true
            }
        }

        /**
         * Argument and result keys shared with the caller. The parent must use these exact strings
         * both to build the arguments and to register its fragment-result listeners.
         */
        const val ARG_AFTER_AUTH = "arg_after_auth"
        const val ON_VISIT_SAVED_TOURIST_SCREEN = "on_visit_saved_tourist_screen"
        const val ARG_ORDER_ID = "arg_order_id"
        const val TAG = "SavedTouristDialog"
        const val ARG_TOURIST_ID = "arg_tourist_id"
        const val ARG_IS_TOURIST_KID = "arg_tourist_type"
        const val ARG_KID_AGE = "arg_kid_age"
        const val ARG_START_DATE = "arg_start_date"
        const val ON_SELECT_SAVED_TOURIST = "onSelectSavedTourist"
        const val ON_CLOSE_SAVED_TOURIST_SCREEN = "on_close_saved_tourist_screen"
        const val ARG_SAVED_TOURIST = "arg_saved_tourist"
    }
}
