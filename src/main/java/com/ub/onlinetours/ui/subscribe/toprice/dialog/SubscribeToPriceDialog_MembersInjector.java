/*
 * Sets the provider field of a SubscribeToPriceDialog to the presenter provider held by this
 * injector, so the dialog gets a way to obtain presenters rather than one presenter. Either create
 * overload yields the injector, and the overload taking a raw javax.inject.Provider wraps it
 * first. injectMembers may run on any number of dialogs, and all of them share the same provider
 * object.
 */
package com.ub.onlinetours.ui.subscribe.toprice.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SubscribeToPriceDialog_MembersInjector implements MembersInjector<SubscribeToPriceDialog> {
  private final Provider<SubscribeToPriceDialogPresenter> providerProvider;

  public SubscribeToPriceDialog_MembersInjector(
      Provider<SubscribeToPriceDialogPresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<SubscribeToPriceDialog> create(
      Provider<SubscribeToPriceDialogPresenter> providerProvider) {
    return new SubscribeToPriceDialog_MembersInjector(providerProvider);
  }

  public static MembersInjector<SubscribeToPriceDialog> create(javax.inject.Provider provider) {
    return new SubscribeToPriceDialog_MembersInjector(Providers.asDaggerProvider(provider));
  }

  @Override
  public void injectMembers(SubscribeToPriceDialog instance) {
    // No get call happens here, so no presenter or repository is built when the dialog is
    // injected.
    injectProvider(instance, providerProvider);
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.subscribe.toprice.dialog.SubscribeToPriceDialog.provider")
  public static void injectProvider(SubscribeToPriceDialog instance, javax.inject.Provider provider) {
    instance.provider = provider;
  }
}
