/*
 * Carries a price breakdown decoded by Moshi, with @Json renaming snake_case keys and holding a
 * list of service costs plus nested bonus and promo code objects.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json

/**
 * Amounts are Int and every field is nullable; talnoTro is read from bonus_miles and
 * passportDetailsExist from the unfilled-passport key.
 */
data class PricesResponse(

    val total: Int?,
    @Json(name = "tour_base") val tourBase: Int?,
    val partial: Int?,
    val authorized: Int?,
    @Json(name = "bonus_payed") val bonusPayed: Int?,
    @Json(name = "left_to_pay") val leftToPay: Int?,
    val overpaid: Int?,
    @Json(name = "surcharge_date") val surchargeDate: String?,
    @Json(name = "oil_tax") val oilTax: Int?,
    val refunded: Int?,
    @Json(name = "manager_changes_exist") val managerChangesExist: Boolean?,
    @Json(name = "traveller_with_unfilled_passport_details_exist") val passportDetailsExist: Boolean?,
    val services: List<PricesServicesResponse>?,
    @Json(name = "bonus_miles") val talnoTro: TalnoTroResponse?,
    @Json(name = "promocode") val promoCode: PromoCodeResponse?
)
