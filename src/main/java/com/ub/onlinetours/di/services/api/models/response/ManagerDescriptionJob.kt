/*
 * A manager's position and company, both nullable. They are written to a Parcel as two strings and
 * read back by CREATOR.
 */
package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcel
import android.os.Parcelable

data class ManagerDescriptionJob(
    val position: String?,
    val company: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(position)
        dest.writeString(company)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ManagerDescriptionJob> {
        override fun createFromParcel(source: Parcel): ManagerDescriptionJob {
            // Arguments are evaluated left to right, so position is read first, matching
            // writeToParcel. Swapping the writes would swap the fields.
            return ManagerDescriptionJob(source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<ManagerDescriptionJob?> {
            return arrayOfNulls(size)
        }

    }
}
