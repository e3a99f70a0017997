/*
 * Injects a ReviewOverviewBottomDialog for Dagger by storing a ReviewOverviewPresenter provider in
 * the dialog's provider field. create builds the injector from a Dagger provider, or first wraps a
 * raw javax.inject provider with Providers.asDaggerProvider. injectMembers then forwards the held
 * provider to the static injectProvider.
 */
package com.ub.onlinetours.ui.reviews.dialogs;

import com.ub.onlinetours.ui.reviews.presenters.ReviewOverviewPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ReviewOverviewBottomDialog_MembersInjector implements MembersInjector<ReviewOverviewBottomDialog> {
  /**
   * Kept for injectMembers and handed over as is, so no presenter is built during injection.
   */
  private final Provider<ReviewOverviewPresenter> providerProvider;

  public ReviewOverviewBottomDialog_MembersInjector(
      Provider<ReviewOverviewPresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<ReviewOverviewBottomDialog> create(
      Provider<ReviewOverviewPresenter> providerProvider) {
    return new ReviewOverviewBottomDialog_MembersInjector(providerProvider);
  }

  public static MembersInjector<ReviewOverviewBottomDialog> create(javax.inject.Provider provider) {
    return new ReviewOverviewBottomDialog_MembersInjector(Providers.asDaggerProvider(provider));
  }

  @Override
  public void injectMembers(ReviewOverviewBottomDialog instance) {
    injectProvider(instance, providerProvider);
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.reviews.dialogs.ReviewOverviewBottomDialog.provider")
  public static void injectProvider(ReviewOverviewBottomDialog instance,
      javax.inject.Provider provider) {
    // Replaces whatever provider the field held, so a second injection wins.
    instance.provider = provider;
  }
}
