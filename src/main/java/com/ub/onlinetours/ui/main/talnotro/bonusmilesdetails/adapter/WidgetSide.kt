package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter

import android.os.Parcel
import android.os.Parcelable


data class WidgetSide(
    val header: String,
    val iconUrl: String,
    val style: TalnoTroTextColor,
    val size: TalnoTroTextSize,
    val text: String
) : Parcelable {
    override fun describeContents() = 0
    /**
     * The field order, with style before size, must match createFromParcel. A WidgetTalnoTro
     * parcel carries these fields inline after its presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(header)
        writeString(iconUrl)
        writeString(style.name)
        writeString(size.name)
        writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<WidgetSide> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // An enum name that matches no constant makes valueOf throw, so reading the enclosing
            // WidgetTalnoTro fails too.
            WidgetSide(
                header = readString().orEmpty(),
                iconUrl = readString().orEmpty(),
                style = TalnoTroTextColor.valueOf(readString().orEmpty()),
                size = TalnoTroTextSize.valueOf(readString().orEmpty()),
                text = readString().orEmpty()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<WidgetSide>(size)
    }
}
