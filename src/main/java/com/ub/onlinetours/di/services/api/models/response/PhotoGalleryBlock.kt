/*
 * A rich content block holding a type and a list of strings, which can cross a Parcel.
 */
package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcel
import android.os.Parcelable

/**
 * A rich content block of picture URLs, shown as a swipeable gallery.
 */
data class PhotoGalleryBlock(val type: String, val items: List<String>?) : RichContentBlock() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // A null list is written as such, and createStringArrayList then gives back null, so a
        // null items survives the round trip.
        parcel.writeStringList(items)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PhotoGalleryBlock> {
        override fun createFromParcel(parcel: Parcel): PhotoGalleryBlock =
            PhotoGalleryBlock(parcel.readString()!!, parcel.createStringArrayList())

        override fun newArray(size: Int): Array<PhotoGalleryBlock?> = arrayOfNulls(size)
    }
}
