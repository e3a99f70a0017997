/*
 * MapListenerStub's default branch calls onCameraIdle, without arguments, for code 1.
 */
package map.remote;

public interface OnCameraIdleListener {
    void onCameraIdle();
}
