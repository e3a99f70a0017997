package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * bonus_miles and referral_link must be present and non-null. Only bonus_promotions and
 * required_fields_are_completed may be absent, in which case they default to null.
 */
@JsonClass(generateAdapter = true)
data class UserInfoResponse(

	var email: String?,

	@Json(name = "email_status")
	var emailStatus: String?,

	var phone: String?,

	@Json(name = "phone_status")
	var phoneStatus: String?,

	var merger: MergeAccountData?,

	@Json(name = "bonus_miles")
	val talnoTro: TalnoTro,

	@Json(name = "referral_link")
	val referralLink: String,

	@Json(name = "bonus_promotions")
	val bonusPromotions: List<BonusPromotionsItem?>? = null,

	@Json(name = "required_fields_are_completed")
	val requiredFieldsAreCompleted: Boolean? = null
)
