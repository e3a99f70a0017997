/*
 * Represents a RichContentBlock made of a type string and an optional list of BulletListItem, and
 * copies both through a Parcel. The list is stored as a 0 when absent, or as 1, then its size,
 * then each item. The private constructor reverses that layout through BulletListItem.CREATOR.
 */
package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class BulletListBlock(
        val type: String,
        val items: List<BulletListItem>?
) : RichContentBlock() {
    /**
     * type must be written first because the constructor reads it first with !!. A null there
     * makes reading fail.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(type)
            items?.also {
                // presence flag, then size, then each item
                writeInt(1)
                writeInt(it.size)
                it.forEach { item -> item.writeToParcel(this, flags) }
            } ?: run { writeInt(0) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BulletListBlock> {
            override fun createFromParcel(parcel: Parcel): BulletListBlock {
                return BulletListBlock(parcel)
            }

            override fun newArray(size: Int): Array<BulletListBlock?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            with(parcel) {
                // A 0 flag gives a null list. Otherwise the count read here sizes the ArrayList up
                // front and also sets how many items are read.
                if (readInt() == 0) null else {
                    val size = readInt()
                    ArrayList<BulletListItem>(size).also { list ->
                        repeat(size) { list.add(BulletListItem.CREATOR.createFromParcel(this)) }
                    }
                }
            }
    )
}
