/*
 * Dagger members injector that gives an OrdersFragment a presenter provider rather than a
 * presenter. injectMembers writes the stored provider into the fragment's provider field through
 * injectProvider, so the fragment decides when to call get() and obtain an OrdersPresenter.
 */
package com.ub.onlinetours.ui.orders;

import com.ub.onlinetours.ui.orders.presenter.OrdersPresenter;


import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OrdersFragment_MembersInjector implements MembersInjector<OrdersFragment> {
  private final Provider<OrdersPresenter> providerProvider;

  public OrdersFragment_MembersInjector(Provider<OrdersPresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public void injectMembers(OrdersFragment instance) {
    injectProvider(instance, providerProvider);
  }

  public static MembersInjector<OrdersFragment> create(
      Provider<OrdersPresenter> providerProvider) {
    return new OrdersFragment_MembersInjector(providerProvider);
  }

  /**
   * In this raw overload the argument is wrapped with Providers.asDaggerProvider before being
   * stored.
   */
  public static MembersInjector<OrdersFragment> create(
      javax.inject.Provider providerProvider) {
    return new OrdersFragment_MembersInjector(Providers.asDaggerProvider(providerProvider));
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.orders.OrdersFragment.provider")
  public static void injectProvider(OrdersFragment instance, javax.inject.Provider provider) {
    instance.provider = provider;
  }
}
