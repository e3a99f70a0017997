/*
 * Holds an optional Overall, a title, an optional list of BooleanItem and a key, and copies them
 * through a Parcel. Nullable nested values are written with an int presence flag, 1 or 0, so the
 * reader knows whether data follows. The private constructor reads the values in exactly the order
 * writeToParcel writes them.
 */
package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * This class contains overall info and a list of *BooleanItem*
 */
@Keep
data class BooleanListParams(
        val overall: Overall? = null,
        val title: String? = "",
        val list: List<BooleanItem>? = null,
        val key: String? = ""
) : Parcelable {
    /**
     * overall goes first, as a 1 flag followed by its own fields, or as a lone 0 when it is null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        overall?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }

        with(parcel) {
            writeString(title)
            list?.also {
                // presence flag, then size, then each item
                writeInt(1)
                writeInt(it.size)
                it.forEach { item -> item.writeToParcel(this, flags) }
            } ?: run {
                writeInt(0)
            }
            writeString(key)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BooleanListParams> {
            override fun createFromParcel(parcel: Parcel): BooleanListParams {
                return BooleanListParams(parcel)
            }

            override fun newArray(size: Int): Array<BooleanListParams?> {
                return arrayOfNulls(size)
            }
    }

    /**
     * Each 0 flag becomes null. A non-zero list flag is followed by a count, so an empty list
     * comes back empty rather than null. For example, the values 1, 2, item, item yield a
     * two-element list.
     */
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else Overall.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            with(parcel) {
                if (readInt() == 0) null else {
                    mutableListOf<BooleanItem>().also { items ->
                        repeat(readInt()) { items.add(BooleanItem.CREATOR.createFromParcel(this)) }
                    }
                }
            },
            parcel.readString(),
    )
}
