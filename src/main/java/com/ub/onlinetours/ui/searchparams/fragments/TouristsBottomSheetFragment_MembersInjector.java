/*
 * Dagger members injector for TouristsBottomSheetFragment: a TouristsPresenter provider is
 * captured at construction, and injectMembers writes it into the fragment's provider field through
 * injectProvider, without calling get.
 */
package com.ub.onlinetours.ui.searchparams.fragments;

import com.ub.onlinetours.ui.searchparams.presenters.TouristsPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TouristsBottomSheetFragment_MembersInjector implements MembersInjector<TouristsBottomSheetFragment> {
  private final Provider<TouristsPresenter> providerProvider;

  public TouristsBottomSheetFragment_MembersInjector(
      Provider<TouristsPresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<TouristsBottomSheetFragment> create(
      Provider<TouristsPresenter> providerProvider) {
    return new TouristsBottomSheetFragment_MembersInjector(providerProvider);
  }

  /**
   * The javax.inject variant of create; Providers.asDaggerProvider turns the argument into the
   * Dagger provider type the constructor needs.
   */
  public static MembersInjector<TouristsBottomSheetFragment> create(
      javax.inject.Provider<TouristsPresenter> providerProvider) {
    return new TouristsBottomSheetFragment_MembersInjector(Providers.asDaggerProvider(providerProvider));
  }

  @Override
  public void injectMembers(TouristsBottomSheetFragment instance) {
    injectProvider(instance, providerProvider);
  }

  /**
   * The annotation names the field written below; that field has to be visible from this package
   * for the direct assignment to work.
   */
  @InjectedFieldSignature("com.ub.onlinetours.ui.searchparams.fragments.TouristsBottomSheetFragment.provider")
  public static void injectProvider(TouristsBottomSheetFragment instance,
      javax.inject.Provider<TouristsPresenter> provider) {
    instance.provider = provider;
  }
}
