/*
 * Puts a FavoriteDetailsPresenter provider into the provider field of a FavoriteDetailsFragment.
 * injectMembers hands over the stored provider itself, not a presenter, so the fragment decides
 * when and how often to call get on it. The field stays unset until injectMembers or
 * injectProvider runs on that instance. The create overloads differ only in accepting Dagger's or
 * javax.inject's provider type.
 */
package com.ub.onlinetours.ui.favorites.details;

import com.ub.onlinetours.ui.favorites.details.presenter.FavoriteDetailsPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FavoriteDetailsFragment_MembersInjector implements MembersInjector<FavoriteDetailsFragment> {
  private final Provider<FavoriteDetailsPresenter> providerProvider;

  public FavoriteDetailsFragment_MembersInjector(
      Provider<FavoriteDetailsPresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public void injectMembers(FavoriteDetailsFragment instance) {
    // The Dagger provider is accepted where a javax.inject provider is expected because it is a
    // subtype of it.
    injectProvider(instance, providerProvider);
  }

  public static MembersInjector<FavoriteDetailsFragment> create(
      Provider<FavoriteDetailsPresenter> providerProvider) {
    return new FavoriteDetailsFragment_MembersInjector(providerProvider);
  }

  // Wraps a javax.inject provider into Dagger's provider type.
  public static MembersInjector<FavoriteDetailsFragment> create(
      javax.inject.Provider<FavoriteDetailsPresenter> providerProvider) {
    return new FavoriteDetailsFragment_MembersInjector(Providers.asDaggerProvider(providerProvider));
  }

  /**
   * The annotation records which field this static method writes, so callers can inject that field
   * without an injector instance.
   */
  @InjectedFieldSignature("com.ub.onlinetours.ui.favorites.details.FavoriteDetailsFragment.provider")
  public static void injectProvider(FavoriteDetailsFragment instance,
      javax.inject.Provider<FavoriteDetailsPresenter> provider) {
    // Any provider already in the field is replaced.
    instance.provider = provider;
  }
}
