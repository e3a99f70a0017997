/*
 * Rebuilds ProgressView.SavedState from a parcel. The superclass constructor reads the base state
 * first, then the fields are read in the order writeToParcel wrote them.
 */
package com.ub.onlinetours.views.progress

import android.os.Parcel
import android.os.Parcelable

class SavedStateCreator: Parcelable.Creator<ProgressView.SavedState> {
    override fun createFromParcel(source: Parcel): ProgressView.SavedState {
        return ProgressView.SavedState(source).apply {
            progress = source.readInt()
            max = source.readInt()
            visibility = source.readInt()
            alpha = source.readFloat()
            // Any nonzero byte counts as true.
            finishing = source.readByte() != 0.toByte()
            text = source.readString()
        }
    }

    override fun newArray(size: Int): Array<out ProgressView.SavedState?>? {
        return arrayOfNulls(size)
    }
}
