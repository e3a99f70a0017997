package com.ub.onlinetours.utils.prices

import com.ub.onlinetours.ui.orderdetail.model.TalnoTroModel
import com.ub.onlinetours.ui.orderdetail.model.PromoCodeModel

/**
 * Groups a price breakdown's integer amounts, surcharge date string, flags and service lines with
 * TalnoTroModel and PromoCodeModel. Only isCollapsed is a var, so it can change without copying
 * the instance.
 */
data class PricesModel(
    val total: Int,
    val tourBase: Int,
    val partial: Int,
    val authorized: Int,
    val bonusPayed: Int,
    val leftToPay: Int,
    val overpaid: Int,
    val surchargeDate: String,
    val oilTax: Int,
    val refunded: Int,
    val managerChangesExist: Boolean,
    val passportDetailsExist: Boolean,
    val services: List<PricesServicesModel>,
    val talnoTro: TalnoTroModel,
    val promoCode: PromoCodeModel,
    var isCollapsed: Boolean,
    val availableForReview: Boolean,
    val hotelReviewRewardAmount: Int
) {
}
