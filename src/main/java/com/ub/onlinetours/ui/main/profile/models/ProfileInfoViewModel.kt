/*
 * Holds a user's profile data: email and phone with their statuses, account merge data, the
 * referral link and a bonus block with balance, frozen part, transactions and FAQ. Moshi @Json
 * annotations map snake_case JSON keys onto the properties. @Parcelize makes the whole tree
 * Parcelable, which is why each nested type is Parcelable too.
 */
package com.ub.onlinetours.ui.main.profile.models

import ui.common.adapter.ListItem
import android.os.Parcelable
import com.ub.onlinetours.di.services.api.models.response.MergeAccountData
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * referralLink is the only non-null String here, so callers must always supply a link.
 */
@Parcelize
data class ProfileInfoViewModel(
    val email: String?,
    val emailStatus: String?,
    val phone: String?,
    val phoneStatus: String?,
    val merger: MergeAccountData? = null,
    @Json(name = "bonus_miles") val talnoTro: TalnoTro?,
    @Json(name = "referral_link") val referralLink: String,
    @Json(name = "bonus_promotions") val bonusPromotions: List<BonusPromotionsItem?>? = null
) : Parcelable {

    @Parcelize
    data class TalnoTro(
        @Json(name = "discount_info") val discountInfo: String? = null,
        @Json(name = "balance") val balance: Int? = null,
        @Json(name = "bonus_miles_details_url") val talnoTroDetailsUrl: String? = null,
        @Json(name = "frozen") val frozen: Frozen? = null,
        @Json(name = "transactions") val transactions: List<TransactionsItem>? = null,
        @Json(name = "referral_reward_rate") val referralRewardRate: Int? = null,
        @Json(name = "faq") val faq: List<TalnoTroFAQItem>? = listOf(
            TalnoTroFAQItem("Первый выпрос", "Первый ответ"),
            TalnoTroFAQItem("Второй выпрос", "Второй ответ"),
            TalnoTroFAQItem("Третий выпрос", "Третий ответ"),
            TalnoTroFAQItem("Четверый выпрос", "Четвертый ответ"),
            TalnoTroFAQItem("Пятый выпрос", "Пятый ответ")
        )
    ) : Parcelable

    /**
     * Pairs a string key with an integer value, both optional.
     */
    @Parcelize
    data class BonusPromotionsItem(
        @Json(name = "value") val value: Int? = null,
        @Json(name = "key") val key: String? = null
    ) : Parcelable

    @Parcelize
    data class TransactionsItem(
        @Json(name = "balance") val balance: Int? = null,
        @Json(name = "is_frozen") val isFrozen: Boolean? = null,
        @Json(name = "subject") val subject: String? = null,
        @Json(name = "created_at") val createdAt: String? = null,
        @Json(name = "title") val title: String? = null,
        @Json(name = "expiration_date") val expirationDate: String? = null
    ) : Parcelable, ListItem {
        /**
         * A null title gives 0, since the nullable hashCode returns 0 for null, and transactions
         * with equal titles share an id.
         */
        override val itemId: Int
            get() = title.hashCode() ?: 0
    }

    /**
     * Describes the frozen part of the bonus balance, with optional text lines.
     */
    @Parcelize
    data class Frozen(
        @Json(name = "balance") val balance: Int? = null,
        @Json(name = "description") val description: List<String?>? = null
    ) : Parcelable

    @Parcelize
    data class TalnoTroFAQItem(
        val title: String,
        val content: String
    ) : Parcelable, ListItem {
        /**
         * Ids come from the title alone, so two questions with the same title share an itemId.
         */
        override val itemId: Int
            get() = title.hashCode()
    }
}
