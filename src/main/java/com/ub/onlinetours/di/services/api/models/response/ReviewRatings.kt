/*
 * Holds optional food, service and accommodation ratings, decoded by kotlinx.serialization and
 * passed between Android components through a hand-written Parcelable. writeToParcel writes each
 * rating as an int presence flag, 0 for null or 1 followed by that rating's own fields.
 * createFromParcel reads the flags back in the same fixed order.
 */
package com.ub.onlinetours.di.services.api.models.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@SuppressLint("UnsafeOptInUsageError")
@Keep
@Serializable
data class ReviewRatings(
    val food: ReviewRating?,
    val service: ReviewRating?,
    val accommodation: ReviewRating?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewRatings> = object : Parcelable.Creator<ReviewRatings> {
            override fun createFromParcel(parcel: Parcel): ReviewRatings {
                // Kotlin evaluates arguments left to right, so these reads follow the food,
                // service, accommodation order used by writeToParcel. Reordering either side would
                // misread the parcel.
                return ReviewRatings(
                    if (parcel.readInt() == 0) null else ReviewRating.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else ReviewRating.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else ReviewRating.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ReviewRatings?>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, a null food with a set service writes 0, then 1 and the service fields,
        // before the accommodation flag.
        if (food == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            food.writeToParcel(dest, flags)
        }
        if (service == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            service.writeToParcel(dest, flags)
        }
        if (accommodation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            accommodation.writeToParcel(dest, flags)
        }
    }
}
