/*
 * Sets the provider field of a ToursListFragment to a javax.inject.Provider of ToursListPresenter,
 * so the fragment receives a source of presenters rather than a presenter instance.
 */
package com.ub.onlinetours.ui.tourslist;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ToursListFragment_MembersInjector implements MembersInjector<ToursListFragment> {
  private final Provider<ToursListPresenter> providerProvider;

  public ToursListFragment_MembersInjector(Provider<ToursListPresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<ToursListFragment> create(
      Provider<ToursListPresenter> providerProvider) {
    return new ToursListFragment_MembersInjector(providerProvider);
  }

  public static MembersInjector<ToursListFragment> create(
      javax.inject.Provider<ToursListPresenter> provider) {
    // The javax.inject provider is wrapped for storage; injectMembers later hands that wrapped
    // Dagger provider to the fragment as a javax.inject.Provider.
    return new ToursListFragment_MembersInjector(Providers.asDaggerProvider(provider));
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.tourslist.ToursListFragment.provider")
  public static void injectProvider(ToursListFragment instance,
      javax.inject.Provider<ToursListPresenter> provider) {
    instance.provider = provider;
  }

  @Override
  public void injectMembers(ToursListFragment instance) {
    // No get call happens here: the provider object itself is stored, so each later get on the
    // fragment's field asks the binding for a presenter at that time.
    injectProvider(instance, providerProvider);
  }
}
