package app.hotels.ui

import com.ub.onlinetours.ui.hotelsearch.common.CalreRio

/**
 * The hotel a picture viewer shows photos of, with its best offer and what the tours list opens
 * with from the viewer: source "flight"/"none", the hotel's entry point and the tourists counted.
 */
data class PictureViewerParams(
    val hotelId: Int?,
    val hotelName: String,
    val calreRio: CalreRio?,
    val source: String,
    val hotelEntryPoint: String?,
    val touristCount: Int,
) {
    val transportType: String get() = source
    val city: String? get() = hotelEntryPoint
    val duration: Int get() = touristCount
}
