package com.ub.onlinetours.di.services.api.models.response

import E5.i

/**
 * Amounts are whole Ints with no currency stored here, and surchargeDate stays unparsed text. Any
 * field may be null, which is not the same as zero.
 */
data class PricesResponse(

    val total: Int?,
    @field:i(name = "tour_base") val tourBase: Int?,
    val partial: Int?,
    val authorized: Int?,
    @field:i(name = "bonus_payed") val bonusPayed: Int?,
    @field:i(name = "left_to_pay") val leftToPay: Int?,
    val overpaid: Int?,
    @field:i(name = "surcharge_date") val surchargeDate: String?,
    @field:i(name = "oil_tax") val oilTax: Int?,
    val refunded: Int?,
    @field:i(name = "manager_changes_exist") val managerChangesExist: Boolean?,
    @field:i(name = "traveller_with_unfilled_passport_details_exist") val passportDetailsExist: Boolean?,
    val services: List<PricesServicesResponse>?,
    @field:i(name = "bonus_miles") val talnoTro: TalnoTroResponse?,
    @field:i(name = "promocode") val promoCode: PromoCodeResponse?
)
