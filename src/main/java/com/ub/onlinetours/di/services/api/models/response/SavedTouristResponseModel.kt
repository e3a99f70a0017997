/*
 * Describes a saved traveller returned by the API. Moshi maps the snake_case JSON keys onto the
 * properties, Parcelable lets the object travel between Android components, and ListItem lets it
 * appear in lists. The Parcel round trip writes eleven strings in declaration order and reads them
 * back in that same order, so adding or moving a field means changing both methods together.
 */
package com.ub.onlinetours.di.services.api.models.response

import ui.common.adapter.ListItem

import com.squareup.moshi.Json

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class SavedTouristResponseModel(
    @Json(name = "first_name")
    val firstName: String,
    @Json(name = "last_name")
    val lastName: String,
    @Json(name = "middle_name")
    val middleName: String? = null,
    @Json(name = "birth_date")
    val birthDate: String,
    @Json(name = "citizenship_id")
    val citizenship: String,
    @Json(name = "passport_number")
    val passportNumber: String? = null,
    @Json(name = "passport_issue_date")
    val passportIssueDate: String? = null,
    @Json(name = "passport_expiry_date")
    val passportExpiryDate: String? = null,
    @Json(name = "document_type")
    val documentType: String,
    val type: String,
    @Json(name = "parent_number")
    val parentNumber: String? = null,
) : Parcelable, ListItem {

    companion object CREATOR : Parcelable.Creator<SavedTouristResponseModel> {
        override fun createFromParcel(parcel: Parcel): SavedTouristResponseModel {
            return SavedTouristResponseModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<SavedTouristResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Joins five fields with no separator and hashes the result, so middleName, the passport
     * fields, type and parentNumber do not affect the id. Different splits that join to the same
     * text give the same id: first name "Ann" with last name "a" matches "An" with "na".
     */
    override val itemId: Int get() {
        return "$firstName$lastName$birthDate$citizenship$documentType".hashCode()
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(firstName)
            writeString(lastName)
            writeString(middleName)
            writeString(birthDate)
            writeString(citizenship)
            writeString(passportNumber)
            writeString(passportIssueDate)
            writeString(passportExpiryDate)
            writeString(documentType)
            writeString(type)
            writeString(parentNumber)
        }
    }
}
