/*
 * Holds one titled block of text items and widgets and flattens it into a Parcel as type, title,
 * then two counted lists, each item writing its own fields. createFromParcel must read in exactly
 * that order, because a Parcel keeps no field names and one misplaced read shifts every later
 * value.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter

import android.os.Parcel
import android.os.Parcelable

data class BlockMilesModel(
    val type: String,
    val title: String,
    val textBlock: List<TextBlockMiles>,
    val widgetBlocks: List<WidgetTalnoTro>,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(type)
            writeString(title)
            // each list is written as its size followed by its items
            writeInt(textBlock.size)
            textBlock.forEach { it.writeToParcel(parcel, flags) }
            writeInt(widgetBlocks.size)
            widgetBlocks.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<BlockMilesModel> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // readString can return null, and orEmpty maps that to an empty string to fit the
            // non-null fields.
            BlockMilesModel(
                type = readString().orEmpty(),
                title = readString().orEmpty(),
                textBlock = ArrayList<TextBlockMiles>().apply {
                    // The count read here decides how many items are read next; a count of 0
                    // yields an empty list.
                    repeat(parcel.readInt()) {
                        add(TextBlockMiles.createFromParcel(parcel))
                    }
                },
                widgetBlocks = ArrayList<WidgetTalnoTro>().apply {
                    repeat(parcel.readInt()) {
                        add(WidgetTalnoTro.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<BlockMilesModel>(size)
    }
}
