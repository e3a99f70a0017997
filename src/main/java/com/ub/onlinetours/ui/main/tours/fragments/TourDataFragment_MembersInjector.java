package com.ub.onlinetours.ui.main.tours.fragments;

import com.ub.onlinetours.ui.main.tours.presenters.TourDataPresenter;

import da.a_2;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TourDataFragment_MembersInjector implements MembersInjector<TourDataFragment> {
  private final Provider<TourDataPresenter> providerProvider;

  public TourDataFragment_MembersInjector(Provider<TourDataPresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<TourDataFragment> create(
      Provider<TourDataPresenter> providerProvider) {
    return new TourDataFragment_MembersInjector(providerProvider);
  }

  /**
   * Accepts an a_2 provider and adapts it via Providers.asDaggerProvider.
   */
  public static MembersInjector<TourDataFragment> create(a_2 provider) {
    return new TourDataFragment_MembersInjector(Providers.asDaggerProvider(provider));
  }

  @Override
  public void injectMembers(TourDataFragment instance) {
    injectProvider(instance, providerProvider);
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.main.tours.fragments.TourDataFragment.provider")
  public static void injectProvider(TourDataFragment instance, a_2 provider) {
    instance.provider = provider;
  }
}
