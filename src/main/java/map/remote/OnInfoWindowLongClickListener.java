/*
 * Reached through MapListenerStub type 3 with a Marker built from the binder.
 */
package map.remote;

import model.Marker;

public interface OnInfoWindowLongClickListener {
    void onInfoWindowLongClick(Marker marker);
}
