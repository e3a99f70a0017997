/*
 * Dagger members injector for MergeEnterCodeFragment. It holds one MergePresenter provider and, on
 * each injectMembers call, hands it to the static injectProvider, which sets the fragment's
 * provider field. No presenter is created during injection; only the provider reference moves.
 */
package com.ub.onlinetours.ui.auth.fragments;

import com.ub.onlinetours.ui.auth.presenters.MergePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MergeEnterCodeFragment_MembersInjector implements MembersInjector<MergeEnterCodeFragment> {
  /**
   * Set in the constructor and never changed, so all fragments injected by this instance receive
   * the same provider.
   */
  private final Provider<MergePresenter> providerProvider;

  public MergeEnterCodeFragment_MembersInjector(Provider<MergePresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<MergeEnterCodeFragment> create(
      Provider<MergePresenter> providerProvider) {
    return new MergeEnterCodeFragment_MembersInjector(providerProvider);
  }

  /**
   * Wraps a javax.inject.Provider with Providers.asDaggerProvider, so both overloads store the same Dagger
   * Provider type.
   */
  public static MembersInjector<MergeEnterCodeFragment> create(
      javax.inject.Provider provider) {
    return new MergeEnterCodeFragment_MembersInjector(Providers.asDaggerProvider(provider));
  }

  @Override
  public void injectMembers(MergeEnterCodeFragment instance) {
    injectProvider(instance, providerProvider);
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.auth.fragments.MergeEnterCodeFragment.provider")
  public static void injectProvider(MergeEnterCodeFragment instance,
      javax.inject.Provider provider) {
    // Overwrites any value already in the field and requires the field to be accessible from this
    // class.
    instance.provider = provider;
  }
}
