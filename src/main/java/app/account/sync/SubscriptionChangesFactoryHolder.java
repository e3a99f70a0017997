package app.account.sync;

import com.ub.onlinetours.data.repository.SubscriptionChanges_Factory;

/**
 * The one SubscriptionChanges_Factory; the factory has no state.
 */
public final class SubscriptionChangesFactoryHolder {
    public static final SubscriptionChanges_Factory INSTANCE = new SubscriptionChanges_Factory();
}
