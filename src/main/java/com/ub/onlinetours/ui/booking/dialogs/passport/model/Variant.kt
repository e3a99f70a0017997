/*
 * One selectable choice for a field, usable as a list item and passed through a Parcel by
 * hand-written serialization.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport.model

import ui.common.adapter.ListItem
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Variant(
	val id: String,
	val name: String,
	val preselected: Boolean
): Parcelable, ListItem
{
	// Derived from the id's hash, so distinct ids may still collide.
	override val itemId: Int
		get() = id.hashCode()

	override fun describeContents() = 0
	override fun writeToParcel(dest: Parcel, flags: Int)
	{
		dest.writeString(id)
		dest.writeString(name)
		// The flag is stored as 1 or 0; createFromParcel reads id, name and flag in this same
		// order.
		dest.writeInt(if(preselected) 1 else 0)
	}
	companion object {
		@JvmField val CREATOR = object : Parcelable.Creator<Variant>{
			override fun createFromParcel(parcel: Parcel) = Variant(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readInt() != 0
			)
			override fun newArray(size: Int): Array<Variant?> = arrayOfNulls(size)
		}
	}
}
