/*
 * Dagger members injector for TourPeriodBottomSheetFragment. The constructor keeps a
 * TourPeriodPresenter provider; injectMembers passes it to injectProvider, which only sets the
 * fragment's provider field and asks it for no presenter.
 */
package com.ub.onlinetours.ui.searchparams.fragments;

import com.ub.onlinetours.ui.searchparams.presenters.TourPeriodPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TourPeriodBottomSheetFragment_MembersInjector implements MembersInjector<TourPeriodBottomSheetFragment> {
  private final Provider<TourPeriodPresenter> providerProvider;

  public TourPeriodBottomSheetFragment_MembersInjector(
      Provider<TourPeriodPresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<TourPeriodBottomSheetFragment> create(
      Provider<TourPeriodPresenter> providerProvider) {
    return new TourPeriodBottomSheetFragment_MembersInjector(providerProvider);
  }

  /**
   * Adapts a javax.inject.Provider with Providers.asDaggerProvider so it can feed the constructor,
   * which accepts only the Dagger provider type.
   */
  public static MembersInjector<TourPeriodBottomSheetFragment> create(
      javax.inject.Provider<TourPeriodPresenter> providerProvider) {
    return new TourPeriodBottomSheetFragment_MembersInjector(Providers.asDaggerProvider(providerProvider));
  }

  @Override
  public void injectMembers(TourPeriodBottomSheetFragment instance) {
    // injectProvider expects a javax.inject.Provider; the Dagger-typed field fits because
    // dagger.internal.Provider extends that interface.
    injectProvider(instance, providerProvider);
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.searchparams.fragments.TourPeriodBottomSheetFragment.provider")
  public static void injectProvider(TourPeriodBottomSheetFragment instance,
      javax.inject.Provider<TourPeriodPresenter> provider) {
    instance.provider = provider;
  }
}
