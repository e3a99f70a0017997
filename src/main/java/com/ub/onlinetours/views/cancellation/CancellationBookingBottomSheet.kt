/*
 * Shows a booking cancellation as a full-height bottom sheet whose buttons and close action are
 * rebuilt whenever the Moxy presenter pushes a new CancelStateModel. The arguments supply the
 * order id and the hotel details. The hotel values reach the presenter once, when it is created,
 * while the order id is read at click time. onAttach must inject the presenter provider before
 * anything touches presenter. Each state setup rewires the toolbar close click, and the SUCCESS
 * and NON_REFUNDABLE states send an empty UPDATE_CANCEL_STATE fragment result just before
 * dismissing.
 */
package com.ub.onlinetours.views.cancellation

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import app.account.BaseBottomSheetFragment
import app.dialogs.DialogShowListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.onlinetours.views.cancellation.presenter.CancellationBookingView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogCancellationBookingBinding
import com.ub.onlinetours.views.cancellation.adapter.booking.CancellationBookingAdapter
import com.ub.onlinetours.views.cancellation.adapter.booking.CancellationBookingItem
import com.ub.onlinetours.views.cancellation.presenter.CancellationBookingPresenter
import com.ub.onlinetours.views.cancellation.presenter.CancellationBookingPresenter_Factory
import app.di.component.OrderDetailsComponent
import app.ui.dialog.CommonDialogFragment
import com.ub.onlinetours.views.dialog.SocialBottomSheet
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import app.order.cancellation.CancelStateModel

class CancellationBookingBottomSheet : BaseBottomSheetFragment(), CancellationBookingView {

    /**
     * Set in onAttach from the order-details component, and the presenter delegate calls get() on
     * it, so it must be set before presenter is first read.
     */
    @Inject
    lateinit var provider: Provider<CancellationBookingPresenter>

    private val binding by viewBinding(DialogCancellationBookingBinding::bind)
    /**
     * The adapter lives as long as the fragment, not the view, so it is detached in onDestroyView.
     */
    private val cancellationBookingAdapter: CancellationBookingAdapter by lazy { CancellationBookingAdapter() }

    /**
     * Moxy creates the presenter once and keeps it across view recreation, so init gets the
     * argument values only at that first creation.
     */
    private val presenter by moxyPresenter {
        provider.get().apply {
            init(hotelName, hotelId, hotelEntryPointType, tourPrice)
        }
    }

    private val hotelName: String?
        get() = arguments?.getString(HOTEL_NAME)

    /**
     * This is null only when there are no arguments at all, because a missing key reads as 0 since
     * Bundle.getInt defaults to 0. tourPrice behaves the same way.
     */
    private val hotelId: Int?
        get() = arguments?.getInt(HOTEL_ID)

    private val hotelEntryPointType: String?
        get() = arguments?.getString(HOTEL_ENTRY_POINT)

