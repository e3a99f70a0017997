/*
 * A bottom sheet that takes a promo code for one order, passes it to the presenter for checking,
 * and reports the result to whoever opened it. Each edit of the input is copied into the
 * presenter's promoCode field, and the button asks the presenter to send it. The presenter answers
 * through the view methods: dismissDialog on success, or promoCodeInputError for each error
 * message. The receiver of the result is looked up in onAttach. The order id must already be in
 * the arguments, as newInstance sets it, before the presenter is first touched.
 */
package com.ub.onlinetours.ui.touristsdata.promocode

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.core.widget.doAfterTextChanged
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogPromoCodeBinding
import com.ub.onlinetours.di.services.api.models.response.Order
import com.ub.onlinetours.di.services.api.models.response.OrderDetailResponse
import com.ub.onlinetours.di.services.api.models.response.TourOverviewResponse
import com.ub.onlinetours.di.services.api.models.response.PromoCodeResponse
import com.ub.onlinetours.ui.base.BaseBottomSheetDialogFragment
import com.ub.onlinetours.utils.ArgumentDelegate
import androidx.core.os.bundleOf
import moxy.ktx.moxyPresenter

/**
 * Окно ввода номера промокода
 */
class PromoCodeBottomSheet : BaseBottomSheetDialogFragment(),
    PromoCodeView {
    /* Вью */
    val binding: DialogPromoCodeBinding by viewBinding(DialogPromoCodeBinding::bind)

    /* Поля */
    private val orderId: String by ArgumentDelegate { EXTRA_ORDER_ID }

    /* Слушатели */
    var listener: PromoCodeListener? = null

    /* Презентер */
    private val presenter: PromoCodePresenter by moxyPresenter {
        // The presenter is built lazily with orderId read from the arguments, so reading it before
        // arguments are set would fail in the argument delegate.
        PromoCodePresenter(orderId)
    }

    /* Методы */
    override fun dismissDialog(
        promoCode: PromoCodeResponse,
        paymentVariants: List<OrderDetailResponse.PaymentVariant>,
        cost: Int,
        talnoTro: Int,
        leftToPay: Int,
        oilTax: Int?,
        services: List<TourOverviewResponse.Service>,
        order: Order?
    ) {
        // If no listener was found in onAttach, the result is dropped, but the sheet still closes.
        listener?.onPromoCodeChange(
            promoCode = promoCode,
            paymentVariants = paymentVariants,
            cost = cost,
            talnoTro = talnoTro,
            leftToPay = leftToPay,
            oilTax = oilTax,
            services = services,
            order = order
        )

        // Dismissal happens only after the listener has received the new prices and order, so the
        // host updates before the sheet goes away.
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked first, so a sheet opened from a fragment reports there
        // even if the activity also implements the listener; if neither does, listener is null.
        listener =
            parentFragment as? PromoCodeListener ?: context as? PromoCodeListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Adjust-resize lets the window shrink when the keyboard opens, so the input and button
        // stay visible.
        dialog.window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        // The sheet cannot be closed by back press or outside touch; it closes through
        // dismissDialog.
        isCancelable = false
        dialog.setOnShowListener(FilterOnShowListener(dialog))

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.dialog_promo_code, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /* Слушатели */
        binding.promoCode.requestFocus()
        /* Запоминаем введённый промокод */
        binding.promoCode.input.let {
            // The input view may be null, in which case no text listener is attached and
            // presenter.promoCode stays an empty string.
            it?.doAfterTextChanged { text ->
                presenter.promoCode = text.toString()
            }
        }

        /* Отправляем промокод */
        binding.action.setOnClickListener {
            /* Отправляем номер заказа и промокод в сервис на проверку */
            presenter.setPromoCode()
        }

        setupHandler(binding.topBarContainer)
    }

    override fun promoCodeInputError(errorMessage: String) {
        // Called once for each error message the presenter finds, in the order they appear in the
        // server's error lists.
        binding.promoCode.setError(errorMessage)
    }

    /**
     * These view callbacks are required by the view interface but do nothing in this sheet.
     */
    override fun updateFavoritesCounter(count: Int) = Unit

    override fun onShowProgressDialog() = Unit

    override fun onHideProgressDialog() = Unit

    override fun setStateButton(active: Boolean) {
        // The flag from the presenter goes straight to the button's loader state.
        binding.action.setLoader(active)
    }

    /**
     * Слушатель применения промокода
     */
    interface PromoCodeListener {
        /**
         * Receives everything the presenter pulled from the server reply; order may be null, and
         * oilTax is passed on without a default.
         */
        fun onPromoCodeChange(
            promoCode: PromoCodeResponse,
            paymentVariants: List<OrderDetailResponse.PaymentVariant>,
            cost: Int,
            talnoTro: Int,
            leftToPay: Int,
            oilTax: Int?,
            services: List<TourOverviewResponse.Service>,
            order: Order?
        )
    }

    companion object {
        /* Ключ номера заказа в аргументах */
        const val EXTRA_ORDER_ID = "orderId"

        /** The sheet for the order [orderId]. */
        fun newInstance(orderId: String) = PromoCodeBottomSheet().apply { arguments = bundleOf(EXTRA_ORDER_ID to orderId) }
    }
}
