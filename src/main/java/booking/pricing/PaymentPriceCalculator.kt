/*
 * Picks the cost to show for an order from its payment variants: the second variant for "partial"
 * and the first otherwise. The miles-discounted cost is used only when
 * BonusMilesChecker.isAvailable accepts the miles value and selectedPaymentType is 0. Missing
 * variants or costs give 0.
 */
package booking.pricing

import com.ub.onlinetours.di.services.api.models.response.TalnoTroResponse
import com.ub.onlinetours.di.services.api.models.response.OrderDetailResponse
import util.BonusMilesChecker

object PaymentPriceCalculator {

    fun getPaymentCost(
        paymentVariants: List<OrderDetailResponse.PaymentVariant?>?,
        talnoTro: TalnoTroResponse?,
        paymentType: String,
        selectedPaymentType: Int,
    ): Int {
        // Example: with miles accepted but selectedPaymentType 1, the plain cost is returned.
        if (!BonusMilesChecker.isAvailable(talnoTro?.availableTalnoTro) || selectedPaymentType != 0) {
            // Without miles payment, just display the cost
            return if (paymentType == "partial") {
                paymentVariants?.get(1)?.cost ?: 0
            } else {
                paymentVariants?.firstOrNull()?.cost ?: 0
            }
        }

        // With miles payment, display discounted costs
        return if (paymentType == "partial") {
            paymentVariants?.get(1)?.costWithMilesDiscount ?: 0
        } else {
            paymentVariants?.firstOrNull()?.costWithMilesDiscount ?: 0
        }
    }
}
