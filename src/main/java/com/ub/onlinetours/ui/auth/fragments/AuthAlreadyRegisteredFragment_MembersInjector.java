/*
 * Dagger members injector that gives AuthAlreadyRegisteredFragment a provider of AuthPresenter.
 * The provider is fixed when the injector is constructed. Each injectMembers call copies that
 * reference into the fragment's provider field via injectProvider, leaving presenter creation to
 * whoever calls get() on it.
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
public final class AuthAlreadyRegisteredFragment_MembersInjector implements MembersInjector<AuthAlreadyRegisteredFragment> {
  /**
   * Shared by all fragments this injector fills, since the same reference is assigned each time.
   */
  private final Provider<AuthPresenter> providerProvider;

  public AuthAlreadyRegisteredFragment_MembersInjector(Provider<AuthPresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<AuthAlreadyRegisteredFragment> create(
      Provider<AuthPresenter> providerProvider) {
    return new AuthAlreadyRegisteredFragment_MembersInjector(providerProvider);
  }

  /**
   * Wraps a javax.inject.Provider with Providers.asDaggerProvider, so both overloads store the same Dagger
   * Provider type.
   */
  public static MembersInjector<AuthAlreadyRegisteredFragment> create(
      javax.inject.Provider provider) {
    return new AuthAlreadyRegisteredFragment_MembersInjector(Providers.asDaggerProvider(provider));
  }

  @Override
  public void injectMembers(AuthAlreadyRegisteredFragment instance) {
    // injectProvider is public and static, so a provider can also be set without building an
    // injector.
    injectProvider(instance, providerProvider);
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.auth.fragments.AuthAlreadyRegisteredFragment.provider")
  public static void injectProvider(AuthAlreadyRegisteredFragment instance,
      javax.inject.Provider provider) {
    instance.provider = provider;
  }
}
