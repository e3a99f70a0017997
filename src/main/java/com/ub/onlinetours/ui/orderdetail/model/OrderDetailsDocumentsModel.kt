/*
 * Carries one order document's details and packs them into an Android Parcel. writeToParcel writes
 * the fields in a fixed order and CREATOR reads them back in that same order, so the two must
 * change together.
 */
package com.ub.onlinetours.ui.orderdetail.model

import android.os.Parcel
import android.os.Parcelable

data class OrderDetailsDocumentsModel(
    val type: String,
    val title: String,
    val url: String,
    val updatedAt: Int,
    val key: String?,
    val subtitle: String,
    val stateKey: OrderDetailsVisaDocument? = OrderDetailsVisaDocument.NO_VISA,
    val infoModal: DocumentsInfoModal?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        writeString(type)
        writeString(title)
        writeString(url)
        writeInt(updatedAt)
        writeString(key)
        writeString(subtitle)
        // An int flag comes before each nullable nested value: 0 means null and nothing follows, 1
        // means the value follows.
        if (stateKey == null){
            writeInt(0)
        } else {
            writeInt(1)
            // Written as the enum name; createFromParcel rebuilds it with valueOf, which throws on
            // an unknown name.
            writeString(stateKey.name)
        }
        if (infoModal == null){
            writeInt(0)
        } else {
            writeInt(1)
            // createFromParcel reads exactly two strings after this flag to rebuild the modal, so
            // this write must produce that layout.
            infoModal.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDetailsDocumentsModel> {
        override fun createFromParcel(parcel: Parcel): OrderDetailsDocumentsModel =
            OrderDetailsDocumentsModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else OrderDetailsVisaDocument.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else DocumentsInfoModal(parcel.readString()!!, parcel.readString()!!))

        override fun newArray(size: Int): Array<OrderDetailsDocumentsModel?> =
            arrayOfNulls(size)
    }
}
