/*
 * Supplies the NO_OWNER marker and a factory that creates a SemaphoreOwner constructed with false.
 */
package app.coroutines.sync;

import app.coroutines.internal.Marker;

public abstract class SemaphoreOwners {
    public static final Marker noOwner = new Marker("NO_OWNER");

    public static SemaphoreOwner newOwner() {
        return new SemaphoreOwner(false);
    }
}
