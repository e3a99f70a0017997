/*
 * Dagger factory for the singleton-scoped push repository. It holds no state and builds each
 * object with the no-argument constructor, so one shared INSTANCE serves every caller of create.
 */
package com.ub.onlinetours.utils.galvenor;

import app.galvenor.PushNotificationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PushNotificationRepository_Factory implements Factory<PushNotificationRepository> {
  private static final PushNotificationRepository_Factory INSTANCE = new PushNotificationRepository_Factory();

  /**
   * Makes a fresh repository on every call; this factory does no caching of its own.
   */
  @Override
  public PushNotificationRepository get() {
    return newInstance();
  }

  public static PushNotificationRepository_Factory create() {
    return INSTANCE;
  }

  public static PushNotificationRepository newInstance() {
    return new PushNotificationRepository();
  }
}
