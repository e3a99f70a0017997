/*
 * Dagger members injector for ResortFragment: construction captures a ResortPresenter provider,
 * and each injectMembers call writes that same provider into the fragment's provider field through
 * injectProvider.
 */
package com.ub.onlinetours.ui.searchparams.fragments;

import com.ub.onlinetours.ui.searchparams.presenters.ResortPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ResortFragment_MembersInjector implements MembersInjector<ResortFragment> {
  private final Provider<ResortPresenter> providerProvider;

  public ResortFragment_MembersInjector(Provider<ResortPresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<ResortFragment> create(
      Provider<ResortPresenter> providerProvider) {
    return new ResortFragment_MembersInjector(providerProvider);
  }

  /**
   * Overload taking a javax.inject.Provider; Providers.asDaggerProvider converts it so both create
   * methods end up with the same Dagger-typed field.
   */
  public static MembersInjector<ResortFragment> create(
      javax.inject.Provider<ResortPresenter> providerProvider) {
    return new ResortFragment_MembersInjector(Providers.asDaggerProvider(providerProvider));
  }

  @Override
  public void injectMembers(ResortFragment instance) {
    // The one stored provider goes to every fragment injected by this instance, so repeated
    // injections share it.
    injectProvider(instance, providerProvider);
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.searchparams.fragments.ResortFragment.provider")
  public static void injectProvider(ResortFragment instance,
      javax.inject.Provider<ResortPresenter> provider) {
    instance.provider = provider;
  }
}
