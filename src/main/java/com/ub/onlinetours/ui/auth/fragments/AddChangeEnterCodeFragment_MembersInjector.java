/*
 * Dagger members injector for AddChangeEnterCodeFragment: it keeps one AddChangePresenter provider
 * and, whenever injectMembers runs, writes that provider into the fragment's provider field
 * through the static injectProvider. The provider object itself is stored, not a presenter
 * obtained from it.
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
public final class AddChangeEnterCodeFragment_MembersInjector implements MembersInjector<AddChangeEnterCodeFragment> {
  /**
   * Handed unchanged to every fragment this injector fills, so all of them end up holding the same
   * provider object.
   */
  private final Provider<AddChangePresenter> providerProvider;

  public AddChangeEnterCodeFragment_MembersInjector(Provider<AddChangePresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<AddChangeEnterCodeFragment> create(
      Provider<AddChangePresenter> providerProvider) {
    return new AddChangeEnterCodeFragment_MembersInjector(providerProvider);
  }

  /**
   * Wraps a javax.inject.Provider with Providers.asDaggerProvider, so both overloads end up storing a Dagger
   * Provider.
   */
  public static MembersInjector<AddChangeEnterCodeFragment> create(
      javax.inject.Provider provider) {
    return new AddChangeEnterCodeFragment_MembersInjector(Providers.asDaggerProvider(provider));
  }

  @Override
  public void injectMembers(AddChangeEnterCodeFragment instance) {
    injectProvider(instance, providerProvider);
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.auth.fragments.AddChangeEnterCodeFragment.provider")
  public static void injectProvider(AddChangeEnterCodeFragment instance,
      javax.inject.Provider provider) {
    // Direct assignment from another class means the fragment's provider field cannot be private.
    instance.provider = provider;
  }
}
