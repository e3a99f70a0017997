/*
 * Supplies FavoriteHotelsState with no dependencies: get delegates to newInstance, which calls the
 * no-argument constructor, so each call yields a new object and nothing is cached here.
 */
package com.ub.onlinetours.di.manager.stores;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.favorites.FavoriteHotelsState;
import app.favorites.FavoriteHotelsHolder;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FavoriteHotelsState_Factory implements Factory<FavoriteHotelsState> {
  @Override
  public FavoriteHotelsState get() {
    return newInstance();
  }

  /**
   * Returns the factory stored in FavoriteHotelsHolder.FACTORY instead of allocating one.
   */
  public static FavoriteHotelsState_Factory create() {
    return FavoriteHotelsHolder.FACTORY;
  }

  public static FavoriteHotelsState newInstance() {
    return new FavoriteHotelsState();
  }
}
