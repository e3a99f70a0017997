package app.ui.overview

import android.os.RemoteException
import com.google.android.gms.maps.OnMapReadyCallback as MapReadyCallback
import com.google.android.gms.maps.GoogleMap as MapWrapper
import mapdelegate.UiSettingsDelegate
import mapinternal.Parcels
import mapmodel.MapRuntimeException

class MapReadyListener(
    private val holder: MapViewHolder
) : MapReadyCallback {
    /**
     * The map is stored on the holder first because updateMarker returns early while googleMap is
     * null.
     */
    override fun onMapReady(googleMap: MapWrapper) {
        holder.googleMap = googleMap
        googleMap.setTrafficEnabled()
        val uiSettings = googleMap.getUiSettings()
        uiSettings.sendCommand2()
        uiSettings.sendCommand18()
        uiSettings.sendCommand3()
        // Sends transaction 8 with a disabled flag to the UI settings delegate.
        try {
            val delegate = uiSettings.delegate as UiSettingsDelegate
            val parcel = delegate.I()
            val parcelFlag = Parcels.flag
            parcel.writeInt(0)
            delegate.L(parcel, 8)
        } catch (e: RemoteException) {
            // A RemoteException from the delegate is rethrown unchecked as MapRuntimeException.
            throw MapRuntimeException(0, e)
        }
        // The item may already be bound when the map becomes ready, so its marker is drawn now.
        holder.updateMarker()
    }
}
