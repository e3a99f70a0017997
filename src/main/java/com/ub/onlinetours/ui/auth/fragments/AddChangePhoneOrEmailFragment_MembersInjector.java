/*
 * Supplies AddChangePhoneOrEmailFragment with its AddChangePresenter provider. The injector is
 * built from a provider via either create overload or the constructor, and each injectMembers call
 * writes that provider into the fragment's provider field. Only the provider is injected; getting
 * a presenter from it happens wherever the field is read.
 */
package com.ub.onlinetours.ui.auth.fragments;

import com.ub.onlinetours.ui.auth.presenters.AddChangePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AddChangePhoneOrEmailFragment_MembersInjector implements MembersInjector<AddChangePhoneOrEmailFragment> {
  /**
   * Final and never replaced, so repeated injections, including into the same fragment, assign
   * this same object each time.
   */
  private final Provider<AddChangePresenter> providerProvider;

  public AddChangePhoneOrEmailFragment_MembersInjector(
      Provider<AddChangePresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<AddChangePhoneOrEmailFragment> create(
      Provider<AddChangePresenter> providerProvider) {
    return new AddChangePhoneOrEmailFragment_MembersInjector(providerProvider);
  }

  /**
   * Wraps a javax.inject.Provider with Providers.asDaggerProvider, so both overloads store the same Dagger
   * Provider type.
   */
  public static MembersInjector<AddChangePhoneOrEmailFragment> create(
      javax.inject.Provider provider) {
    return new AddChangePhoneOrEmailFragment_MembersInjector(Providers.asDaggerProvider(provider));
  }

  @Override
  public void injectMembers(AddChangePhoneOrEmailFragment instance) {
    injectProvider(instance, providerProvider);
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.auth.fragments.AddChangePhoneOrEmailFragment.provider")
  public static void injectProvider(AddChangePhoneOrEmailFragment instance,
      javax.inject.Provider provider) {
    // The field is written straight from this class, so it must stay non-private.
    instance.provider = provider;
  }
}
