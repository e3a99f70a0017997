/*
 * Caches the first result of a wrapped javax.inject.Provider, taking a lock only while no value
 * has been stored.
 */
package injection;

import javax.inject.Provider;

public final class SingleCheckProvider implements Provider {
    /**
     * Sentinel distinct from every other object, so a null factory result still counts as
     * computed. After one null result, get returns null without calling the factory again.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider factory;

    public volatile Object value;

    public SingleCheckProvider(Provider factory) {
        this.value = SingleCheckProvider.UNINITIALIZED;
        this.factory = factory;
    }

    // The value is computed once; the factory is released afterwards.
    @Override
    public final Object get() {
        Object result = this.value;
        if (result == SingleCheckProvider.UNINITIALIZED) {
            synchronized(this) {
                // Re-reading inside the lock stops a second thread from calling the factory after
                // the first has already stored a value.
                result = this.value;
                if (result == SingleCheckProvider.UNINITIALIZED) {
                    result = this.factory.get();
                    this.value = result;
                    this.factory = null;
                }
            }
        }

        return result;
    }
}
