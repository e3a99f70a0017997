package com.ub.onlinetours.utils.prices

import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.PricesServicesResponse
import com.ub.onlinetours.ui.orderdetail.model.PromoCodeModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.abs

/**
 * The lines of an order's price breakdown: the tour (the stay alone when the order has no flight),
 * each paid service, the fuel surcharge, then the promo code and the miles (only while the miles
 * switch is at position 0) as discounts.
 */
fun buildPricesServices(
    services: List<PricesServicesResponse>,
    tourPrice: Int,
    oilTax: Int,
    miles: Int,
    promoCode: PromoCodeModel,
    milesPosition: Int,
    emptyFlight: Boolean,
): List<PricesServicesModel> {
    val context = AppComponentRegistry.appComponent.context
    val symbols = DecimalFormatSymbols().apply { groupingSeparator = ' ' }
    fun price(value: Int) = context.getString(R.string.common_price, DecimalFormat("###,###", symbols).format(abs(value)))
    fun discount(value: Int) = "−" + price(value)
    val lines = mutableListOf(
        PricesServicesModel(
            context.getString(if (emptyFlight) R.string.order_details_prices_stay else R.string.order_details_prices_tour),
            price(tourPrice),
            R.color.TextPrimary
        )
    )
    services.forEach { lines += PricesServicesModel(it.name.orEmpty(), price(it.cost ?: 0), R.color.TextPrimary) }
    if (oilTax > 0) lines += PricesServicesModel(context.getString(R.string.order_details_prices_oil_tax), price(oilTax), R.color.TextPrimary)
    if (promoCode.value > 0) {
        lines += PricesServicesModel(context.getString(R.string.success_promo_code, promoCode.code), discount(promoCode.value), R.color.TextSuccess)
    }
    if (milesPosition == 0 && miles > 0) {
        lines += PricesServicesModel(context.getString(R.string.order_details_prices_miles), discount(miles), R.color.TextSuccess)
    }
    return lines
}
