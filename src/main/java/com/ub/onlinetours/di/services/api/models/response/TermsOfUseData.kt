/*
 * Holds two optional texts parsed by Moshi, with the JSON key course_text mapped to courseText. It
 * writes them to a Parcel by hand so they can be passed between Android components.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable

data class TermsOfUseData (val text: String?, @Json(name = "course_text") val courseText: String?) : Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(courseText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TermsOfUseData> = Creator()
    }

    class Creator : Parcelable.Creator<TermsOfUseData> {
        override fun createFromParcel(parcel: Parcel): TermsOfUseData {
            // Reads in the same order writeToParcel writes, text then courseText; swapping the
            // reads would swap the two fields.
            return TermsOfUseData(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TermsOfUseData?> {
            return arrayOfNulls(size)
        }
    }

}
