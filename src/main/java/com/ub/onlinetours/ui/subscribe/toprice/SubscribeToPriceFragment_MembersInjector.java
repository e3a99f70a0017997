/*
 * Gives a SubscribeToPriceFragment the provider of its SubscribeToPricePresenter rather than a
 * presenter itself. injectMembers hands the stored provider object straight to the fragment's
 * provider field, so no presenter is built during injection and the fragment decides when to call
 * get. The two create overloads differ only in whether a raw javax.inject.Provider must first be
 * wrapped.
 */
package com.ub.onlinetours.ui.subscribe.toprice;

import com.ub.onlinetours.ui.subscribe.toprice.presenter.SubscribeToPricePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SubscribeToPriceFragment_MembersInjector implements MembersInjector<SubscribeToPriceFragment> {
  private final Provider<SubscribeToPricePresenter> providerProvider;

  public SubscribeToPriceFragment_MembersInjector(
      Provider<SubscribeToPricePresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<SubscribeToPriceFragment> create(
      Provider<SubscribeToPricePresenter> providerProvider) {
    return new SubscribeToPriceFragment_MembersInjector(providerProvider);
  }

  public static MembersInjector<SubscribeToPriceFragment> create(javax.inject.Provider provider) {
    return new SubscribeToPriceFragment_MembersInjector(Providers.asDaggerProvider(provider));
  }

  @Override
  public void injectMembers(SubscribeToPriceFragment instance) {
    // Passes providerProvider itself, not providerProvider.get(), so a presenter is created only
    // when the fragment later asks the provider for one.
    injectProvider(instance, providerProvider);
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.subscribe.toprice.SubscribeToPriceFragment.provider")
  public static void injectProvider(SubscribeToPriceFragment instance,
      javax.inject.Provider provider) {
    // Every fragment injected by this injector receives the same provider object.
    instance.provider = provider;
  }
}
