/*
 * Dagger members injector for ArrivalFragment: both create overloads build an injector around an
 * ArrivalPresenter provider, and injectMembers hands that provider to injectProvider, which
 * assigns it to the fragment's provider field.
 */
package com.ub.onlinetours.ui.searchparams.fragments;

import com.ub.onlinetours.ui.searchparams.presenters.ArrivalPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ArrivalFragment_MembersInjector implements MembersInjector<ArrivalFragment> {
  private final Provider<ArrivalPresenter> providerProvider;

  public ArrivalFragment_MembersInjector(Provider<ArrivalPresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<ArrivalFragment> create(
      Provider<ArrivalPresenter> providerProvider) {
    return new ArrivalFragment_MembersInjector(providerProvider);
  }

  /**
   * Accepts a javax.inject.Provider and wraps it with Providers.asDaggerProvider so the
   * constructor's Dagger-typed parameter is satisfied.
   */
  public static MembersInjector<ArrivalFragment> create(
      javax.inject.Provider<ArrivalPresenter> providerProvider) {
    return new ArrivalFragment_MembersInjector(Providers.asDaggerProvider(providerProvider));
  }

  @Override
  public void injectMembers(ArrivalFragment instance) {
    injectProvider(instance, providerProvider);
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.searchparams.fragments.ArrivalFragment.provider")
  public static void injectProvider(ArrivalFragment instance,
      javax.inject.Provider<ArrivalPresenter> provider) {
    // Only the provider is stored; no ArrivalPresenter is requested from it here.
    instance.provider = provider;
  }
}
