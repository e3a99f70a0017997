/*
 * Implements events.Subscriber with no state and no methods of its own.
 */
package injection;

public final class NoOpListenerHolder implements events.Subscriber {

    public NoOpListenerHolder() {
    }
}
