/*
 * Carries the header, icon URL, style, size and text of one widget side, parsed from JSON with
 * icon_url mapped to iconUrl, and lets it cross a Parcel.
 */
package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * One half of a WidgetTalnoTroResponse, with the same text fields as the whole widget.
 */
data class WidgetSideResponse(
    val header: String?,
    @Json(name = "icon_url") val iconUrl: String?,
    val style: String?,
    val size: String?,
    val text: String?,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(header)
        dest.writeString(iconUrl)
        dest.writeString(style)
        dest.writeString(size)
        dest.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WidgetSideResponse> {
        /**
         * Reads the five strings in the order writeToParcel writes them, header first and text
         * last; any of them may come back null.
         */
        override fun createFromParcel(parcel: Parcel): WidgetSideResponse = WidgetSideResponse(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<WidgetSideResponse?> = arrayOfNulls(size)
    }
}
