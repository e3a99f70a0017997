/*
 * Supplies FavoritesRepositoryImpl instances to Dagger from two stored providers, one for
 * ApiServiceProvider and one for FavoriteHotelsState. get() pulls a value from each provider in
 * field order and passes both to newInstance, which performs the construction. The create
 * overloads differ only in whether the given providers need adapting first.
 */
package com.ub.onlinetours.data.repository;


import app.favorites.FavoriteHotelsState;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import network.ApiServiceProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoritesRepositoryImpl_Factory implements Factory<FavoritesRepositoryImpl> {
  private final Provider<ApiServiceProvider> apiServiceProvider;

  private final Provider<FavoriteHotelsState> favoriteHotelsStateProvider;

  public FavoritesRepositoryImpl_Factory(Provider<ApiServiceProvider> apiServiceProvider,
      Provider<FavoriteHotelsState> favoriteHotelsStateProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.favoriteHotelsStateProvider = favoriteHotelsStateProvider;
  }

  @Override
  public FavoritesRepositoryImpl get() {
    // Both providers are called before construction, so a failure in either one surfaces here and
    // no repository is built.
    return newInstance(apiServiceProvider.get(), favoriteHotelsStateProvider.get());
  }

  public static FavoritesRepositoryImpl_Factory create(
      javax.inject.Provider apiServiceProvider,
      javax.inject.Provider favoriteHotelsStateProvider) {
    // Raw javax.inject.Provider arguments are converted with Providers.asDaggerProvider; the type
    // arguments only fix the generic type, so a provider of the wrong type is not rejected at this
    // point.
    return new FavoritesRepositoryImpl_Factory(Providers.<ApiServiceProvider>asDaggerProvider(apiServiceProvider), Providers.<FavoriteHotelsState>asDaggerProvider(favoriteHotelsStateProvider));
  }

  public static FavoritesRepositoryImpl_Factory create(
      Provider<ApiServiceProvider> apiServiceProvider,
      Provider<FavoriteHotelsState> favoriteHotelsStateProvider) {
    return new FavoritesRepositoryImpl_Factory(apiServiceProvider, favoriteHotelsStateProvider);
  }

  public static FavoritesRepositoryImpl newInstance(ApiServiceProvider apiServiceProvider,
      FavoriteHotelsState favoriteHotelsState) {
    return new FavoritesRepositoryImpl(apiServiceProvider);
  }
}
