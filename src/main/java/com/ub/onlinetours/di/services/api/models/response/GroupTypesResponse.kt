/*
 * Models a response with a status and a payload whose "group_types" list holds id and name pairs.
 * Moshi fills these classes, and @Keep stops shrinking tools from removing or renaming them. Only
 * GroupTypes is Parcelable, and it writes its id and then its name.
 */
package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class GroupTypesResponse (val status : String?, val payload : GroupTypesPayload?) {

    @Keep
    data class GroupTypesPayload(
        @Json(name = "group_types")
        val types : List<GroupTypes>?
    ) {

        @Keep
        data class GroupTypes(
            val id : Int,
            val name : String

        ) : Parcelable {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(id)
                dest.writeString(name)
            }

            override fun describeContents(): Int {
                return 0
            }

            class Creator : Parcelable.Creator<GroupTypes> {
                override fun createFromParcel(parcel: Parcel): GroupTypes {
                    // Reads the id and then the name, in the order they were written; the !!
                    // throws NullPointerException if the name read back is null.
                    return GroupTypes(parcel.readInt(), parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<GroupTypes?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField val CREATOR: Parcelable.Creator<GroupTypes> = Creator()
            }
        }
    }
}
