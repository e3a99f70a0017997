package map.remote;

import model.Marker;

/**
 * The returned flag goes back to the remote side as 1 or 0.
 */
public interface OnMarkerClickListener {
    /**
     * @return {@code true} if the listener has consumed the event.
     */
    boolean onMarkerClick(Marker marker);
}
