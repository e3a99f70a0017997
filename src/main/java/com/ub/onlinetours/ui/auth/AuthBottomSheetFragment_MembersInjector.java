/*
 * Dagger members injector for AuthBottomSheetFragment. It keeps a provider of AuthPresenter, and
 * injectMembers hands that provider, not a presenter instance, to the fragment's provider field.
 * The fragment can then request presenters from it whenever it needs them.
 */
package com.ub.onlinetours.ui.auth;

import com.ub.onlinetours.ui.auth.presenters.AuthPresenter;


import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AuthBottomSheetFragment_MembersInjector implements MembersInjector<AuthBottomSheetFragment> {
  private final Provider<AuthPresenter> providerProvider;

  public AuthBottomSheetFragment_MembersInjector(Provider<AuthPresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<AuthBottomSheetFragment> create(
      Provider<AuthPresenter> providerProvider) {
    return new AuthBottomSheetFragment_MembersInjector(providerProvider);
  }

  /**
   * Adapts a plain javax.inject.Provider into a Dagger provider before storing it.
   */
  public static MembersInjector<AuthBottomSheetFragment> create(
      javax.inject.Provider providerProvider) {
    return new AuthBottomSheetFragment_MembersInjector(Providers.asDaggerProvider(providerProvider));
  }

  @Override
  public void injectMembers(AuthBottomSheetFragment instance) {
    injectProvider(instance, providerProvider);
  }

  /**
   * Writes the field directly, so the fragment's provider field must be non-private and reachable
   * from this package. The annotation records which field is the target.
   */
  @InjectedFieldSignature("com.ub.onlinetours.ui.auth.AuthBottomSheetFragment.provider")
  public static void injectProvider(AuthBottomSheetFragment instance, javax.inject.Provider provider) {
    instance.provider = provider;
  }
}
