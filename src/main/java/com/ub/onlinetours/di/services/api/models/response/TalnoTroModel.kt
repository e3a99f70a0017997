/*
 * Maps a bonus account response, whose snake_case JSON keys are bound by @Json, and flattens it
 * into an Android Parcel by hand. A Parcel stores no field names, so writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order. Reordering or adding
 * a field on one side only shifts every later read. Non-null nested objects are written by their
 * own writeToParcel and rebuilt by their own creators. The documents list travels as a count
 * followed by its elements.
 */
package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class TalnoTroModel(
    val balance: TalnoTroBalanceData?,
    @Json(name = "terms_of_use") val termsOfUse: TermsOfUseData?,
    @Json(name = "frozen_referral_rewards") val frozenReferralRewards: Int?,
    @Json(name = "frozen_miles_data") val frozenMilesData: TalnoTroDetailsResponse,
    val transactions: TalnoTroTransactionData,
    val documents: List<TalnoTroDocuments>,
    @Json(name = "referral_link") val referralLink: String?,
    @Json(name = "registration_by_invite_reward") val registrationByInviteReward: Int?,
    @Json(name = "accrual_info") val accrualInfo: AccrualInfoData,
    @Json(name = "bonus_miles_faqs") val faqs: TalnoTroFaqData
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag: 0 for null, 1 for a value
        if (balance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            balance.writeToParcel(parcel, flags)
        }
        if (termsOfUse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            termsOfUse.writeToParcel(parcel, flags)
        }
        if (frozenReferralRewards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(frozenReferralRewards)
        }
        // Non-null nested fields carry no presence flag, so createFromParcel reads them
        // unconditionally.
        frozenMilesData.writeToParcel(parcel, flags)
        transactions.writeToParcel(parcel, flags)
        // The size goes first so the reader knows how many elements follow: for example, two
        // documents write 2 and then two document blocks, while an empty list writes only 0.
        parcel.writeInt(documents.size)
        for (document in documents) {
            document.writeToParcel(parcel, flags)
        }
        // No flag is needed here because Parcel.writeString records null itself and readString
        // returns it.
        parcel.writeString(referralLink)
        if (registrationByInviteReward == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(registrationByInviteReward)
        }
        accrualInfo.writeToParcel(parcel, flags)
        faqs.writeToParcel(parcel, flags)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TalnoTroModel> {
        override fun createFromParcel(parcel: Parcel): TalnoTroModel {
            // Each readInt here consumes the presence flag written for the same field, so a 0
            // skips the nested read entirely.
            val balance = if (parcel.readInt() == 0) null else TalnoTroBalanceData.CREATOR.createFromParcel(parcel)
            val termsOfUse = if (parcel.readInt() == 0) null else TermsOfUseData.CREATOR.createFromParcel(parcel)
            val frozenReferralRewards = if (parcel.readInt() == 0) null else parcel.readInt()
            // parcelableCreator from kotlinx.parcelize looks up the type's CREATOR, which must
            // read what writeToParcel wrote for this field.
            val frozenMilesData = parcelableCreator<TalnoTroDetailsResponse>().createFromParcel(parcel)
            val transactions = TalnoTroTransactionData.CREATOR.createFromParcel(parcel)
            // The list is presized to the stored count, and exactly that many elements are read.
            val documentCount = parcel.readInt()
            val documents = ArrayList<TalnoTroDocuments>(documentCount)
            repeat(documentCount) {
                documents.add(parcelableCreator<TalnoTroDocuments>().createFromParcel(parcel))
            }
            val referralLink = parcel.readString()
            val registrationByInviteReward = if (parcel.readInt() == 0) null else parcel.readInt()
            val accrualInfo = AccrualInfoData.CREATOR.createFromParcel(parcel)
            val faqs = parcelableCreator<TalnoTroFaqData>().createFromParcel(parcel)
            return TalnoTroModel(
                balance,
                termsOfUse,
                frozenReferralRewards,
                frozenMilesData,
                transactions,
                documents,
                referralLink,
                registrationByInviteReward,
                accrualInfo,
                faqs
            )
        }

        override fun newArray(size: Int): Array<TalnoTroModel?> {
            return arrayOfNulls(size)
        }
    }
}
