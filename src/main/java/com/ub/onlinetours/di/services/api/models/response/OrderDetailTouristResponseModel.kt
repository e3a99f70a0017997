/*
 * Carries one tourist of an order as parsed from JSON and lets it cross a Parcel. writeToParcel
 * writes the eleven fields in constructor order, and createFromParcel reads them back by position
 * in that same order. Adding or moving a field therefore means changing both together.
 */
package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * A tourist of an order (GET orders/{orderId}/tourists), also handed between screens as a template
 * for a tourist form. JSON names as in SavedTouristResponseModel.
 */
data class OrderDetailTouristResponseModel(
    @Json(name = "first_name") val firstName: String,
    @Json(name = "last_name") val lastName: String,
    @Json(name = "middle_name") val middleName: String? = null,
    @Json(name = "birth_date") val birthDate: String? = null,
    @Json(name = "document_type") val documentType: String? = null,
    @Json(name = "passport_number") val passportNumber: String? = null,
    @Json(name = "passport_issue_date") val passportIssueDate: String? = null,
    @Json(name = "passport_expiry_date") val passportExpiryDate: String? = null,
    @Json(name = "citizenship_id") val citizenship: String,
    @Json(name = "parent_number") val parentNumber: String? = null,
    @Json(name = "is_child") val isKid: Boolean = false,
) : Parcelable {

    /**
     * Another name for isKid; both return the same value.
     */
    val isChild: Boolean get() = isKid

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(firstName)
            writeString(lastName)
            writeString(middleName)
            writeString(birthDate)
            writeString(documentType)
            writeString(passportNumber)
            writeString(passportIssueDate)
            writeString(passportExpiryDate)
            writeString(citizenship)
            writeString(parentNumber)
            // The boolean goes out as 1 or 0 and is read back as true for any non-zero int.
            writeInt(if (isKid) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderDetailTouristResponseModel> {
        // Reads follow the write order of writeToParcel
        override fun createFromParcel(parcel: Parcel): OrderDetailTouristResponseModel = with(parcel) {
            // The first, second and ninth reads are firstName, lastName and citizenship, which are
            // non-null and so always written as strings. A parcel holding null in those places
            // throws NullPointerException at the !!.
            OrderDetailTouristResponseModel(
                readString()!!,
                readString()!!,
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString()!!,
                readString(),
                readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<OrderDetailTouristResponseModel?> = arrayOfNulls(size)
    }
}
