/*
 * A named group of Feature entries that can be sent through an Android Parcel. writeToParcel
 * writes the name, then the list, and CREATOR reads them back in the same order, so any change to
 * one side must be made on the other.
 */
package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcel
import android.os.Parcelable

data class ServicesAndAmenitiesGroup(
    val name: String?,
    val features: List<Feature>?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // The local copy lets the null check smart-cast the list.
        val features = features
        // Presence flag, then the size, then each feature
        if (features == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(features.size)
            for (feature in features) {
                // Each Feature writes itself inline with no length of its own, so the reader must
                // consume exactly one Feature per entry in the same order.
                feature.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServicesAndAmenitiesGroup> {
        override fun createFromParcel(parcel: Parcel): ServicesAndAmenitiesGroup {
            val name = parcel.readString()
            val features: ArrayList<Feature>?
            if (parcel.readInt() == 0) {
                features = null
            } else {
                val size = parcel.readInt()
                features = ArrayList(size)
                var index = 0
                while (index != size) {
                    features.add(Feature.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            return ServicesAndAmenitiesGroup(name, features)
        }

        override fun newArray(size: Int): Array<ServicesAndAmenitiesGroup?> {
            return arrayOfNulls(size)
        }
    }
}
