/*
 * Rebuilds a PaymentDetailsViewModel from a Parcel by reading three strings in sequence, and
 * creates arrays of the size asked for, filled with nulls.
 */
package com.ub.onlinetours.ui.payment

import android.os.Parcel
import android.os.Parcelable

/**
 * Восстановление [PaymentViewModel.PaymentDetailsViewModel] из [Parcel].
 */
object PaymentDetailsViewModelCreator : Parcelable.Creator<PaymentViewModel.PaymentDetailsViewModel> {
    /**
     * Parcel reads go by position, so the three strings must be read in the order they were
     * written.
     */
    override fun createFromParcel(parcel: Parcel): PaymentViewModel.PaymentDetailsViewModel {
        return PaymentViewModel.PaymentDetailsViewModel(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<PaymentViewModel.PaymentDetailsViewModel?> {
        return arrayOfNulls(size)
    }
}
