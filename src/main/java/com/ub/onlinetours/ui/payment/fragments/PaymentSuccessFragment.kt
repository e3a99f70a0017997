/*
 * Shows the confirmation screen after a payment, filling either the partial-payment block or the
 * full-payment block from a PaymentViewModel passed in the arguments. When the view is created it
 * sends a success analytics event, may show a store-rating dialog while a preference flag is
 * unset, and wires the close and call buttons. Dependencies are injected by hand in onCreate, and
 * onViewCreated reads them, so that order must hold. The analytics model and cancellation reason
 * come from the same argument keys that PaymentJsBridge reads.
 */
package com.ub.onlinetours.ui.payment.fragments

import android.content.Intent
import android.os.Build
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.account.BaseFragment
import app.analytics.hotel.MetricaEventPaymentScreen
import app.prefs.PreferenceService
import app.tracking.AppUtils
import com.ub.onlinetours.databinding.FragmentPaymentSuccessBinding
import com.ub.onlinetours.utils.FragmentArgument
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.main.MainActivityIntents
import com.ub.onlinetours.ui.payment.MarketRateDialog
import com.ub.onlinetours.ui.payment.PaymentViewModel
import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel
import javax.inject.Inject

class PaymentSuccessFragment : BaseFragment() {

    /**
     * Bound to the view returned by onCreateView, so it is valid only while that view exists.
     */
    private val binding: FragmentPaymentSuccessBinding by viewBinding(FragmentPaymentSuccessBinding::bind)
    /**
     * A missing model falls back to an empty PaymentViewModel, so the screen still renders with
     * default values.
     */
    private val paymentModel: PaymentViewModel by FragmentArgument { args: Bundle -> args.getParcelable<PaymentViewModel>(KEY_PAYMENT_MODEL) ?: PaymentViewModel() }

    @Inject
    lateinit var preferenceService: PreferenceService

    @Inject
    lateinit var metricaEventPaymentScreen: MetricaEventPaymentScreen

    companion object {
        private const val KEY_PAYMENT_MODEL = "KEY_PAYMENT_MODEL"
        private const val ANALYTICS_MODEL = "ANALYTICS_MODEL"
        private const val CANCELLATION_EVENT = "CANCELLATION_EVENT"
        const val TAG = "PaymentSuccessFragment"
    }

    /**
     * Starts the main screen with NEW_TASK and CLEAR_TASK; the cleared task removes this screen,
     * so finish() is not called here.
     */
    fun navigateToMain(view: View) {
        val mainActivityIntent = MainActivityIntents().createIntent(requireContext()).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(mainActivityIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills both lateinit fields from the app component's providers; onViewCreated reads them,
        // so this must run first.
        PaymentSuccessFragment_MembersInjector.injectPreferenceService(
            this, AppComponentRegistry.appComponent.preferenceServiceProvider.get() as PreferenceService
        )
        PaymentSuccessFragment_MembersInjector.injectMetricaEventPaymentScreen(
            this, AppComponentRegistry.appComponent.metricaEventPaymentScreenProvider.get() as MetricaEventPaymentScreen
        )
    }

    fun showToast(view: View) {
        // Opens the dialer with the phone_binom string resource.
        AppUtils.dialPhone(requireContext(), getString(R.string.phone_binom))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_payment_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so recreating the view sends the event again.
        sendEventShowSuccessPaymentScreen()

        binding.ivClose.setOnClickListener {
            navigateToMain(view)
        }
        // The dialog is offered on every view creation for as long as this flag stays false.
        if (!preferenceService.getPreferences().getBoolean("is_rate_dialog_showed", false)) {
            val managerFragment = childFragmentManager.findFragmentByTag("MarketRateDialog")
            // The tag lookup prevents a second dialog from being stacked when the child manager
            // already holds one, for example one restored after recreation.
            if (managerFragment == null || managerFragment.isAdded.not()) {
                MarketRateDialog().show(childFragmentManager, "MarketRateDialog")
            }
        }
        binding.btnCallUs.setOnClickListener {
            showToast(it)
        }

        val orderDetails = paymentModel.orderDetails
        // Partial layout needs both the flag and details; a partial payment with null details
        // falls through to the full-payment branch.
        if (paymentModel.isPartialPayment && orderDetails != null) {
            binding.tlPaymentSuccessPartitialBlock.isVisible = true
            // paidAmount is passed as text into the double_subset_BYN format.
            binding.tvPaymentSurchargedAmount.text = AppComponentRegistry.appComponent.context.getString(
                R.string.double_subset_BYN,
                orderDetails.paidAmount.toString(),
            )
            binding.tvPaymentOrderNumber.text = orderDetails.orderNumber
            binding.tvPaymentSuccessTitle.setText(R.string.partial_payment_completed)
            binding.tvOperatorDescription2.setText(R.string.title_payment_success_)

            binding.tlPaymentSuccessFullPayBlock.isVisible = false
        } else {
            binding.tlPaymentSuccessPartitialBlock.isVisible = false
            binding.tlPaymentSuccessFullPayBlock.isVisible = true
            // With null details or null transaction info the amount becomes 0, so the full block
            // still shows a value.
            binding.tvPaymentFullAmount.text = AppComponentRegistry.appComponent.context.getString(
                R.string.double_subset_BYN,
                orderDetails?.transactionInfo?.amount ?: 0
            )

            // A null or blank order number hides both the number and its title.
            if (!orderDetails?.orderNumber.isNullOrBlank()) {
                binding.tvPaymentOrderNumberValue.text = orderDetails?.orderNumber
            } else {
                binding.tvPaymentOrderNumber.isVisible = false
                binding.tvPaymentOrderNumberTitle.isVisible = false
            }
            binding.tvPaymentSuccessTitle.setText(R.string.payment_completed)
            binding.tvOperatorDescription2.setText(R.string.title_payment_success_)
        }
    }

    private fun sendEventShowSuccessPaymentScreen() {
        // Same class-loader and API-level handling as in PaymentJsBridge.paymentResult.
        val model: GroupAnalyticsModel? = arguments?.let {
            val classLoader = GroupAnalyticsModel::class.java.classLoader
            if (it.classLoader != classLoader) {
                it.classLoader = classLoader
            }
            // The typed getParcelable overload exists only from API 33
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ANALYTICS_MODEL, GroupAnalyticsModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<GroupAnalyticsModel>(ANALYTICS_MODEL)
            }
        }
        val reason: String? = arguments?.getString(CANCELLATION_EVENT)

        // Hotel and order fields come from paymentModel here, whereas the bridge reads them from
        // the arguments bundle.
        metricaEventPaymentScreen.sendHotelEvent(
            eventName = "VISIT_SUCCESS_PAYMENT_SCREEN",
            hotelName = paymentModel.hotelName,
            hotelId = paymentModel.hotelId,
            tourPrice = paymentModel.tourPrice,
            orderId = paymentModel.orderDetails?.orderId,
            hotelEntryPointType = paymentModel.entryPointType,
            tourId = model?.tourId,
            eventPosition = model?.eventPosition,
            flightParameters = model?.flightParameters,
            operatorName = model?.operatorName,
            kids = model?.kids,
            adults = model?.adults,
            kidsAges = model?.kidsAges,
            reason = reason
        )
    }
}
