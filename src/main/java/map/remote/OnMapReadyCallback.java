/*
 * Gets a MapWrapper around the delegate MapListenerStub resolves from the binder.
 */
package map.remote;

public interface OnMapReadyCallback {
    void onMapReady(MapWrapper map);
}
