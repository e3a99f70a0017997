/*
 * Dagger members injector that sets the provider field of a TourDataFragment to a stored
 * TourDataPresenter provider. create takes a Dagger provider or a javax.inject one adapted first.
 * injectMembers delegates to the static injectProvider.
 */
package com.ub.onlinetours.ui.main.tours.fragments;

import com.ub.onlinetours.ui.main.tours.presenters.TourDataPresenter;


import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TourDataFragment_MembersInjector implements MembersInjector<TourDataFragment> {
  /**
   * Passed on as the provider itself, so injection builds no presenter; only the provider reaches
   * the fragment.
   */
  private final Provider<TourDataPresenter> providerProvider;

  public TourDataFragment_MembersInjector(Provider<TourDataPresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<TourDataFragment> create(
      Provider<TourDataPresenter> providerProvider) {
    return new TourDataFragment_MembersInjector(providerProvider);
  }

  /**
   * Accepts an javax.inject.Provider provider and adapts it via Providers.asDaggerProvider.
   */
  public static MembersInjector<TourDataFragment> create(javax.inject.Provider provider) {
    return new TourDataFragment_MembersInjector(Providers.asDaggerProvider(provider));
  }

  @Override
  public void injectMembers(TourDataFragment instance) {
    injectProvider(instance, providerProvider);
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.main.tours.fragments.TourDataFragment.provider")
  public static void injectProvider(TourDataFragment instance, javax.inject.Provider provider) {
    // Overwrites any earlier value, so calling injectMembers twice just stores the same provider
    // again.
    instance.provider = provider;
  }
}
