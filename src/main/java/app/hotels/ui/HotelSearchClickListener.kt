/*
 * Opens the hotel picture viewer at the image picked by a shared, mutable position index,
 * forwarding the same hotel fields, page position, filter callback and source as
 * HotelInfoClickListener.
 */
package app.hotels.ui

import android.content.Context
import android.view.View
import app.navigation.HotelNavigator
import kotlin.jvm.internal.Ref

class HotelSearchClickListener(
    val images: List<Int>,
    val position: Ref.IntRef,
    val context: Context,
    val params: PictureViewerParams?,
    val pagePosition: Int?,
    val filterCallback: FilterCallback?,
    val source: String?
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The index is read at click time, so later changes to the IntRef take effect; getOrNull
        // turns an out-of-range index (for example 5 with three images) or a negative one into a
        // silent no-op.
        images.getOrNull(position.element)?.let {
            // As in HotelInfoClickListener, a null params or null city throws NullPointerException
            // through the !! operators.
            HotelNavigator.openHotelPictureViewer(
                context,
                params?.hotelId,
                params?.hotelName,
                params?.city!!,
                params!!.transportType,
                params.duration,
                it,
                pagePosition,
                filterCallback,
                source
            )
        }
    }
}
