/*
 * Holds the shared markers and tuning values for the semaphore code; each marker is a distinct
 * Marker instance labelled with its name.
 */
package app.coroutines.sync;

import app.coroutines.internal.Marker;
import app.coroutines.internal.SystemProps;

public abstract class SemaphoreConstants {
    public static final int maxSpinCycles;
    public static final Marker permit;
    public static final Marker taken;
    public static final Marker broken;
    public static final Marker cancelled;
    public static final int segmentSize;

    static {
        Marker permitMarker = new Marker("PERMIT");
        permit = permitMarker;
        Marker takenMarker = new Marker("TAKEN");
        taken = takenMarker;
        Marker brokenMarker = new Marker("BROKEN");
        broken = brokenMarker;
        Marker cancelledMarker = new Marker("CANCELLED");
        cancelled = cancelledMarker;
        // Both values are read once at class initialisation from the named system properties
        // through SystemProps.intProperty, so setting the properties later has no effect;
        // segmentSize fixes each SemaphoreSegment's cell count.
        segmentSize = SystemProps.intProperty(16, 0, 0, 12, "kotlinx.coroutines.semaphore.segmentSize");
        maxSpinCycles = SystemProps.intProperty(100, 0, 0, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    }
}
