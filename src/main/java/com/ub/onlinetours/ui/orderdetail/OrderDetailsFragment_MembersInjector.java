/*
 * Dagger members injector for OrderDetailsFragment. It keeps a provider of OrderDetailsPresenter,
 * and injectMembers stores that provider itself, not a presenter, in the fragment's provider
 * field. The fragment therefore decides when to ask the provider for an instance.
 */
package com.ub.onlinetours.ui.orderdetail;

import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsPresenter;


import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OrderDetailsFragment_MembersInjector implements MembersInjector<OrderDetailsFragment> {
  private final Provider<OrderDetailsPresenter> providerProvider;

  public OrderDetailsFragment_MembersInjector(Provider<OrderDetailsPresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  /**
   * Static factory that matches the constructor, for callers that obtain injectors through create.
   */
  public static MembersInjector<OrderDetailsFragment> create(
      Provider<OrderDetailsPresenter> providerProvider) {
    return new OrderDetailsFragment_MembersInjector(providerProvider);
  }

  /**
   * Wraps a javax.inject.Provider as a Dagger Provider, so callers holding either type get the same
   * injector.
   */
  public static MembersInjector<OrderDetailsFragment> create(
      javax.inject.Provider provider) {
    return new OrderDetailsFragment_MembersInjector(Providers.asDaggerProvider(provider));
  }

  @Override
  public void injectMembers(OrderDetailsFragment instance) {
    // Hands over providerProvider without calling get(), so no presenter is built at injection
    // time.
    injectProvider(instance, providerProvider);
  }

  /**
   * The annotation records the full name of the target field. The static form lets the field be
   * set without an injector instance.
   */
  @InjectedFieldSignature("com.ub.onlinetours.ui.orderdetail.OrderDetailsFragment.provider")
  public static void injectProvider(OrderDetailsFragment instance,
                                    javax.inject.Provider provider) {
    instance.provider = provider;
  }
}
