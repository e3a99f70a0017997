/*
 * Describes one widget with optional left and right WidgetSide parts plus its own header, icon
 * URL, style, size and text, and flattens it into a Parcel inside BlockMilesModel. Each side is
 * written as an int flag followed by its fields only when present, so createFromParcel must read
 * fields in exactly the write order.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter

import android.os.Parcel
import android.os.Parcelable


data class WidgetTalnoTro(
    val type: String,
    val leftSide: WidgetSide?,
    val rightSide: WidgetSide?,
    val header: String,
    val iconUrl: String,
    val style: TalnoTroTextColor,
    val size: TalnoTroTextSize,
    val text: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(type)
        // 0 marks a missing side and 1 a present one; nothing more is written for a null side.
        if (leftSide == null) {
            writeInt(0)
        } else {
            writeInt(1)
            leftSide.writeToParcel(parcel, flags)
        }
        if (rightSide == null) {
            writeInt(0)
        } else {
            writeInt(1)
            rightSide.writeToParcel(parcel, flags)
        }
        writeString(header)
        writeString(iconUrl)
        writeString(style.name)
        writeString(size.name)
        writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<WidgetTalnoTro> {
        override fun createFromParcel(parcel: Parcel): WidgetTalnoTro = with(parcel) {
            // Any flag other than 0 is taken as present, and an enum name matching no constant
            // makes valueOf throw.
            WidgetTalnoTro(
                type = readString().orEmpty(),
                leftSide = if (readInt() == 0) null else WidgetSide.createFromParcel(parcel),
                rightSide = if (readInt() == 0) null else WidgetSide.createFromParcel(parcel),
                header = readString().orEmpty(),
                iconUrl = readString().orEmpty(),
                style = TalnoTroTextColor.valueOf(readString().orEmpty()),
                size = TalnoTroTextSize.valueOf(readString().orEmpty()),
                text = readString().orEmpty()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<WidgetTalnoTro>(size)
    }
}
