/*
 * Rebuilds RateStatusView.State from a Parcel and makes empty nullable State arrays.
 */
package app.listeners

import android.os.Parcel
import android.os.Parcelable
import com.ub.onlinetours.utils.common.RateStatusView.State

class RateStatusStateCreator : Parcelable.Creator<State> {
    override fun createFromParcel(source: Parcel) = State(source)
    override fun newArray(size: Int) = arrayOfNulls<State>(size)
}
