/*
 * Dagger members injector that fills AddChangeBottomSheetFragment's provider field. It holds a
 * provider of AddChangePresenter, and injectMembers stores that provider itself in the fragment
 * rather than a presenter. The fragment then obtains presenters through it later, as often as it
 * needs them.
 */
package com.ub.onlinetours.ui.auth;

import com.ub.onlinetours.ui.auth.presenters.AddChangePresenter;


import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AddChangeBottomSheetFragment_MembersInjector implements MembersInjector<AddChangeBottomSheetFragment> {
  private final Provider<AddChangePresenter> providerProvider;

  public AddChangeBottomSheetFragment_MembersInjector(Provider<AddChangePresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<AddChangeBottomSheetFragment> create(Provider<AddChangePresenter> providerProvider) {
    return new AddChangeBottomSheetFragment_MembersInjector(providerProvider);
  }

  /**
   * Wraps a plain javax.inject.Provider as a Dagger provider before storing it.
   */
  public static MembersInjector<AddChangeBottomSheetFragment> create(javax.inject.Provider providerProvider) {
    return new AddChangeBottomSheetFragment_MembersInjector(Providers.asDaggerProvider(providerProvider));
  }

  @Override
  public void injectMembers(AddChangeBottomSheetFragment instance) {
    injectProvider(instance, providerProvider);
  }

  /**
   * Assigns the field directly, so the fragment's provider field must be non-private and visible
   * from this package. The annotation names that field for Dagger.
   */
  @InjectedFieldSignature("com.ub.onlinetours.ui.auth.AddChangeBottomSheetFragment.provider")
  public static void injectProvider(AddChangeBottomSheetFragment instance,
      javax.inject.Provider provider) {
    instance.provider = provider;
  }
}
