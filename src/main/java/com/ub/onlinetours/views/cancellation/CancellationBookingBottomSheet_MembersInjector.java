/*
 * Dagger members injector that fills the booking sheet's provider field with the presenter
 * provider itself rather than a built presenter, so the sheet can obtain
 * CancellationBookingPresenter instances later, when it needs them. The two create overloads
 * accept either a Dagger or a javax.inject provider; the latter is adapted through
 * Providers.asDaggerProvider before being stored.
 */
package com.ub.onlinetours.views.cancellation;

import com.ub.onlinetours.views.cancellation.presenter.CancellationBookingPresenter;


import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CancellationBookingBottomSheet_MembersInjector implements MembersInjector<CancellationBookingBottomSheet> {
  private final Provider<CancellationBookingPresenter> providerProvider;

  public CancellationBookingBottomSheet_MembersInjector(
      Provider<CancellationBookingPresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<CancellationBookingBottomSheet> create(
      Provider<CancellationBookingPresenter> providerProvider) {
    return new CancellationBookingBottomSheet_MembersInjector(providerProvider);
  }

  public static MembersInjector<CancellationBookingBottomSheet> create(
      javax.inject.Provider providerProvider) {
    return new CancellationBookingBottomSheet_MembersInjector(Providers.asDaggerProvider(providerProvider));
  }

  @Override
  public void injectMembers(CancellationBookingBottomSheet instance) {
    // The provider is handed over unresolved, with no call to get() here, so injection builds no
    // presenter.
    injectProvider(instance, providerProvider);
  }

  @InjectedFieldSignature("com.ub.onlinetours.views.cancellation.CancellationBookingBottomSheet.provider")
  public static void injectProvider(CancellationBookingBottomSheet instance,
      javax.inject.Provider provider) {
    // Assigns the field directly, which compiles only because the field is non-private and in this
    // package.
    instance.provider = provider;
  }
}
