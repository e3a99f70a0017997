/*
 * Dagger members injector for DepartureSearchBottomSheetFragment. It keeps a single
 * DeparturePresenter provider from construction; injectMembers passes it to the static
 * injectProvider, which sets the fragment's provider field and calls no get on it.
 */
package com.ub.onlinetours.ui.searchparams.fragments;

import com.ub.onlinetours.ui.searchparams.presenters.DeparturePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DepartureSearchBottomSheetFragment_MembersInjector implements MembersInjector<DepartureSearchBottomSheetFragment> {
  private final Provider<DeparturePresenter> providerProvider;

  public DepartureSearchBottomSheetFragment_MembersInjector(
      Provider<DeparturePresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<DepartureSearchBottomSheetFragment> create(
      Provider<DeparturePresenter> providerProvider) {
    return new DepartureSearchBottomSheetFragment_MembersInjector(providerProvider);
  }

  /**
   * Second factory for a plain javax.inject.Provider, adapted through Providers.asDaggerProvider
   * before the constructor runs.
   */
  public static MembersInjector<DepartureSearchBottomSheetFragment> create(
      javax.inject.Provider<DeparturePresenter> providerProvider) {
    return new DepartureSearchBottomSheetFragment_MembersInjector(Providers.asDaggerProvider(providerProvider));
  }

  @Override
  public void injectMembers(DepartureSearchBottomSheetFragment instance) {
    injectProvider(instance, providerProvider);
  }

  /**
   * The annotation records the fully qualified field this method writes; that field has to be
   * visible from this package for the direct assignment below.
   */
  @InjectedFieldSignature("com.ub.onlinetours.ui.searchparams.fragments.DepartureSearchBottomSheetFragment.provider")
  public static void injectProvider(DepartureSearchBottomSheetFragment instance,
      javax.inject.Provider<DeparturePresenter> provider) {
    instance.provider = provider;
  }
}
