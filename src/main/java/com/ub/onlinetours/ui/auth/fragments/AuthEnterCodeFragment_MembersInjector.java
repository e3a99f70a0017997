/*
 * Dagger members injector for AuthEnterCodeFragment. Its single job is to place an AuthPresenter
 * provider, kept from construction, into the fragment's provider field whenever injectMembers
 * runs. The fragment receives the provider reference, not a presenter.
 */
package com.ub.onlinetours.ui.auth.fragments;

import com.ub.onlinetours.ui.auth.presenters.AuthPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AuthEnterCodeFragment_MembersInjector implements MembersInjector<AuthEnterCodeFragment> {
  /**
   * One reference for the injector's whole life; every injected fragment gets this exact object.
   */
  private final Provider<AuthPresenter> providerProvider;

  public AuthEnterCodeFragment_MembersInjector(Provider<AuthPresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<AuthEnterCodeFragment> create(
      Provider<AuthPresenter> providerProvider) {
    return new AuthEnterCodeFragment_MembersInjector(providerProvider);
  }

  /**
   * Wraps a javax.inject.Provider with Providers.asDaggerProvider, so both overloads store the same Dagger
   * Provider type.
   */
  public static MembersInjector<AuthEnterCodeFragment> create(
      javax.inject.Provider provider) {
    return new AuthEnterCodeFragment_MembersInjector(Providers.asDaggerProvider(provider));
  }

  @Override
  public void injectMembers(AuthEnterCodeFragment instance) {
    injectProvider(instance, providerProvider);
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.auth.fragments.AuthEnterCodeFragment.provider")
  public static void injectProvider(AuthEnterCodeFragment instance,
      javax.inject.Provider provider) {
    // A reference assignment only: nothing is resolved from the provider at injection time, and
    // any earlier value in the field is overwritten.
    instance.provider = provider;
  }
}
