/*
 * Response model for a miles block: type, title, text blocks from the JSON key text_blocks, and
 * widget blocks, made Parcelable by hand. writeToParcel writes the strings and then each list, and
 * Creator must read them back in exactly that order, or later fields come out misaligned. List
 * elements are handled by their own writeToParcel and CREATOR.
 */
package com.ub.onlinetours.di.services.api.models.response

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class BlockMilesModelResponse(

	val type: String?,

	val title: String?,

	@Json(name = "text_blocks")
	val textBlocks: List<TextBlockMilesResponse>?,

	val blocks: List<WidgetTalnoTroResponse>?

) : Parcelable {
	/**
	 * No file descriptors are written, so no special contents are reported.
	 */
	override fun describeContents(): Int {
		return 0
	}

	// Lists are written as a presence flag, then the size, then each element
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(type)
		writeString(title)
		// A null list writes only 0; two text blocks write 1, 2, then both elements.
		if (textBlocks == null) writeInt(0) else {
			writeInt(1)
			writeInt(textBlocks.size)
			textBlocks.forEach {
				it.writeToParcel(dest, flags)
			}
		}

		if (blocks == null) writeInt(0) else {
			writeInt(1)
			writeInt(blocks.size)
			blocks.forEach {
				it.writeToParcel(dest, flags)
			}
		}

	}


	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<BlockMilesModelResponse> = Creator()
	}

	class Creator : Parcelable.Creator<BlockMilesModelResponse> {
		override fun createFromParcel(parcel: Parcel): BlockMilesModelResponse = with(parcel) {
			BlockMilesModelResponse(
				readString(),
				readString(),
				if (readInt() == 0) null else {
					val size = readInt()
					val list = ArrayList<TextBlockMilesResponse>(size)
					// Reads exactly size elements so that the blocks flag is read next.
					repeat(size) { list.add(TextBlockMilesResponse.CREATOR.createFromParcel(parcel)) }
					list
				},
				if (readInt() == 0) null else {
					val size = readInt()
					val list = ArrayList<WidgetTalnoTroResponse>(size)
					repeat(size) { list.add(WidgetTalnoTroResponse.CREATOR.createFromParcel(parcel)) }
					list
				})
		}

		override fun newArray(size: Int): Array<BlockMilesModelResponse?> {
			return arrayOfNulls(size)
		}
	}
}
