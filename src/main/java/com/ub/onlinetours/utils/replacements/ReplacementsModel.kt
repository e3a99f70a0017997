/*
 * Makes a replacement entry Parcelable by hand. writeToParcel and CREATOR must keep the same field
 * order. The enum travels by its name, so renaming a constant makes valueOf fail on read.
 */
package com.ub.onlinetours.utils.replacements

import android.os.Parcel
import android.os.Parcelable

data class ReplacementsModel(
    val type: ReplacementsType?,
    val text: String,
    val mask: String,
    val url: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 flag marks a null type, because the enum name is written only when present
        // and the reader checks the flag first.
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
     * Reads the layout written above.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReplacementsModel> = object : Parcelable.Creator<ReplacementsModel> {
            override fun createFromParcel(source: Parcel): ReplacementsModel = ReplacementsModel(
                if (source.readInt() == 0) null else ReplacementsType.valueOf(source.readString()!!),
                source.readString()!!,
                source.readString()!!,
                source.readString(),
            )

            override fun newArray(size: Int): Array<ReplacementsModel?> = arrayOfNulls(size)
        }
    }
}
