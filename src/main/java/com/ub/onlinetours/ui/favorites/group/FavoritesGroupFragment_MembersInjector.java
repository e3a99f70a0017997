/*
 * Puts a FavoritesGroupPresenter provider into the provider field of a FavoritesGroupFragment.
 * injectMembers passes the provider object rather than a presenter, so the fragment controls when
 * get is called and how many presenters it obtains. The field remains unset until injectMembers or
 * injectProvider runs on that instance. The two create overloads differ only in accepting Dagger's
 * or javax.inject's provider type.
 */
package com.ub.onlinetours.ui.favorites.group;

import com.ub.onlinetours.ui.favorites.group.presenter.FavoritesGroupPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FavoritesGroupFragment_MembersInjector implements MembersInjector<FavoritesGroupFragment> {
  private final Provider<FavoritesGroupPresenter> providerProvider;

  public FavoritesGroupFragment_MembersInjector(
      Provider<FavoritesGroupPresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public void injectMembers(FavoritesGroupFragment instance) {
    // The Dagger provider fits the javax.inject parameter because it is a subtype of it.
    injectProvider(instance, providerProvider);
  }

  public static MembersInjector<FavoritesGroupFragment> create(
      Provider<FavoritesGroupPresenter> providerProvider) {
    return new FavoritesGroupFragment_MembersInjector(providerProvider);
  }

  // Wraps a javax.inject provider into Dagger's provider type.
  public static MembersInjector<FavoritesGroupFragment> create(
      javax.inject.Provider<FavoritesGroupPresenter> providerProvider) {
    return new FavoritesGroupFragment_MembersInjector(Providers.asDaggerProvider(providerProvider));
  }

  /**
   * The annotation names the fragment field this static method assigns, so it can be called
   * without an injector instance.
   */
  @InjectedFieldSignature("com.ub.onlinetours.ui.favorites.group.FavoritesGroupFragment.provider")
  public static void injectProvider(FavoritesGroupFragment instance,
      javax.inject.Provider<FavoritesGroupPresenter> provider) {
    // A provider already in the field is overwritten.
    instance.provider = provider;
  }
}
