/*
 * Shows a non-cancelable, fully expanded bottom sheet where the user enters a promo code for one
 * order. Each edit goes to the presenter as text, and the action button asks it to apply the code.
 * The presenter answers through the view methods: an input error, the button loader, or the
 * recalculated order figures, which the sheet passes to the listener found in onAttach before
 * closing itself. The presenter is built from the order id in the fragment arguments, so the sheet
 * must be created with that argument set.
 */
package com.ub.onlinetours.ui.booking.dialogs.promocode

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.widget.addTextChangedListener
import app.account.BaseBottomSheetFragment
import com.ub.onlinetours.utils.ArgumentDelegate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogPromoCodeBinding
import com.ub.onlinetours.di.services.api.models.response.Order
import com.ub.onlinetours.di.services.api.models.response.OrderDetailResponse
import com.ub.onlinetours.di.services.api.models.response.PromoCodeResponse
import com.ub.onlinetours.di.services.api.models.response.TourOverviewResponse
import moxy.ktx.moxyPresenter

class PromoCodeBottomSheet :
    BaseBottomSheetFragment(),
    PromoCodeView {

    /**
     * Read from the fragment arguments under ORDER_ID and given to the presenter when it is first
     * created.
     */
    private val orderId: String by ArgumentDelegate { ORDER_ID }
    /**
     * Set in onAttach; it stays null when neither the parent fragment nor the host implements the
     * interface, and the results are then dropped while the sheet still closes.
     */
    private var listener: PromoCodeChangeListener? = null
    val binding: DialogPromoCodeBinding by viewBinding(DialogPromoCodeBinding::bind)

    val presenter by moxyPresenter { PromoCodePresenter(orderId) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_promo_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInput()
        applyPromoCode()
        setupHandler(binding.topBarContainer)
    }

    private fun applyPromoCode() = with(binding) {
        action.setOnClickListener { presenter.setPromoCode() }
    }

    override fun updateFavoritesCounter(count: Int) = Unit

    override fun onShowProgressDialog() = Unit

    override fun onHideProgressDialog() = Unit

    override fun promoCodeInputError(errorMessage: String) = with(binding) {
        promoCode.setError(errorMessage)
    }

    override fun dismissDialog(
        promoCode: PromoCodeResponse,
        paymentVariants: List<OrderDetailResponse.PaymentVariant>,
        cost: Int,
        talnoTro: Int,
        leftToPay: Int,
        oilTaxes: Int?,
        services: List<TourOverviewResponse.Service>,
        order: Order?,
    ) {
        listener?.onPromoCodeChange(promoCode, paymentVariants, cost, talnoTro, leftToPay, oilTaxes, services, order)
        dismiss()
    }

    override fun setStateButton(flag: Boolean) {
        binding.action.setLoader(flag)
    }

    private fun setupInput() {
        with(binding) {
            promoCode.requestFocus()
            // The listener is attached only when the inner input field exists, and it sends the
            // whole current text after each change.
            promoCode.input?.addTextChangedListener(afterTextChanged = {
                presenter.onPromoCodeTextChanged(it.toString())
            })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the interface takes precedence over the host context.
        listener = parentFragment as? PromoCodeChangeListener ?: context as? PromoCodeChangeListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Resizing the window for the keyboard keeps the input and button visible above it.
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
        )
        // Back presses and outside taps do not cancel the sheet.
        isCancelable = false
        // Once shown, open the sheet fully expanded
        dialog.setOnShowListener {
            // The Material sheet container exists only after the dialog is shown, which is why
            // this lookup runs in the show listener.
            val bottomSheetInternal: View? = dialog.findViewById(R.id.design_bottom_sheet)
            bottomSheetInternal?.let {
                val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheetInternal)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Dragging down skips the collapsed state and goes straight to hidden.
                behavior.skipCollapsed = true
                behavior.isHideable = true
            }
        }
        return dialog
    }

    companion object {
        const val TAG = "PromoCodeBottomSheet"
        private const val ORDER_ID = "order_id"
    }
}
