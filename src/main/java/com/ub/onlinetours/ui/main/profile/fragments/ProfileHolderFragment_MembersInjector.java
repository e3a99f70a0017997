/*
 * Dagger members injector that sets the provider field of a ProfileHolderFragment to a stored
 * ProfileHolderPresenter provider. The create overloads build it either from a Dagger provider or
 * from a javax.inject provider adapted first. injectMembers hands the stored provider to the
 * static injectProvider, which can also be called on its own.
 */
package com.ub.onlinetours.ui.main.profile.fragments;

import com.ub.onlinetours.ui.main.profile.presenters.ProfileHolderPresenter;


import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ProfileHolderFragment_MembersInjector implements MembersInjector<ProfileHolderFragment> {
  /**
   * Passed on unresolved. Injection creates no presenter; only the provider itself lands in the
   * fragment.
   */
  private final Provider<ProfileHolderPresenter> providerProvider;

  public ProfileHolderFragment_MembersInjector(
      Provider<ProfileHolderPresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<ProfileHolderFragment> create(
      Provider<ProfileHolderPresenter> providerProvider) {
    return new ProfileHolderFragment_MembersInjector(providerProvider);
  }

  /**
   * Overload for an javax.inject.Provider provider, which is adapted with Providers.asDaggerProvider before it is
   * stored.
   */
  public static MembersInjector<ProfileHolderFragment> create(javax.inject.Provider provider) {
    return new ProfileHolderFragment_MembersInjector(Providers.asDaggerProvider(provider));
  }

  @Override
  public void injectMembers(ProfileHolderFragment instance) {
    injectProvider(instance, providerProvider);
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.main.profile.fragments.ProfileHolderFragment.provider")
  public static void injectProvider(ProfileHolderFragment instance, javax.inject.Provider provider) {
    instance.provider = provider;
  }
}
