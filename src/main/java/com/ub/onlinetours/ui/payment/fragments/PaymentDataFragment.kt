/*
 * Shows a card payment form for the order carried in a PaymentViewModel argument, and reports the
 * screen visit to analytics each time the view is created. The host activity supplies both
 * callbacks. Four text watchers push each field's text to it, and the pay button asks it to
 * validate before each field's error state is refreshed from the model's paymentFormData. The
 * amount shown depends on whether a paid flight is being refunded and on the payment type.
 */
package com.ub.onlinetours.ui.payment.fragments

import android.content.Context
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import app.account.BaseFragment
import com.ub.onlinetours.utils.FragmentArgument
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.FragmentPaymentDataBinding
import com.ub.onlinetours.ui.payment.PaymentViewModel
import com.ub.onlinetours.utils.setMask as applyMask
import com.ub.onlinetours.utils.setStatusError as setErrorState
import javax.inject.Inject
import app.analytics.hotel.MetricaEventPaymentScreen
import strings.formatPrice
import strings.getStringRes

class PaymentDataFragment : BaseFragment(){
    companion object{
        const val TAG = "PaymentDataWebFragment"
        private const val KEY_PAYMENT_MODEL = "KEY_PAYMENT_MODEL"
    }

    @Inject
    lateinit var metricaEventPaymentScreen : MetricaEventPaymentScreen

    /**
     * Read from the fragment's arguments under KEY_PAYMENT_MODEL, so the arguments must hold a
     * PaymentViewModel under that key before this property is first used.
     */
    private val paymentModel : PaymentViewModel by FragmentArgument { args: Bundle -> args.getParcelable<PaymentViewModel>(KEY_PAYMENT_MODEL) }
    internal val binding  by viewBinding(FragmentPaymentDataBinding::bind)

    /**
     * Internal so the text watchers can reach it; every call goes through ?., so a null listener
     * just skips forwarding.
     */
    internal var paymentDataListener : CardInputListener? = null
    private var onPaymentCallback : PaymentFragmentCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Done in onAttach so the analytics object is set before onViewCreated sends the visit
        // event.
        PaymentDataFragment_MembersInjector.injectMetricaEventPaymentScreen(
            this, AppComponentRegistry.appComponent.metricaEventPaymentScreenProvider.get() as MetricaEventPaymentScreen
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The as? casts leave the callbacks null instead of throwing when the activity does not
        // implement the interfaces.
        paymentDataListener = activity as? CardInputListener
        onPaymentCallback = activity as? PaymentFragmentCallback
        return inflater.inflate(R.layout.fragment_payment_data, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sendEventShowPaymentCardScreen()
        // With consumeInsets false the listener returns the insets unchanged, so child views still
        // receive them after the root is padded.
        val consumeInsets = false
        // Pads the root view by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            if (consumeInsets) WindowInsetsCompat.CONSUMED else insets
        }
        // Back finishes the whole host activity, not only this fragment.
        binding.back.setOnClickListener { requireActivity().finish() }
        setupViews()


    }

    private fun sendEventShowPaymentCardScreen(){
        metricaEventPaymentScreen.sendBasicHotelEvent(
            "VISIT_PAYMENT_BY_CARD_SCREEN",
            paymentModel.hotelName,
            paymentModel.hotelId,
            paymentModel.tourPrice,
            paymentModel.order?.orderId,
            paymentModel.entryPointType
        )
    }

    private fun setCost(cost: String?){
        binding.tvPaymentToPay.text = cost?.let {
            AppComponentRegistry.appComponent.context.getString(R.string.total_cost_format, it)
        }
    }

    /**
     * Built when the fragment is constructed, but they touch binding only from afterTextChanged,
     * which can fire only after setupViews attaches them to the views.
     */
    private val cardNumberChangeListener = CardNumberTextWatcher(this)
    private val cardDateChangeListener = CardDateTextWatcher(this)
    private val cardCvvChangeListener = CardCvvTextWatcher(this)
    private val cardHolderChangeListener = CardHolderTextWatcher(this)


    private fun setupViews(){
        // The masks describe sixteen digits in four groups, as in "1234 5678 9012 3456", then two
        // digits, a slash and two digits, then three digits.
        binding.etCardNumber.applyMask("[0000] [0000] [0000] [0000]", null)
        binding.etCardDate.applyMask("[00]/[00]", null)
        binding.etCardCvc.applyMask("[000]", null)

        binding.etCardNumber.addTextChangedListener(cardNumberChangeListener)
        binding.etCardDate.addTextChangedListener(cardDateChangeListener)
        binding.etCardCvc.addTextChangedListener(cardCvvChangeListener)
        binding.etCardHolderName.addTextChangedListener(cardHolderChangeListener)

        val order = paymentModel.order

        // Refund case: shows the paid amount and totalCost as remaining, and the amount to pay is
        // totalCost converted to Int and passed through formatPrice.
        if (paymentModel.refundPaidFlight && order != null){
            binding.llOrderInfo.isVisible = true

            binding.tvPaymentAlreadyPayed.text = getStringRes(R.string.total_cost_format, "${order.paidAmount}")


            binding.tvPaymentRemainingAmount.text = order.totalCost?.run{
                getStringRes(R.string.total_cost_format, "${this}")
            }

          binding.tvPaymentToPay.text = formatPrice(order.totalCost?.toInt())?.run {
              getStringRes(R.string.total_cost_format, this)
          }
        }else{
            binding.llOrderInfo.isVisible = true
            // For example, type "partial" takes order.partialCost, while any other type parses
            // totalCost, so "12000" gives 12000 and a non-numeric string gives null.
            val cost =  if (paymentModel.paymentType == "partial"){
                order?.partialCost
            }else{
                order?.totalCost?.toIntOrNull()
            }

        // The order's costText takes precedence, and cost is formatted only when costText is null;
        // if both are null, the text is set to null.
        binding.tvPaymentToPay.text =  paymentModel.order?.costText ?: cost?.run {
            AppComponentRegistry.appComponent.context.getString(R.string.total_cost_format, this)
        }
        }

        binding.btnPayment.setOnClickListener {
            // Called before the flags are read, so the error states below reflect whatever this
            // check changed in paymentFormData.
            paymentDataListener?.checkDataForValid()
            binding.etCardNumber.setErrorState(paymentModel.paymentFormData.isNumberValid)
            binding.etCardDate.setErrorState(paymentModel.paymentFormData.isDateValid)
            binding.etCardCvc.setErrorState(paymentModel.paymentFormData.isCVVValid)
            binding.etCardHolderName.setErrorState(paymentModel.paymentFormData.isHolderValid)
        }
        // Also applied once at setup, so a recreated view at once shows the validity flags already
        // stored in the model.
        binding.etCardNumber.setErrorState(paymentModel.paymentFormData.isNumberValid)
        binding.etCardDate.setErrorState(paymentModel.paymentFormData.isDateValid)
        binding.etCardCvc.setErrorState(paymentModel.paymentFormData.isCVVValid)
        binding.etCardHolderName.setErrorState(paymentModel.paymentFormData.isHolderValid)
    }

}
