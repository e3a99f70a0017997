/*
 * View state for prices, with its item id taken from the price response only, so a null response
 * gives 0.
 */
package app.mvp.commands2

import com.ub.onlinetours.utils.prices.PricesModel
import com.ub.onlinetours.di.services.api.models.response.PricesResponse

data class Prices(
    val orderId: Int,
    val price: PricesModel?,
    val isEmptyFlight: Boolean,
    val priceResponse: PricesResponse?,
    val paymentVariant: List<Int>
) : ViewStateBase() {
    override val itemId get() = priceResponse.hashCode()
}
