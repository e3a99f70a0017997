/*
 * Keeps listeners together with the Executor each should be called on, grouped in per-type
 * ConcurrentHashMaps inside one outer map. register adds entries under the object's lock. The
 * no-argument constructor sets MainExecutor.INSTANCE as the default executor.
 */
package injection;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import core.BundleUtils;
import executors.MainExecutor;

public final class CallbackRegistry implements events.EventSource, events.Subscriber {
    public final HashMap<Class<?>, ConcurrentHashMap<events.Listener, Executor>> listenersByType = new HashMap<>();
    public final Executor defaultExecutor;
    public ArrayDeque pendingQueue = new ArrayDeque<>();

    public CallbackRegistry() {
        this.defaultExecutor = MainExecutor.INSTANCE;
    }

    // Listeners are keyed by event type and remember the executor they must be called on.
    public final void register(Executor executor, events.Listener listener) {
        synchronized (this) {
            // Dereferencing executor makes a null argument fail here with NullPointerException
            // before anything is stored.
            executor.getClass();

            // Every registration goes under the BundleUtils.class key, and the inner map is
            // created on first use. Registering the same listener again replaces its executor, and
            // a null listener is rejected by ConcurrentHashMap.
            if (!this.listenersByType.containsKey(BundleUtils.class)) {
                this.listenersByType.put(BundleUtils.class, new ConcurrentHashMap<>());
            }

            (listenersByType.get(BundleUtils.class)).put(listener, executor);
        }
    }
}
