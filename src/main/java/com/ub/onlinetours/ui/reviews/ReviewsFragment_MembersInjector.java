/*
 * Injects a ReviewsFragment for Dagger by storing a ReviewsPresenter provider in the fragment's
 * provider field. injectMembers passes the held provider to the static injectProvider, which can
 * also be called directly.
 */
package com.ub.onlinetours.ui.reviews;

import com.ub.onlinetours.ui.reviews.presenters.ReviewsPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ReviewsFragment_MembersInjector implements MembersInjector<ReviewsFragment> {
  /**
   * This provider is stored, not invoked. No presenter is built during injection, so the fragment
   * decides when to call get.
   */
  private final Provider<ReviewsPresenter> providerProvider;

  public ReviewsFragment_MembersInjector(Provider<ReviewsPresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<ReviewsFragment> create(
      Provider<ReviewsPresenter> providerProvider) {
    return new ReviewsFragment_MembersInjector(providerProvider);
  }

  /**
   * The raw provider is wrapped by Providers.asDaggerProvider before the injector is built.
   */
  public static MembersInjector<ReviewsFragment> create(javax.inject.Provider provider) {
    return new ReviewsFragment_MembersInjector(Providers.asDaggerProvider(provider));
  }

  @Override
  public void injectMembers(ReviewsFragment instance) {
    injectProvider(instance, providerProvider);
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.reviews.ReviewsFragment.provider")
  public static void injectProvider(ReviewsFragment instance,
      javax.inject.Provider provider) {
    // Assigns the provider object itself and replaces any value the field held before.
    instance.provider = provider;
  }
}
