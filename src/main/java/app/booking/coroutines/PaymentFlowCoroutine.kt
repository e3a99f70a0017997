/*
 * Drives the booking payment step. It first finalizes the order on the IO dispatcher and rebuilds
 * the view model's pay settings from that response. A server feature flag then decides which
 * payment screen opens. The code requires presenter.paymentWebViewRepository to be a
 * PaymentWebViewRepositoryImpl, because it calls that class's tour API directly.
 */
package app.booking.coroutines

import com.ub.onlinetours.di.services.api.models.request.PaymentWebViewBody
import com.ub.onlinetours.di.services.api.models.response.TalnoTroResponse
import com.ub.onlinetours.di.services.api.models.response.PromoCodeResponse
import com.ub.onlinetours.ui.booking.presenters.BookingPresenter
import com.ub.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.ub.onlinetours.ui.payment.network.PaymentWebViewRepositoryImpl
import com.ub.onlinetours.utils.getMD5Signature as createRequestSign
import com.ub.onlinetours.utils.getTimeStamp as createRequestKey
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.abs

/**
 * Creates the tourist, reads feature flags, refreshes pay settings, then opens either the web view
 * (reading its payment page first) or cloud payment. Any exception is logged and passed to
 * exceptionHandler.
 */
suspend fun paymentFlowCoroutine(presenter: BookingPresenter) {
    try {
        // Each request is sent with a fresh key and a signature built from it
        val requestKey = createRequestKey()
        val requestSign = createRequestSign(presenter.orderId, requestKey)
        val createTouristResponse = withContext(Dispatchers.IO) {
            // The finalize call supplies the offer and order data (services, payment variants,
            // promo code, miles) used to rebuild pay settings below.
            FinalizeOrderCoroutine(presenter, requestKey, requestSign)()
        }
        // This value is captured after finalizing and is passed unchanged to openCloudPayment.
        val payScreenData = presenter.payScreenData

        val featuresKey = createRequestKey()
        // The features signature is built from the key alone, while the order signature above also
        // uses orderId.
        val features = (presenter.paymentWebViewRepository as PaymentWebViewRepositoryImpl)
            .apiService.tourApi.getFeatures(featuresKey, createRequestSign(featuresKey))

        val paymentWebViewRepository = presenter.paymentWebViewRepository as PaymentWebViewRepositoryImpl
        // If paySettingsData is null, the !! throws here, and the catch below passes that
        // exception to exceptionHandler. The body also fixes isCheckedMiles at its current value.
        val body = PaymentWebViewBody(
            presenter.orderId,
            presenter.viewModel.paySettingsData!!.paymentType,
            presenter.isCheckedMiles
        )

        val currentPaySettingsData = presenter.viewModel.paySettingsData
        if (currentPaySettingsData != null) {
            val servicesOil = presenter.createPayParts(
                createTouristResponse.offer.oilTax,
                createTouristResponse.order.services
            )
            val paymentQuestionVariants = createTouristResponse.order.paymentQuestionVariants
            val finalPrice = presenter.getFinalPrice(paymentQuestionVariants)
            // Formats the price as a whole number with spaces for grouping and drops the sign. For
            // example, 123456 becomes "123 456" and -1500 becomes "1 500".
            val formattedPrice = finalPrice?.let {
                val symbols = DecimalFormatSymbols.getInstance()
                // The default-locale symbols are overridden so the separators stay the same in
                // every locale.
                symbols.groupingSeparator = ' '
                symbols.decimalSeparator = '.'
                DecimalFormat("###,###", symbols).format(abs(it))
            }
            // copy keeps every other field. When the order has no payment variants, the single
            // presenter.paymentVariant is used instead. A missing promo code or miles entry is
            // replaced by a default-constructed response.
            val paySettingsData = currentPaySettingsData.copy(
                payParts = servicesOil,
                paymentVariants = paymentQuestionVariants
                    ?: listOf(presenter.paymentVariant),
                finalPrice = "$formattedPrice ₽",
                finalPriceInt = finalPrice ?: 0,
                promoCode = createTouristResponse.order.promocode ?: PromoCodeResponse(),
                talnoTro = createTouristResponse.order.talnoTro ?: TalnoTroResponse()
            )
            presenter.viewModel.paySettingsData = paySettingsData
        }
        // The adapter is refreshed before branching, so the list shows the new pay settings before
        // a payment screen opens.
        presenter.viewState.onUpdateAdapter()

        if (features.webViewPayment?.enabled == true) {
            // The web view link is asked for only when the flag is on, so its failure cannot block
            // the cloud payment.
            val paymentWebViewKey = createRequestKey()
            val model = paymentWebViewRepository.apiService.tourApi.getPaymentWebView(
                paymentWebViewKey,
                createRequestSign(paymentWebViewKey),
                body
            )
            // When the returned url is null, no screen opens, and only the finally block hides the
            // dialog.
            model.url?.let {
                presenter.viewState.onHideProgressDialog()
                presenter.viewState.openPaymentWebView(
                    it,
                    createTouristResponse.order.orderId,
                    presenter.viewModel.previewInfo?.cancelOption?.type?.type
                )
            }
        } else {
            presenter.viewState.onHideProgressDialog()
            presenter.viewState.openCloudPayment(
                payScreenData,
                presenter.viewModel.previewInfo?.cancelOption?.type?.type
            )
        }
    } catch (e: Exception) {
        LogUtils.e("BookingPresenter", e.message, e)
        presenter.getExceptionHandler().handleException(e)
    } finally {
        // This runs on every path, including after a branch has already hidden the dialog.
        presenter.viewState.onHideProgressDialog()
    }
}