    private val tourPrice: Int?
        get() = arguments?.getInt(TOUR_PRICE)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The component is created once from the app component and then reused
        if (AppComponentRegistry.orderDetailsComponent == null) {
            AppComponentRegistry.orderDetailsComponent = OrderDetailsComponent(AppComponentRegistry.appComponent)
        }
        CancellationBookingBottomSheet_MembersInjector.injectProvider(
            this,
            AppComponentRegistry.orderDetailsComponent!!.cancellationBookingPresenterFactory
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { dialog: Dialog ->
            isCancelable = false
            // Type 13 makes the shared listener run forwardOnShow when the dialog appears.
            dialog.setOnShowListener(DialogShowListener(dialog, this, 13))
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.dialog_cancellation_booking, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupRecycler()

        setupHandler(binding.toolbar.root)
    }

    override fun onDestroyView() {
        // This runs before super so the binding is still valid, and it stops the longer-lived
        // adapter from holding the destroyed RecyclerView.
        binding.recyclerCancellationBooking.adapter = null
        super.onDestroyView()
    }

    override fun setCancelState(state: CancelStateModel) {
        // Each branch sets button visibility, labels and handlers, then calls dismissDialog to
        // decide what the close button sends.
        when (state) {
            CancelStateModel.DEFAULT -> setupDefaultButton()
            CancelStateModel.LOADING -> setupLoadingButton()
            CancelStateModel.NON_REFUNDABLE -> setupNonRefundableButton()
            CancelStateModel.SUCCESS -> setupSuccessButton()
            CancelStateModel.ERROR -> setupErrorButton()
        }
    }

    override fun onShowProgressDialog() = Unit

    override fun onHideProgressDialog() = Unit

    override fun setShimmer(enable: Boolean) {
        if (enable)
            binding.recyclerCancellationBooking.showShimmer()
        else
            binding.recyclerCancellationBooking.hideShimmer()
    }

    override fun showNetworkErrorDialog() {
        CommonDialogFragment
            .newInstance(
                title = getString(R.string.network_error_dialog_title),
                message = getString(R.string.network_error_dialog_body),
                cancelText = getString(R.string.network_error_dialog_button)
            )
            .show(parentFragmentManager, "CommonDialog")
    }

    override fun updateFavoritesCounter(i: Int) {
    }

    override fun update(
        item: List<CancellationBookingItem>
    ) {
        cancellationBookingAdapter.replaceItems(item)
    }

    private fun setupDefaultButton() {
        // A missing argument gives an empty order id, which is still passed to the presenter.
        val orderId = arguments?.getString(ORDER_ID) ?: ""

        binding.buttonBlock.isVisible = true
        binding.cancelButton.isVisible = true

        binding.cancelButton.setText(R.string.cancellation_booking_button_no_save)
        binding.nonCancelButton.setText(R.string.cancellation_booking_button_text)

        binding.nonCancelButton.setOnClickListener {
            presenter.sendEventCancelDismiss()
            dismiss()
        }

        // The order is cancelled only when the confirmation dialog sends an "ACTION_DELETE"
        // result, not on this tap itself.
        binding.cancelButton.setOnClickListener {
            CommonDialogFragment
                .newInstance(
                    title = getString(R.string.common_dialog_title),
                    message = getString(R.string.common_dialog_body),
                    textAction = getString(R.string.common_dialog_ok)
                )
                .show(parentFragmentManager, "CommonDialog")

            // The ktx extension registers on the parent fragment manager, the same one the dialog
            // is shown on. A new registration under this key replaces the earlier one, so repeated
            // taps leave a single listener.
            setFragmentResultListener("ACTION_DELETE") { _, _ ->
                presenter.loadCancelOrder(orderId)
            }
        }

        // In the default state, close dismisses without sending any result.
        dismissDialog()
    }

    private fun setupLoadingButton() {
        // While the cancel request runs, no action button is offered, and close still works and
        // sends nothing.
        binding.buttonBlock.isVisible = false
        dismissDialog()
    }

    private fun setupSuccessButton() {
        binding.buttonBlock.isVisible = true
        binding.cancelButton.isVisible = false

        binding.nonCancelButton.setText(R.string.cancellation_booking_button_report_error)
        binding.nonCancelButton.setOnClickListener {
            SocialBottomSheet()
                .show(parentFragmentManager, "SocialBottomSheet")
        }

        dismissDialog {
            // The bundle is empty because the key alone tells the listener that the order's cancel
            // state changed.
            setFragmentResult(UPDATE_CANCEL_STATE, bundleOf())
        }
    }

    private fun setupNonRefundableButton() {
        binding.buttonBlock.isVisible = false
        dismissDialog {
            setFragmentResult(UPDATE_CANCEL_STATE, bundleOf())
        }
    }

    private fun setupErrorButton() {
        // Unlike the default state, the retry button here calls loadCancelOrder directly, without
        // the confirmation dialog.
        val orderId = arguments?.getString(ORDER_ID) ?: ""

        binding.buttonBlock.isVisible = true
        binding.cancelButton.isVisible = true

        binding.cancelButton.setText(R.string.cancellation_booking_button_success)
        binding.nonCancelButton.setText(R.string.cancellation_booking_button_report_error)

        binding.cancelButton.setOnClickListener { presenter.loadCancelOrder(orderId) }
        binding.nonCancelButton.setOnClickListener {
            SocialBottomSheet()
                .show(parentFragmentManager, "SocialBottomSheet")
        }

        dismissDialog()
    }

    /**
     * The close click listener is replaced each time a state is applied, so close always runs the
     * result function of the latest state. The default empty lambda sends nothing.
     */
    private fun dismissDialog(resultFunction: () -> Unit = {}) {
        binding.toolbar.close.setOnClickListener {
            resultFunction()

            dismiss()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.title.setText(R.string.cancellation_booking_title)
    }

    private fun setupRecycler() {
        with(binding.recyclerCancellationBooking) {
            adapter = cancellationBookingAdapter
            // With no item animator, replaceItems swaps the list without change animations.
            itemAnimator = null
        }
    }

    /**
     * Makes the Material sheet container fill its parent, and it can only run once the dialog has
     * created that container.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    companion object {
        const val TAG = "CancellationBookingBottomSheet"

        /** The toolbar close click as the shared click listener hands it on: the result first, then dismiss. */
        @JvmStatic
        fun forwardDismissClick(resultFunction: () -> Unit, sheet: CancellationBookingBottomSheet, view: View?) {
            resultFunction()
            sheet.dismiss()
        }

        /**
         * These are argument keys read by the getters and the button setups. UPDATE_CANCEL_STATE
         * is public so the caller can listen for it.
         */
        private const val ORDER_ID = "ORDER_ID"

        private const val HOTEL_NAME = "HOTEL_NAME"
        private const val HOTEL_ID = "HOTEL_ID"
        private const val HOTEL_ENTRY_POINT = "HOTEL_ENTRY_POINT"

        private const val TOUR_PRICE = "TOUR_PRICE"

        const val UPDATE_CANCEL_STATE = "UPDATE_CANCEL_STATE"

        /** What the shared show listener runs for this sheet (type 13). */
        @JvmStatic
        fun forwardOnShow(dialog: Dialog, sheet: CancellationBookingBottomSheet, di: DialogInterface) {
            // If the Material bottom sheet container is not found, the sheet is left unchanged.
            dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?.let { bottomSheet ->
                    sheet.setupFullHeight(bottomSheet)
                    BottomSheetBehavior.from(bottomSheet)
                        .apply {
                            // The sheet opens fully expanded while the user can still drag it.
                            state = BottomSheetBehavior.STATE_EXPANDED
                            isDraggable = true
                            isFitToContents = true
                        }
                }
        }
    }
}
