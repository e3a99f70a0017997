/*
 * Supplies SubscriptionChanges objects, which need no dependencies, by calling the no-argument
 * constructor.
 */
package com.ub.onlinetours.data.repository;

import app.account.sync.SubscriptionChanges;
import app.account.sync.SubscriptionChangesFactoryHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionChanges_Factory implements Factory<SubscriptionChanges> {
  @Override
  public SubscriptionChanges get() {
    // Builds a new SubscriptionChanges on every call; the Singleton scope recorded above is not
    // enforced here.
    return newInstance();
  }

  public static SubscriptionChanges_Factory create() {
    // Returns the object in the holder's INSTANCE field rather than a new factory.
    return SubscriptionChangesFactoryHolder.INSTANCE;
  }

  public static SubscriptionChanges newInstance() {
    return new SubscriptionChanges();
  }
}
