/*
 * Holds one destination, any field of which may be null, mapped from JSON by Moshi (keys
 * visa_required and visa_title) and shown in search as a popular-destination arrival item.
 * Parcelling is written by hand: writeToParcel emits the fields in a fixed order and flags the
 * nullable Int and Boolean values. CREATOR reads them back in that same order, so both sides must
 * change together.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.ub.onlinetours.ui.searchparams.models.IArrivalItem
import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("UnsafeOptInUsageError")
data class PopularDestinationItem(
    val id: Int?,
    val type: String?,
    val name: String?,
    @Json(name = "visa_required") val visaRequired: Boolean?,
    val closed: Boolean?,
    val quarantine: Boolean?,
    @Json(name = "visa_title") val visaTitle: String?,
) : IArrivalItem, Parcelable {

    override fun getType(): Int = IArrivalItem.TYPE_POPULAR_DESTINATION

    /**
     * A missing id falls back to 0, so every item without an id shares itemId 0.
     */
    override val itemId: Int get() = id ?: 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PopularDestinationItem> =
            object : Parcelable.Creator<PopularDestinationItem> {
                // The flag is read first and decides whether a second readInt consumes a value.
                // For visaRequired false the stream holds 1 then 0; for null it holds just 0.
                override fun createFromParcel(source: Parcel): PopularDestinationItem {
                    // A leading 0 marks a null value, otherwise the value follows
                    return PopularDestinationItem(
                        id = if (source.readInt() == 0) null else source.readInt(),
                        type = source.readString(),
                        name = source.readString(),
                        visaRequired = if (source.readInt() == 0) null else source.readInt() != 0,
                        closed = if (source.readInt() == 0) null else source.readInt() != 0,
                        quarantine = if (source.readInt() == 0) null else source.readInt() != 0,
                        visaTitle = source.readString()
                    )
                }

                override fun newArray(size: Int): Array<PopularDestinationItem?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are prefixed with 0 (null) or 1 (value follows)
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        // Strings need no flag because writeString records null itself.
        dest.writeString(type)
        dest.writeString(name)
        if (visaRequired == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (visaRequired) 1 else 0)
        }
        if (closed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (closed) 1 else 0)
        }
        if (quarantine == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (quarantine) 1 else 0)
        }
        dest.writeString(visaTitle)
    }
}
