/*
 * Dagger members injector that resolves a CancellationService from its provider and assigns it to
 * the conditions sheet's cancellationService field. The two create overloads differ only in
 * provider type: a javax.inject provider is wrapped with Providers.asDaggerProvider before being
 * stored.
 */
package com.ub.onlinetours.views.cancellation;

import com.ub.onlinetours.views.cancellation.service.CancellationService;


import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CancellationConditionsBottomSheet_MembersInjector implements MembersInjector<CancellationConditionsBottomSheet> {
  private final Provider<CancellationService> cancellationServiceProvider;

  public CancellationConditionsBottomSheet_MembersInjector(
      Provider<CancellationService> cancellationServiceProvider) {
    this.cancellationServiceProvider = cancellationServiceProvider;
  }

  public static MembersInjector<CancellationConditionsBottomSheet> create(
      Provider<CancellationService> cancellationServiceProvider) {
    return new CancellationConditionsBottomSheet_MembersInjector(cancellationServiceProvider);
  }

  public static MembersInjector<CancellationConditionsBottomSheet> create(
      javax.inject.Provider cancellationServiceProvider) {
    return new CancellationConditionsBottomSheet_MembersInjector(Providers.asDaggerProvider(cancellationServiceProvider));
  }

  @Override
  public void injectMembers(CancellationConditionsBottomSheet instance) {
    // get() runs on each injectMembers call, so the service is fixed at injection time. Whether it
    // is shared or new each time depends on the provider's scope.
    injectCancellationService(instance, cancellationServiceProvider.get());
  }

  @InjectedFieldSignature("com.ub.onlinetours.views.cancellation.CancellationConditionsBottomSheet.cancellationService")
  public static void injectCancellationService(CancellationConditionsBottomSheet instance,
      CancellationService cancellationService) {
    // A direct field write, so the target field must stay non-private and in this package.
    instance.cancellationService = cancellationService;
  }
}
