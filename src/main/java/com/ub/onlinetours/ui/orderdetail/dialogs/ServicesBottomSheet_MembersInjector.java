/*
 * Dagger members injector for ServicesBottomSheet. It keeps one provider of order save data, and
 * injectMembers calls get() on it and assigns the result to the sheet's orderDetailsSaveData
 * field. Every injection asks the provider again, so whether sheets share one object depends on
 * how the provider is scoped.
 */
package com.ub.onlinetours.ui.orderdetail.dialogs;

import com.ub.onlinetours.ui.orderdetail.network.OrderDetailsSaveData;


import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ServicesBottomSheet_MembersInjector implements MembersInjector<ServicesBottomSheet> {
  private final Provider<OrderDetailsSaveData> orderDetailsSaveDataProvider;

  public ServicesBottomSheet_MembersInjector(
      Provider<OrderDetailsSaveData> orderDetailsSaveDataProvider) {
    this.orderDetailsSaveDataProvider = orderDetailsSaveDataProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<ServicesBottomSheet> create(
      Provider<OrderDetailsSaveData> orderDetailsSaveDataProvider) {
    return new ServicesBottomSheet_MembersInjector(orderDetailsSaveDataProvider);
  }

  /**
   * Wraps a javax.inject.Provider as a Dagger Provider, so either provider type yields the same
   * injector.
   */
  public static MembersInjector<ServicesBottomSheet> create(
      javax.inject.Provider orderDetailsSaveDataProvider) {
    return new ServicesBottomSheet_MembersInjector(Providers.asDaggerProvider(orderDetailsSaveDataProvider));
  }

  @Override
  public void injectMembers(ServicesBottomSheet instance) {
    // An exception from get() leaves the field unset.
    injectOrderDetailsSaveData(instance, orderDetailsSaveDataProvider.get());
  }

  /**
   * The annotation gives the field's full name; the static setter needs no injector instance.
   */
  @InjectedFieldSignature("com.ub.onlinetours.ui.orderdetail.dialogs.ServicesBottomSheet.orderDetailsSaveData")
  public static void injectOrderDetailsSaveData(ServicesBottomSheet instance,
      OrderDetailsSaveData orderDetailsSaveData) {
    instance.orderDetailsSaveData = orderDetailsSaveData;
  }
}
