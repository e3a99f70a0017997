package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json as i
import com.squareup.moshi.JsonClass as l_2

/**
 * Only documents has no default, so callers must always pass it. It also lacks the name annotation
 * the other fields carry.
 */
@l_2(generateAdapter = true)
data class TalnoTro(

	@i(name = "discount_info")
	val discountInfo: String? = null,

	@i(name = "balance")
	val balance: Int? = null,

	@i(name = "bonus_miles_details_url")
	val talnoTroDetailsUrl: String? = null,

	@i(name = "frozen")
	val frozen: Frozen? = null,

	@i(name = "transactions")
	val transactions: List<TransactionsItem?>? = null,

	@i(name = "referral_reward_rate")
	val referralRewardRate: Int? = null,

	val documents: List<DocumentsResponse?>?,
)
