/*
 * Shows a payment page in a WebView with a back button and sends an analytics visit event when the
 * view is created. onCreate fills the analytics dependency from the app component before
 * onViewCreated reads it. onViewCreated then adds a bottom margin for the navigation bar, shows a
 * progress dialog, and configures the WebView before loading the url argument. The WebView gets a
 * JavaScript bridge and a client that both hold this fragment, which is why hideProgressDialog and
 * showDialog are internal.
 */
package com.ub.onlinetours.ui.payment.fragments

import app.analytics.hotel.MetricaEventPaymentScreen
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import app.account.BaseFragment
import app.account.ProgressDialogFragment
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.FragmentPaymentWebViewBinding
import alertdialog.AppAlertDialog
import app.listeners.DialogButtonParams
import javax.inject.Inject

class PaymentWebViewFragment: BaseFragment() {

    /**
     * The getter always returns false and the setter discards its value, so this screen never
     * shows the bottom navigation panel.
     */
    override var showBottomNavPanel: Boolean
        get() = false
        set(value) {}

    companion object{
        const val TAG = "PaymentWebViewFragment"
        private const val URL = "url"
        private const val FROM_SCREEN = "from_screen"
        private const val ORDER_DETAILS_FRAGMENT = "OrderDetailsFragment"
        private const val TOURISTS_DATA_ACTIVITY = "TouristsDataActivity"
        private const val ORDER_ID = "order_id"
        private const val KEY_EXTRA_TOUR_PRICE = "KEY_EXTRA_TOUR_PRICE"
        private const val KEY_EXTRA_HOTEL_ID = "KEY_EXTRA_HOTEL_ID"
        private const val KEY_EXTRA_HOTEL_NAME = "KEY_EXTRA_HOTEL_NAME"
        private const val ANALYTICS_MODEL = "ANALYTICS_MODEL"
        private const val HOTEL_ENTRY_POINT_TYPE = "HOTEL_ENTRY_POINT_TYPE"
        private const val CANCELLATION_EVENT = "CANCELLATION_EVENT"

    }

    @Inject
    lateinit var metricaEventPaymentScreen: MetricaEventPaymentScreen

    /**
     * The binding is taken from the view returned by onCreateView, so it can only be read once
     * that view exists.
     */
    private val binding by viewBinding(FragmentPaymentWebViewBinding::bind)

    private var progressDialogFragment: ProgressDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onViewCreated reads metricaEventPaymentScreen, because the lateinit
        // property throws if it is read unset.
        PaymentWebViewFragment_MembersInjector.injectMetricaEventPaymentScreen(
            this,
            AppComponentRegistry.appComponent.metricaEventPaymentScreenProvider.get() as MetricaEventPaymentScreen
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_payment_web_view, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = binding.root
        val applyNavigationBarInset = true
        // Keeps the content above the navigation bar
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            if (applyNavigationBarInset) {
                val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                // The margin is replaced, not added to: a 48px navigation bar gives bottomMargin
                // 48, and a later pass with 0 sets it back to 0.
                v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = navigationBars.bottom
                }
            }
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
        binding.back.setOnClickListener { parentFragmentManager.popBackStack() }
        // Bundle.getInt returns 0 for a missing key, so an absent id, price or order becomes 0;
        // only a null arguments bundle yields null.
        metricaEventPaymentScreen.sendBasicHotelEvent(
            eventName = "VISIT_PAYMENT_BY_WEBVIEW_SCREEN",
            hotelName = arguments?.getString(KEY_EXTRA_HOTEL_NAME),
            hotelId = arguments?.getInt((KEY_EXTRA_HOTEL_ID)),
            tourPrice = arguments?.getInt((KEY_EXTRA_TOUR_PRICE)),
            orderId = arguments?.getInt(ORDER_ID),
            hotelEntrypointType = arguments?.getString(HOTEL_ENTRY_POINT_TYPE)
            )
        // The dialog is shown before the WebView starts loading and stays open until
        // hideProgressDialog is called.
        showProgressDialog()
        setupWebView()


    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        with(binding.webView) {

            with(settings) {
                javaScriptEnabled = true

            }
            // Page scripts reach PaymentJsBridge through a global object named "Android", which
            // works only because JavaScript is enabled above.
            this.addJavascriptInterface(PaymentJsBridge(this@PaymentWebViewFragment), "Android")
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.domStorageEnabled = true
            settings.setSupportZoom(false)

            // If there is no url argument, nothing is loaded.
            val url = arguments?.getString(URL)
            if (url != null) {
                loadUrl(url)
            }


            webChromeClient = PaymentWebChromeClient()


            webViewClient = PaymentWebViewClient(this@PaymentWebViewFragment)

        }

    }


    private fun showProgressDialog() {
        // A single instance is reused, and the isAdded check skips show when the dialog is already
        // attached, so repeated calls don't stack dialogs.
        if (progressDialogFragment == null) {
            progressDialogFragment = ProgressDialogFragment()
        }

        progressDialogFragment?.takeIf { it.isAdded.not() }?.show(
            parentFragmentManager, "ProgressDialog"
        )
    }

    internal fun hideProgressDialog() {
        // Does nothing if the dialog was never created or is not currently attached.
        progressDialogFragment?.takeIf { it.isAdded }?.dismiss()
    }

    internal fun showDialog(context: Context) {
        // Builds the cancel-payment dialog from string resources and supplies text only for the
        // close button.
        val dialog = AppAlertDialog(context, 0)
        val title = getString(R.string.cancel_payment_title)
        val message = getString(R.string.cancel_payment_message)
        val buttonText = getString(R.string.cancel_payment_close)
        dialog.showTwoButtonDialog(title, message, DialogButtonParams(buttonText))
    }
}
