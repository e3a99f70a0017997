/*
 * Lazily caches the first result of a wrapped provider, so every later get() returns that same
 * object; of() returns an existing ScopedProvider unchanged instead of wrapping it again.
 */
package app.update.service;

public final class ScopedProvider implements Provider2 {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider2 delegate;

    public volatile Object instance;

    public static Provider2 of(Provider2 provider) {
        if (provider instanceof ScopedProvider) {
            return provider;
        } else {
            ScopedProvider result = new ScopedProvider();
            result.instance = UNINITIALIZED;
            result.delegate = provider;
            return result;
        }
    }
    @Override
    public final Object get() {
        // Double-checked locking: the volatile read skips the lock once a value is cached, and the
        // second read inside the lock stops two threads from both calling the delegate.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // A reentrant call made by the delegate on the same thread may already have
                    // set instance; a differing result throws, while a matching one is accepted. A
                    // null result is cached too, because only UNINITIALIZED triggers creation.
                    Object currentInstance = instance;
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance
                                + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    instance = result;
                    // The delegate is released once the instance is cached.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
