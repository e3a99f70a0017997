/*
 * Exposes callbacks that the payment page's JavaScript calls through the WebView bridge, and each
 * one acts on the owning PaymentWebViewFragment. The redirect callbacks either restart the main
 * screen in a fresh task or pop the fragment back stack. paymentResult parses the JSON message and
 * sends a success or a failure analytics event, built from the fragment's arguments bundle. The
 * argument keys read here are the ones written by PaymentWebViewFragment.create, so both sides
 * must change together.
 */
package com.ub.onlinetours.ui.payment.fragments

import android.webkit.JavascriptInterface
import com.ub.onlinetours.ui.main.MainActivityIntents
import com.ub.onlinetours.ui.payment.models.PaymentResultResponse
import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel
import android.content.Intent
import android.os.Build
import kotlinx.serialization.json.Json

internal class PaymentJsBridge(
    private val fragment: PaymentWebViewFragment
) {
    /**
     * The annotation is what makes this method callable from page script; the message argument is
     * not read.
     */
    @JavascriptInterface
    fun mainPageRedirect(message: String) {
        val mainActivityIntent = MainActivityIntents().createIntent(fragment.requireContext()).apply {
            // NEW_TASK with CLEAR_TASK drops the whole existing task, so Back cannot return to the
            // payment page, and finish() then ends the hosting activity as well.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        fragment.startActivity(mainActivityIntent)
        fragment.requireActivity().finish()
    }

    @JavascriptInterface
    fun orderPageRedirect(message: String) {
        val currentFragment = fragment.arguments
            ?.getString("from_screen")
        // The condition is true only when from_screen is exactly "OrderDetailsFragment"; any other
        // value, or missing arguments, leaves the page where it is.
        if (currentFragment != "TouristsDataActivity" && currentFragment == "OrderDetailsFragment") {
            fragment.parentFragmentManager.popBackStack()
        }
    }

    @JavascriptInterface
    fun checkoutPageRedirect(message: String) {
        // Pops unconditionally, whatever screen opened the payment page.
        fragment.parentFragmentManager.popBackStack()
    }

    @JavascriptInterface
    fun paymentResult(message: String) {
        val hotelName =
            fragment.arguments?.getString("KEY_EXTRA_HOTEL_NAME")
        val hotelId =
            fragment.arguments?.getInt("KEY_EXTRA_HOTEL_ID")
        val tourPrice =
            fragment.arguments?.getInt("KEY_EXTRA_TOUR_PRICE")
        val orderId =
            fragment.arguments?.getInt("order_id")
        // A message that is not valid JSON for PaymentResultResponse throws here, before any event
        // is sent.
        val response = Json.decodeFromString(PaymentResultResponse.serializer(), message)
        val entryType =
            fragment.arguments?.getString("HOTEL_ENTRY_POINT_TYPE")
        val model = fragment.arguments?.let {
            val classLoader = GroupAnalyticsModel::class.java.classLoader
            // Unparcelling GroupAnalyticsModel needs a class loader that can find its class, so
            // the bundle's loader is replaced before reading it.
            if (it.classLoader != classLoader) {
                it.classLoader = classLoader
            }
            // The typed getParcelable overload exists only from API 33
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("ANALYTICS_MODEL", GroupAnalyticsModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<GroupAnalyticsModel>("ANALYTICS_MODEL")
            }
        }
        val reason = fragment.arguments?.getString("CANCELLATION_EVENT")

        // Only the exact string "success" counts as success; every other result value, including a
        // different case, sends the failure event.
        if (response.result == "success") {
            fragment.metricaEventPaymentScreen.sendHotelEvent(
                eventName = "VISIT_SUCCESS_PAYMENT_SCREEN",
                hotelName = hotelName,
                hotelId = hotelId,
                tourPrice = tourPrice,
                orderId = orderId,
                hotelEntryPointType = entryType,
                tourId = model?.tourId,
                eventPosition = model?.eventPosition,
                flightParameters = model?.flightParameters,
                operatorName = model?.operatorName,
                kids = model?.kids,
                adults = model?.adults,
                kidsAges = model?.kidsAges,
                reason = reason
            )
        } else {
            // The failure event carries only hotel and order fields, without the analytics model
            // or the cancellation reason.
            fragment.metricaEventPaymentScreen.sendBasicHotelEvent(
                eventName = "VISIT_FAILURE_PAYMENT_SCREEN",
                hotelName = hotelName,
                hotelId = hotelId,
                tourPrice = tourPrice,
                orderId = orderId,
                hotelEntrypointType = entryType
            )
        }
    }
}
