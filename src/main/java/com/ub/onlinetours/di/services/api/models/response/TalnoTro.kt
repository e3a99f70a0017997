/*
 * Moshi model of a miles account: balance, discount info, frozen state, transactions, referral
 * reward rate and documents.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi code generation builds the adapter; documents has no default, so it must be supplied,
 * under its property name.
 */
@JsonClass(generateAdapter = true)
data class TalnoTro(

	@Json(name = "discount_info")
	val discountInfo: String? = null,

	@Json(name = "balance")
	val balance: Int? = null,

	@Json(name = "bonus_miles_details_url")
	val talnoTroDetailsUrl: String? = null,

	@Json(name = "frozen")
	val frozen: Frozen? = null,

	@Json(name = "transactions")
	val transactions: List<TransactionsItem?>? = null,

	@Json(name = "referral_reward_rate")
	val referralRewardRate: Int? = null,

	val documents: List<DocumentsResponse?>?,
)
