/*
 * Builds FavoritesStore for the dependency graph from four providers stored at construction. get
 * resolves every provider on each call and hands the results to newInstance, which invokes the
 * FavoritesStore constructor with the repository, the preference service and the error handler.
 * One create overload accepts javax.inject providers and wraps each with
 * Providers.asDaggerProvider, and the other passes Dagger providers straight through. The factory
 * keeps no result, so each get produces a new store.
 */
package com.ub.onlinetours.di.manager.stores;

import com.ub.onlinetours.data.repository.FavoritesRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.favorites.FavoriteHotelsState;

import app.prefs.PreferenceService;

import app.errors.ErrorHandler;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FavoritesStore_Factory implements Factory<FavoritesStore> {
  private final Provider<FavoritesRepositoryImpl> favoritesRepositoryProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<FavoriteHotelsState> favoriteHotelsStateProvider;

  /**
   * Supplies the ErrorHandler that newInstance passes as the constructor's last argument.
   */
  private final Provider<ErrorHandler> exceptionHandlerProvider;

  public FavoritesStore_Factory(Provider<FavoritesRepositoryImpl> favoritesRepositoryProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<FavoriteHotelsState> favoriteHotelsStateProvider,
      Provider<ErrorHandler> exceptionHandlerProvider) {
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.favoriteHotelsStateProvider = favoriteHotelsStateProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  @Override
  public FavoritesStore get() {
    // Providers are resolved left to right: repository, preferences, state, handler. If one of
    // them throws, the call stops before the store is constructed.
    return newInstance(favoritesRepositoryProvider.get(), preferenceServiceProvider.get(), favoriteHotelsStateProvider.get(), exceptionHandlerProvider.get());
  }

  public static FavoritesStore_Factory create(
      javax.inject.Provider<FavoritesRepositoryImpl> favoritesRepositoryProvider,
      javax.inject.Provider<PreferenceService> preferenceServiceProvider,
      javax.inject.Provider<FavoriteHotelsState> favoriteHotelsStateProvider,
      javax.inject.Provider<ErrorHandler> exceptionHandlerProvider) {
    return new FavoritesStore_Factory(Providers.asDaggerProvider(favoritesRepositoryProvider), Providers.asDaggerProvider(preferenceServiceProvider), Providers.asDaggerProvider(favoriteHotelsStateProvider), Providers.asDaggerProvider(exceptionHandlerProvider));
  }

  public static FavoritesStore_Factory create(
      Provider<FavoritesRepositoryImpl> favoritesRepositoryProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<FavoriteHotelsState> favoriteHotelsStateProvider,
      Provider<ErrorHandler> exceptionHandlerProvider) {
    return new FavoritesStore_Factory(favoritesRepositoryProvider, preferenceServiceProvider, favoriteHotelsStateProvider, exceptionHandlerProvider);
  }

  /**
   * Static entry that can be used without a factory instance; its argument order matches the order
   * in which get resolves its providers.
   */
  public static FavoritesStore newInstance(FavoritesRepositoryImpl favoritesRepository,
      PreferenceService preferenceService, FavoriteHotelsState favoriteHotelsState,
      ErrorHandler exceptionHandler) {
    return new FavoritesStore(favoritesRepository, preferenceService, exceptionHandler);
  }
}
