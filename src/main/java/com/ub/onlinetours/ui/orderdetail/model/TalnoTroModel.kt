/*
 * Non-Parcelable holder of two counts and a banner URL, all with defaults.
 */
package com.ub.onlinetours.ui.orderdetail.model

data class TalnoTroModel(
    val availableTalnoTro: Int = 0,
    val talnoTroForTour: Int = 0,
    val bannerUrl: String = "",
)
