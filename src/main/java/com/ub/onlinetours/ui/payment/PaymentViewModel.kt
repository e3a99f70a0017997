package com.ub.onlinetours.ui.payment

import android.os.Parcelable
import com.ub.onlinetours.di.services.api.models.response.TransactionInfo
import kotlinx.parcelize.Parcelize

/**
 * State of the card payment screen: the order being paid and its buyer, the card entered so far, and the order's
 * amounts once they are loaded. The activity's presenter and its fragments share one instance through the
 * fragments' arguments.
 */
@Parcelize
data class PaymentViewModel(
    val orderId: String = "",
    val tourId: String = "",
    val isSurcharge: Boolean = false,
    val paymentType: String = "",
    val publicId: String? = null,
    val email: String = "",
    val phoneNumber: String = "",
    val username: String = "",
    var cardInfo: CardInfo = CardInfo(),
    val orderDetails: OrderDetailsViewModel? = null,
    val paymentDetails: PaymentDetailsViewModel? = null,
    val hotelId: Int? = null,
    val hotelName: String? = null,
    val tourPrice: Int? = null,
    val entryPointType: String = "",
) : Parcelable {

    /** The order's amounts, as the card form reads them. */
    val order: OrderDetailsViewModel? get() = orderDetails

    /** The payment request id of the loaded order, or the order id before it is loaded. */
    val paymentId: String get() = orderDetails?.paymentId ?: orderId

    /** The full order details are loaded once, when none are held yet. */
    val needsOrderDetails: Boolean get() = orderDetails == null

    val isPartialPayment: Boolean get() = paymentType == "partial"

    /** A surcharge pays what is left of an order already paid in part. */
    val refundPaidFlight: Boolean get() = isSurcharge

    /** The card fields' error marks, under the names the card form reads. */
    val paymentFormData: PaymentFormData
        get() = PaymentFormData(cardInfo.isError, cardInfo.isDateError, cardInfo.isCvvError, cardInfo.isNameError)

    @Parcelize
    data class CardInfo(
        var cardHolder: String? = null,
        var cardNumber: String? = null,
        var cardDate: String? = null,
        var cvv: String? = null,
        var isComplete: Boolean = false,
        var isError: Boolean = false,
        var isCvvError: Boolean = false,
        var isDateError: Boolean = false,
        var isNameError: Boolean = false,
    ) : Parcelable

    @Parcelize
    data class OrderDetailsViewModel(
        val paymentId: String,
        val transactionId: String,
        val orderId: Int,
        val total: Int?,
        val partialCost: Int?,
        val paidAmount: Int?,
        val costText: String?,
        val paymentSum: String,
        val isMilesActivated: Boolean,
        val transactionInfo: TransactionInfo?,
    ) : Parcelable {
        val priceLevel: Int get() = orderId
        val orderNumber: String? get() = orderId.takeIf { it != 0 }?.toString()
        val totalCost: String? get() = total?.toString()
    }

    @Parcelize
    data class PaymentDetailsViewModel(
        val title: String?,
        val text: String?,
        val cost: String?,
    ) : Parcelable

    data class PaymentFormData(
        val isNumberValid: Boolean,
        val isDateValid: Boolean,
        val isCVVValid: Boolean,
        val isHolderValid: Boolean,
    )

    companion object {
        fun withOrderDetails(model: PaymentViewModel, orderId: String, details: OrderDetailsViewModel) =
            model.copy(orderId = orderId, orderDetails = details)
    }
}
