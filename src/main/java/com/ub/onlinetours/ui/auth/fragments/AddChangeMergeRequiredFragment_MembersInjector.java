/*
 * Dagger members injector for AddChangeMergeRequiredFragment that fills exactly one field.
 * injectMembers passes the provider held since construction to the static injectProvider, which
 * assigns it to the fragment's provider field. Either create overload yields an equivalent
 * injector, and what lands in the fragment is the AddChangePresenter provider, not a presenter.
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
public final class AddChangeMergeRequiredFragment_MembersInjector implements MembersInjector<AddChangeMergeRequiredFragment> {
  /**
   * Set once in the constructor and reused on each injectMembers call, so every injected fragment
   * shares this provider.
   */
  private final Provider<AddChangePresenter> providerProvider;

  public AddChangeMergeRequiredFragment_MembersInjector(
      Provider<AddChangePresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<AddChangeMergeRequiredFragment> create(
      Provider<AddChangePresenter> providerProvider) {
    return new AddChangeMergeRequiredFragment_MembersInjector(providerProvider);
  }

  /**
   * Wraps a javax.inject.Provider with Providers.asDaggerProvider, so both overloads store the same Dagger
   * Provider type.
   */
  public static MembersInjector<AddChangeMergeRequiredFragment> create(
      javax.inject.Provider provider) {
    return new AddChangeMergeRequiredFragment_MembersInjector(Providers.asDaggerProvider(provider));
  }

  @Override
  public void injectMembers(AddChangeMergeRequiredFragment instance) {
    // Passing the Dagger provider where a javax.inject.Provider is expected needs no adapter.
    injectProvider(instance, providerProvider);
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.auth.fragments.AddChangeMergeRequiredFragment.provider")
  public static void injectProvider(AddChangeMergeRequiredFragment instance,
      javax.inject.Provider provider) {
    instance.provider = provider;
  }
}
