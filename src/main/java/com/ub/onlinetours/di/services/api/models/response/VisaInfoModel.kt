/*
 * Carries a visa title and text through Android Parcels, for example between components.
 */
package com.ub.onlinetours.di.services.api.models.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class VisaInfoModel(
	val title: String?,
	val text: String?
) : Parcelable {

	override fun describeContents() = 0

	/**
	 * The write order, title then text, must match the read order in createFromParcel.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(title)
		writeString(text)
	}

	class Creator : Parcelable.Creator<VisaInfoModel> {
		override fun createFromParcel(source: Parcel): VisaInfoModel = VisaInfoModel(
			source.readString(),
			source.readString()
		)

		override fun newArray(size: Int): Array<VisaInfoModel?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<VisaInfoModel> = Creator()
	}
}
