package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i

/**
 * Amounts are whole Ints with no currency stored here, and surchargeDate stays unparsed text. Any
 * field may be null, which is not the same as zero.
 */
data class PricesResponse(

    val total: Int?,
    @i(name = "tour_base") val tourBase: Int?,
    val partial: Int?,
    val authorized: Int?,
    @i(name = "bonus_payed") val bonusPayed: Int?,
    @i(name = "left_to_pay") val leftToPay: Int?,
    val overpaid: Int?,
    @i(name = "surcharge_date") val surchargeDate: String?,
    @i(name = "oil_tax") val oilTax: Int?,
    val refunded: Int?,
    @i(name = "manager_changes_exist") val managerChangesExist: Boolean?,
    @i(name = "traveller_with_unfilled_passport_details_exist") val passportDetailsExist: Boolean?,
    val services: List<PricesServicesResponse>?,
    @i(name = "bonus_miles") val talnoTro: TalnoTroResponse?,
    @i(name = "promocode") val promoCode: PromoCodeResponse?
)
