/*
 * Dagger members injector for PassportDetailsBottomSheet. It keeps a provider of
 * OrderDetailsTravellersPresenter, and injectMembers puts the provider itself into the sheet's
 * provider field. No presenter is created during injection; the sheet gets one later by calling
 * the provider.
 */
package com.ub.onlinetours.ui.orderdetail.dialogs;

import com.ub.onlinetours.ui.orderdetail.presenter.travelles.OrderDetailsTravellersPresenter;


import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PassportDetailsBottomSheet_MembersInjector implements MembersInjector<PassportDetailsBottomSheet> {
  private final Provider<OrderDetailsTravellersPresenter> providerProvider;

  public PassportDetailsBottomSheet_MembersInjector(
      Provider<OrderDetailsTravellersPresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  /**
   * Static factory that matches the constructor, for callers that build injectors through create.
   */
  public static MembersInjector<PassportDetailsBottomSheet> create(
      Provider<OrderDetailsTravellersPresenter> providerProvider) {
    return new PassportDetailsBottomSheet_MembersInjector(providerProvider);
  }

  /**
   * Wraps a javax.inject.Provider as a Dagger Provider, so callers holding either type get the same
   * injector.
   */
  public static MembersInjector<PassportDetailsBottomSheet> create(
      javax.inject.Provider provider) {
    return new PassportDetailsBottomSheet_MembersInjector(Providers.asDaggerProvider(provider));
  }

  @Override
  public void injectMembers(PassportDetailsBottomSheet instance) {
    // Passes the provider without calling get(), unlike injectors that assign instances.
    injectProvider(instance, providerProvider);
  }

  /**
   * The annotation names the target field; the static setter works without an injector instance.
   */
  @InjectedFieldSignature("com.ub.onlinetours.ui.orderdetail.dialogs.PassportDetailsBottomSheet.provider")
  public static void injectProvider(PassportDetailsBottomSheet instance,
      javax.inject.Provider provider) {
    instance.provider = provider;
  }
}
