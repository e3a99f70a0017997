package com.ub.onlinetours.utils.replacements

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator
import types.ReplacementType

data class ReplacementsModel(
    val type: ReplacementType?,
    val text: String,
    val mask: String,
    val url: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * A 0/1 flag comes before the type name so a null type can be told apart. CREATOR must read
     * the fields in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
        dest.writeString(text)
        dest.writeString(mask)
        dest.writeString(url)
    }

    /**
     * The shared ParcelCreator builds instances and must match the layout written above.
     */
    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ReplacementsModel> =
            ParcelCreator(20) as Parcelable.Creator<ReplacementsModel>
    }
}
