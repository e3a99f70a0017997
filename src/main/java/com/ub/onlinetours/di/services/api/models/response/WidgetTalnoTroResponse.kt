/*
 * Carries a widget description decoded from JSON, where @Json maps the snake_case keys, and packs
 * it into an Android Parcel by hand. writeToParcel and the Parcel constructor must walk the fields
 * in the same order: type, then each side behind an int flag, then header, iconUrl, style, size
 * and text. CREATOR gives Android a way to rebuild instances through that constructor.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable

data class WidgetTalnoTroResponse(
        val type: String?,
        @Json(name = "left_side")
        val leftSide: WidgetSideResponse?,
        @Json(name = "right_side")
        val rightSide: WidgetSideResponse?,
        val header: String?,
        @Json(name = "icon_url")
        val iconUrl: String?,
        val style: String?,
        val size: String?,
        val text: String?
) : Parcelable {
    /**
     * Reads values back in write order. A flag of 0 before a side means that side was null and
     * nothing else was written for it.
     */
    constructor(parcel: Parcel) :
            this(
                    type = parcel.readString(),
                    leftSide = if (parcel.readInt() == 0) {
                        null
                    } else {
                        WidgetSideResponse.CREATOR.createFromParcel(parcel)
                    },
                    rightSide = if (parcel.readInt() == 0) {
                        null
                    } else {
                        WidgetSideResponse.CREATOR.createFromParcel(parcel)
                    },
                    header = parcel.readString(),
                    iconUrl = parcel.readString(),
                    style = parcel.readString(),
                    size = parcel.readString(),
                    text = parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(type)
            // The 0/1 flag lets the reader skip a missing side instead of calling
            // WidgetSideResponse.CREATOR on data that is not there.
            if (leftSide == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The side is written inline with no class name, so the reader must call
                // WidgetSideResponse.CREATOR directly.
                leftSide.writeToParcel(this, flags)
            }

            if (rightSide == null) {
                writeInt(0)
            } else {
                writeInt(1)
                rightSide.writeToParcel(this, flags)
            }

            writeString(header)
            writeString(iconUrl)
            writeString(style)
            writeString(size)
            writeString(text)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR =
                object : Parcelable.Creator<WidgetTalnoTroResponse> {
                    override fun createFromParcel(parcel: Parcel): WidgetTalnoTroResponse =
                            WidgetTalnoTroResponse(parcel)

                    override fun newArray(size: Int): Array<WidgetTalnoTroResponse?> =
                            arrayOfNulls(size)
                }
    }
}
