/*
 * Holds a room type's features (a type, a name and a nullable list of RoomTypeFeaturesValue items)
 * and makes them Parcelable. @Keep keeps the class from being removed or renamed when the app is
 * minified.
 */
package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class RoomTypeFeatures(
    val type: String? ,
    val value: List<RoomTypeFeaturesValue>? ,
    val name: String?


):Parcelable{
    /**
     * Reads the fields in exactly the order writeToParcel writes them: type, then the value list,
     * then name. Changing the order on one side only would misread the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        readValueList(parcel),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        // A null list is written as a 0 flag; otherwise a 1 flag, the size and the items.
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(value.size)
            for (item in value) {
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeString(name)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion is named CREATOR, it becomes the static CREATOR field that Android
     * looks up when it rebuilds parcelled objects.
     */
    companion object CREATOR : Parcelable.Creator<RoomTypeFeatures> {
        override fun createFromParcel(parcel: Parcel): RoomTypeFeatures {
            return RoomTypeFeatures(parcel)
        }

        override fun newArray(size: Int): Array<RoomTypeFeatures?> {
            return arrayOfNulls(size)
        }

        /**
         * Mirrors the flag scheme in writeToParcel, so a null list and an empty list stay
         * distinct. For example, a 1 flag followed by a size of 2 makes it read two items, each
         * through RoomTypeFeaturesValue.CREATOR.
         */
        private fun readValueList(parcel: Parcel): List<RoomTypeFeaturesValue>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<RoomTypeFeaturesValue>(size)
            for (index in 0 until size) {
                list.add(RoomTypeFeaturesValue.CREATOR.createFromParcel(parcel))
            }
            return list
        }
    }

}
