package com.ub.onlinetours.di.services.api.models.response

import E5.i
import E5.l_2

/**
 * Only documents has no default, so callers must always pass it. It also lacks the name annotation
 * the other fields carry.
 */
@l_2(generateAdapter = true)
data class TalnoTro(

	@field:i(name = "discount_info")
	val discountInfo: String? = null,

	@field:i(name = "balance")
	val balance: Int? = null,

	@field:i(name = "bonus_miles_details_url")
	val talnoTroDetailsUrl: String? = null,

	@field:i(name = "frozen")
	val frozen: Frozen? = null,

	@field:i(name = "transactions")
	val transactions: List<TransactionsItem?>? = null,

	@field:i(name = "referral_reward_rate")
	val referralRewardRate: Int? = null,

	val documents: List<DocumentsResponse?>?,
)
