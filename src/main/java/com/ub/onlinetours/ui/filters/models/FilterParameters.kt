/*
 * Holds a filter state (a ticket toggle, four optional cost bounds and five lists of selectable
 * items) and writes it to an Android Parcel by hand. writeToParcel writes the fields in a fixed
 * order, and CREATOR reads them back in that same order. Each nullable Int is preceded by a 0/1
 * presence flag. Each list is written as its size followed by one record per item, produced by
 * FilterItem. Any field that is added or reordered must be changed in both the writer and the
 * reader, or every later read is misaligned.
 */
package com.ub.onlinetours.ui.filters.models

import ui.common.adapter.ListItem
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FilterParameters(
    var showTickets: Boolean = false,
    var startCost: Int? = null,
    var endCost: Int? = null,
    var minCost: Int? = null,
    var maxCost: Int? = null,
    var stars: List<FilterItem> = (5 downTo 2).map {
        FilterItem(value = it, name = it.toString(), type = "STARS")
    },
    var operators: List<FilterItem> = emptyList(),
    var meals: List<FilterItem> = emptyList(),
    var beaches: List<FilterItem> = emptyList(),
    var beaclines: List<FilterItem> = emptyList(),
) : Parcelable {
    // FilterItem is one selectable entry; through ParameterFilter it is also a ListItem, so it can
    // be shown in an adapter.
    data class FilterItem(
        override val value: Int,
        val name: String,
        override val type: String,
        override val isSelected: Boolean = false,
    ) : ParameterFilter, Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FilterItem> = object : Parcelable.Creator<FilterItem> {
                // Reads value, name, type and flag in the order writeToParcel writes them; the !!
                // makes a null name or type string throw instead of creating an item.
                override fun createFromParcel(parcel: Parcel) = FilterItem(
                    value = parcel.readInt(),
                    name = parcel.readString()!!,
                    type = parcel.readString()!!,
                    isSelected = parcel.readInt() != 0,
                )

                override fun newArray(size: Int) = arrayOfNulls<FilterItem>(size)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * For an Int, hashCode() is the value itself, so items of different types with the same
         * value get the same itemId.
         */
        override val itemId: Int get() = value.hashCode()

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeInt(value)
                writeString(name)
                writeString(type)
                // The flag is written as 1 or 0; the reader treats any non-zero int as true.
                writeInt(if (isSelected) 1 else 0)
            }
        }
    }

    interface ParameterFilter : ListItem {
        val value: Int
        val type: String
        val isSelected: Boolean
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(if (showTickets) 1 else 0)
            // A set cost writes two ints (for example, 500 writes 1 then 500), while null writes
            // only 0, so the reader must check the flag before reading a value.
            if (startCost == null) {
                writeInt(0)
            } else {
                writeInt(1)
                startCost?.let { writeInt(it) }
            }
            if (endCost == null) {
                writeInt(0)
            } else {
                writeInt(1)
                endCost?.let { writeInt(it) }
            }
            if (minCost == null) {
                writeInt(0)
            } else {
                writeInt(1)
                minCost?.let { writeInt(it) }
            }
            if (maxCost == null) {
                writeInt(0)
            } else {
                writeInt(1)
                maxCost?.let { writeInt(it) }
            }
            // An empty list writes only its count of 0, and no item records follow.
            writeInt(stars.size)
            stars.forEach {
                it.writeToParcel(dest, flags)
            }
            writeInt(operators.size)
            operators.forEach {
                it.writeToParcel(dest, flags)
            }
            writeInt(meals.size)
            meals.forEach {
                it.writeToParcel(dest, flags)
            }
            writeInt(beaches.size)
            beaches.forEach {
                it.writeToParcel(dest, flags)
            }
            writeInt(beaclines.size)
            beaclines.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterParameters> =
            object : Parcelable.Creator<FilterParameters> {
                override fun createFromParcel(parcel: Parcel): FilterParameters =
                    FilterParameters(
                        showTickets = parcel.readInt() != 0,
                        startCost = if (parcel.readInt() == 0) null else parcel.readInt(),
                        endCost = if (parcel.readInt() == 0) null else parcel.readInt(),
                        minCost = if (parcel.readInt() == 0) null else parcel.readInt(),
                        maxCost = if (parcel.readInt() == 0) null else parcel.readInt(),
                        stars = (0 until parcel.readInt()).map {
                            FilterItem.CREATOR.createFromParcel(parcel)
                        },
                        operators = (0 until parcel.readInt()).map {
                            FilterItem.CREATOR.createFromParcel(parcel)
                        },
                        meals = (0 until parcel.readInt()).map {
                            FilterItem.CREATOR.createFromParcel(parcel)
                        },
                        beaches = (0 until parcel.readInt()).map {
                            FilterItem.CREATOR.createFromParcel(parcel)
                        },
                        beaclines = (0 until parcel.readInt()).map {
                            FilterItem.CREATOR.createFromParcel(parcel)
                        },
                    )

                // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
                override fun newArray(size: Int) = arrayOfNulls<FilterParameters>(size)
            }
    }
}
