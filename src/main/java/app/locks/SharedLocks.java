package app.locks;

/**
 * Shared monitor object.
 */
public abstract class SharedLocks {
    /**
     * A single process-wide monitor for every block that synchronizes on it.
     */
    public static final Object lock = new Object();
}
