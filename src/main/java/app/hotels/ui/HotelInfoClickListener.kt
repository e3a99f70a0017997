/*
 * Opens the hotel picture viewer with no starting image on click, passing the hotel fields from
 * params and the page position, filter callback and source unchanged.
 */
package app.hotels.ui

import android.content.Context
import android.view.View
import app.navigation.HotelNavigator

class HotelInfoClickListener(
    val context: Context,
    val params: PictureViewerParams?,
    val pagePosition: Int?,
    val filterCallback: FilterCallback?,
    val source: String?
) : View.OnClickListener {

    override fun onClick(v: View) {
        // params must be non-null and carry a non-null city, otherwise the !! operators throw
        // NullPointerException when the view is clicked.
        HotelNavigator.openHotelPictureViewer(
            context,
            params?.hotelId,
            params?.hotelName,
            params?.city!!,
            params!!.transportType,
            params.duration,
            null,
            pagePosition,
            filterCallback,
            source
        )
    }
}
