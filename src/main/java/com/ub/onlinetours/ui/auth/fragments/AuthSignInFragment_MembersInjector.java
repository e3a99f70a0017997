/*
 * Fills AuthSignInFragment's provider field with the AuthPresenter provider this injector was
 * built with; injectMembers does nothing else. Either create overload may be used, and the value
 * written is the provider itself, never a presenter.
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
public final class AuthSignInFragment_MembersInjector implements MembersInjector<AuthSignInFragment> {
  /**
   * Reused unchanged for every injection, so fragments filled by one injector share the same
   * provider.
   */
  private final Provider<AuthPresenter> providerProvider;

  public AuthSignInFragment_MembersInjector(Provider<AuthPresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<AuthSignInFragment> create(
      Provider<AuthPresenter> providerProvider) {
    return new AuthSignInFragment_MembersInjector(providerProvider);
  }

  /**
   * Wraps a javax.inject.Provider with Providers.asDaggerProvider, so both overloads store the same Dagger
   * Provider.
   */
  public static MembersInjector<AuthSignInFragment> create(
      javax.inject.Provider provider) {
    return new AuthSignInFragment_MembersInjector(Providers.asDaggerProvider(provider));
  }

  @Override
  public void injectMembers(AuthSignInFragment instance) {
    // The Dagger provider is passed where injectProvider expects a javax.inject.Provider, with no
    // conversion.
    injectProvider(instance, providerProvider);
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.auth.fragments.AuthSignInFragment.provider")
  public static void injectProvider(AuthSignInFragment instance,
      javax.inject.Provider provider) {
    // This is a direct write from another class, so the field must stay visible to the package.
    instance.provider = provider;
  }
}
