package app.ui.overview

import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.GoogleMap

class MapReadyListener(
    private val holder: MapViewHolder
) : OnMapReadyCallback {
    /**
     * The map is stored on the holder first because updateMarker returns early while googleMap is
     * null.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        holder.googleMap = googleMap
        // The embedded map only shows the hotel: no toolbar and no gestures.
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.setAllGesturesEnabled(false)
        // The item may already be bound when the map becomes ready, so its marker is drawn now.
        holder.updateMarker()
    }
}
