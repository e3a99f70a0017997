/*
 * Forwards get to a delegate Provider2 assigned after construction. delegate is volatile, so an
 * assignment made on another thread is visible to get, and it must be set before get is called.
 */
package injection;

import core.CapacityHint;
import inject.Provider2;

public final class DelegateProvider implements Provider2 {
    public static final CapacityHint DEFAULT_SIZE = new CapacityHint(12);
    public static final DelegateFactory DEFAULT_FACTORY = new DelegateFactory(1);
    public CapacityHint capacityHint;
    public volatile Provider2 delegate;

    @Override
    public final Object get() {
        return delegate.get();
    }
}
