/*
 * Builds a set once from the values of every contributing provider, then serves read-only views of
 * it.
 */
package injection;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import inject.Provider2;

public final class SetProvider implements Provider2 {

    public volatile Set<Provider2> contributingProviders;
    public volatile Set cachedSet;

    public SetProvider() {
    }

    // Collects the values of all contributing providers on first access.
    @Override
    public final Object get() {
        // The unsynchronized check lets later calls skip the lock. cachedSet is volatile, so a set
        // published by one thread is seen fully by others.
        if (this.cachedSet == null) {
            synchronized(this) {
                if (this.cachedSet == null) {
                    // The set is backed by ConcurrentHashMap. Equal values from different
                    // providers collapse into one entry, and a provider returning null throws
                    // NullPointerException.
                    Set set = Collections.newSetFromMap(new ConcurrentHashMap<Object, Boolean>());

                    synchronized(this) {
                        for (Provider2 element : this.contributingProviders) {

                            set.add(element.get());
                        }

                        this.cachedSet = set;
                        // Dropping the providers after the build means they are never called
                        // again. contributingProviders must therefore be set before the first get.
                        this.contributingProviders = null;
                    }
                }
            }
        }

        // Each call wraps the cached set in a new unmodifiable view, so callers cannot add or
        // remove elements.
        return Collections.unmodifiableSet(this.cachedSet);
    }
}
