/*
 * Dagger members injector for TourDateBottomSheetFragment: it stores a TourDatePresenter provider
 * once and, whenever injectMembers is called, assigns it to the fragment's provider field via the
 * static injectProvider.
 */
package com.ub.onlinetours.ui.searchparams.fragments;

import com.ub.onlinetours.ui.searchparams.presenters.TourDatePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TourDateBottomSheetFragment_MembersInjector implements MembersInjector<TourDateBottomSheetFragment> {
  private final Provider<TourDatePresenter> providerProvider;

  public TourDateBottomSheetFragment_MembersInjector(
      Provider<TourDatePresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<TourDateBottomSheetFragment> create(
      Provider<TourDatePresenter> providerProvider) {
    return new TourDateBottomSheetFragment_MembersInjector(providerProvider);
  }

  /**
   * For callers with a javax.inject.Provider, Providers.asDaggerProvider wraps it first; the
   * injector then behaves like one built by the other create.
   */
  public static MembersInjector<TourDateBottomSheetFragment> create(
      javax.inject.Provider<TourDatePresenter> providerProvider) {
    return new TourDateBottomSheetFragment_MembersInjector(Providers.asDaggerProvider(providerProvider));
  }

  @Override
  public void injectMembers(TourDateBottomSheetFragment instance) {
    injectProvider(instance, providerProvider);
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.searchparams.fragments.TourDateBottomSheetFragment.provider")
  public static void injectProvider(TourDateBottomSheetFragment instance,
      javax.inject.Provider<TourDatePresenter> provider) {
    // Plain field assignment: get is not called, so this injection creates no TourDatePresenter.
    instance.provider = provider;
  }
}
