/*
 * Describes a manager as a content block, and Moshi maps its image_url, tourists_count and
 * experience_years keys. writeToParcel and CREATOR must keep one field order, from type through
 * experienceYears. An int marker, 0 for null or 1 for present, goes before job and before both
 * counts.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable

data class ManagerDescriptionBlock(
    val type: String?,
    @Json(name = "image_url")
    val image: String?,
    val name: String?,
    val title: String?,
    val job: ManagerDescriptionJob?,
    val text: String?,
    @Json(name = "tourists_count")
    val touristsCount: Int?,
    @Json(name = "experience_years")
    val experienceYears: Int?
) : RichContentBlock() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(image)
        dest.writeString(name)
        dest.writeString(title)
        // Marker 1 is followed by the fields that ManagerDescriptionJob writes itself, while
        // marker 0 alone means there is no job.
        job?.let {
            dest.writeInt(1)
            job.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(text)
        // writeInt needs a non-null Int, so the marker records null. For example, 12 is written as
        // 1 then 12, and null as 0 alone.
        touristsCount?.let {
            dest.writeInt(1)
            dest.writeInt(touristsCount)
        } ?: run {
            dest.writeInt(0)
        }
        experienceYears?.let {
            dest.writeInt(1)
            dest.writeInt(experienceYears)
        } ?: run {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ManagerDescriptionBlock> {
        /**
         * Each marker is read before its value, so 0 yields null without reading further, which
         * matches the writer's layout.
         */
        override fun createFromParcel(parcel: Parcel): ManagerDescriptionBlock {
            return ManagerDescriptionBlock(
                type = parcel.readString(),
                image = parcel.readString(),
                name = parcel.readString(),
                title = parcel.readString(),
                job = if (parcel.readInt() == 0) null else ManagerDescriptionJob.createFromParcel(parcel),
                text = parcel.readString(),
                touristsCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                experienceYears = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ManagerDescriptionBlock?> {
            return arrayOfNulls(size)
        }
    }
}
