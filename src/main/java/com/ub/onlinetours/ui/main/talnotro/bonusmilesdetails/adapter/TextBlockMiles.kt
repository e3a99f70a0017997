/*
 * Holds one styled text item and writes its type, size, style and text to a Parcel as four
 * strings, which createFromParcel reads back in the same order. BlockMilesModel stores its list of
 * these by calling both methods directly on each item.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter

import android.os.Parcel
import android.os.Parcelable


data class TextBlockMiles(
    val type: String,
    val size: TalnoTroTextSize,
    val style: TalnoTroTextColor,
    val text: String
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Enums are stored by name, so renaming a TalnoTroTextSize or TalnoTroTextColor constant breaks reading
     * parcels written under the old name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(type)
        writeString(size.name)
        writeString(style.name)
        writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<TextBlockMiles> {
        /**
         * Reads must stay in the order type, size, style, text; valueOf throws
         * IllegalArgumentException for a name matching no constant, which aborts reading the whole
         * enclosing parcel.
         */
        override fun createFromParcel(parcel: Parcel): TextBlockMiles = with(parcel) {
            TextBlockMiles(
                type = readString().orEmpty(),
                size = TalnoTroTextSize.valueOf(readString().orEmpty()),
                style = TalnoTroTextColor.valueOf(readString().orEmpty()),
                text = readString().orEmpty(),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<TextBlockMiles>(size)
    }

}
