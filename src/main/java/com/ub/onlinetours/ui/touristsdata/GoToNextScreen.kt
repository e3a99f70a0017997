/*
 * Finalizes the current order and then opens payment. The finalize request is signed over orderId
 * and a timestamp and runs on the IO dispatcher. Its result rebuilds viewModel.paySettingsData
 * with pay parts, payment variants, a formatted final price, the promo code and talnoTro. After
 * the adapter refresh, the payment web view flag picks between a web view URL and the cloud
 * payment screen. Errors are logged and sent to the exception handler.
 */
package com.ub.onlinetours.ui.touristsdata

import com.ub.onlinetours.di.services.api.models.request.PaymentWebViewBody
import com.ub.onlinetours.di.services.api.models.response.TalnoTroResponse
import com.ub.onlinetours.di.services.api.models.response.OrderDetailResponse
import com.ub.onlinetours.di.services.api.models.response.PromoCodeResponse
import com.ub.utils.LogUtils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TouristsDataPresenter.goToNextScreenFlow() {
    try {
        val ts = getTimeStamp()
        // The same ts goes into both the signature and the request, so the two always match.
        val signature = getMD5Signature(orderId, ts)

        // Only this finalize call runs on Dispatchers.IO. Its order and offer data feed every
        // later step.
        val data = withContext(Dispatchers.IO) {
            finalizeOrderRequest(this@goToNextScreenFlow, ts, signature)
        }

        val payScreenData = getPayScreenData()
        val isPaymentWebViewEnable =
            paymentWebViewRepository.isPaymentWebViewEnable()

        // The !! throws when paySettingsData is null, which sends control to the catch block
        // before any screen opens.
        val webViewBody = PaymentWebViewBody(
            orderId,
            viewModel.paySettingsData!!.paymentType,
            isCheckedMiles
        )

        var paySettingsData = viewModel.paySettingsData
        val listener = viewModel

        paySettingsData?.let {
            val services = data.order.services
            val payParts = TouristsDataPresenter.createPayParts(data.offer.oilTax, services)

            val price1 = data.order.paymentQuestionVariants
            val price = getFinalPrice(price1)

            // The sign is dropped and digits are grouped by three with spaces, so a price of
            // -12345 becomes "12 345". A null price becomes "0".
            val finalPrice = if (price != null) {
                val value = Math.abs(price)
                val symbols = DecimalFormatSymbols.getInstance()
                symbols.groupingSeparator = ' '
                symbols.decimalSeparator = '.'
                val formatter = DecimalFormat("###,###", symbols)
                formatter.format(value)
            } else {
                "0"
            }

            // The copy keeps the other settings. Null variants, promo code and talnoTro get
            // placeholder objects, and finalPriceInt falls back to 0.
            listener.paySettingsData = it.copy(
                payParts = payParts,
                paymentVariants = price1 ?: listOf(
                    OrderDetailResponse.PaymentVariant(0, "", "", "", 0, 0, 0, "", "", "")
                ),
                finalPrice = "${finalPrice} ₽",
                promoCode = data.order.promocode ?: PromoCodeResponse(),
                finalPriceInt = price ?: 0,
                talnoTro = data.order.talnoTro ?: TalnoTroResponse(),
            )
        }

        // This runs only after paySettingsData is replaced, so the refresh sees the new values.
        viewState.onUpdateAdapter()

        if (isPaymentWebViewEnable.webViewPayment?.enabled == true) {
            // The web view link is asked for only when the flag is on, so its failure cannot block
            // the cloud payment. With no URL nothing opens, and the finally block still hides the
            // progress dialog.
            paymentWebViewRepository.getPaymentWebView(webViewBody).url?.let {
                viewState.onHideProgressDialog()
                viewState.openPaymentWebView(
                    data.order.orderId,
                    it,
                    listener.previewInfo?.cancelOption?.type?.type
                )
            }
        } else {
            viewState.onHideProgressDialog()
            viewState.openCloudPayment(
                payScreenData,
                listener.previewInfo?.cancelOption?.type?.type
            )
        }

    } catch (e: Exception) {
        // Any failure, including finalizeOrder, stops navigation and is passed to
        // getExceptionHandler().
        LogUtils.e("TouristsDataPresenter", e.message, e)
        getExceptionHandler().handle(e)
    } finally {
        // This runs on success and on failure. The dialog is hidden even when no URL arrives or an
        // exception was handled.
        viewState.onHideProgressDialog()
    }
}
