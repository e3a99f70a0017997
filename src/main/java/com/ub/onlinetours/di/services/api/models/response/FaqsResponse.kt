/*
 * Carries an FAQ entry across Android components as a Parcelable and exposes its id as the list
 * item id. writeToParcel writes the id, then three nullable strings, then the replacement list.
 * Creator.createFromParcel reads the same fields in the same order, so both sides must change
 * together.
 */
package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcel
import android.os.Parcelable
import ui.common.adapter.ListItem

data class FaqsResponse(
    val id: Int,
    val section: String?,
    val question: String?,
    val text: String?,
    val replacements: List<ReplacementsResponse>?

): Parcelable, ListItem {
    /**
     * List adapters tell items apart by this FAQ id.
     */
    override val itemId: Int
        get() = id

    class Creator : Parcelable.Creator<FaqsResponse> {
        override fun createFromParcel(parcel: Parcel): FaqsResponse {
            return FaqsResponse(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                // presence flag, then size and items
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ArrayList<ReplacementsResponse>().apply {
                        repeat(parcel.readInt()) {
                            add(ReplacementsResponse.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<FaqsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaqsResponse> = FaqsResponse.Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(section)
        dest.writeString(question)
        dest.writeString(text)

        // A leading 0 marks a null list and 1 a present one, so null and empty stay distinct; two
        // items write 1, 2, then each item.
        if (replacements == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(replacements.size)
            replacements.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }
}
