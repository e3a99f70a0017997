/*
 * Dagger members injector for MergeBottomSheetFragment. It holds a provider of MergePresenter, and
 * injectMembers puts that provider itself into the fragment's provider field rather than a
 * resolved presenter. The fragment can then create presenters through it on demand.
 */
package com.ub.onlinetours.ui.auth;

import com.ub.onlinetours.ui.auth.presenters.MergePresenter;


import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MergeBottomSheetFragment_MembersInjector implements MembersInjector<MergeBottomSheetFragment> {
  private final Provider<MergePresenter> providerProvider;

  public MergeBottomSheetFragment_MembersInjector(Provider<MergePresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<MergeBottomSheetFragment> create(
      Provider<MergePresenter> providerProvider) {
    return new MergeBottomSheetFragment_MembersInjector(providerProvider);
  }

  /**
   * Wraps a plain javax.inject.Provider as a Dagger provider before it is stored.
   */
  public static MembersInjector<MergeBottomSheetFragment> create(
      javax.inject.Provider providerProvider) {
    return new MergeBottomSheetFragment_MembersInjector(Providers.asDaggerProvider(providerProvider));
  }

  @Override
  public void injectMembers(MergeBottomSheetFragment instance) {
    injectProvider(instance, providerProvider);
  }

  /**
   * Sets the field directly, so the fragment's provider field must be non-private and visible from
   * this package. The annotation names the target field.
   */
  @InjectedFieldSignature("com.ub.onlinetours.ui.auth.MergeBottomSheetFragment.provider")
  public static void injectProvider(MergeBottomSheetFragment instance,
      javax.inject.Provider provider) {
    instance.provider = provider;
  }
}
