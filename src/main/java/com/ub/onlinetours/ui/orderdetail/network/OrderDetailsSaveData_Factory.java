/*
 * Dagger factory for OrderDetailsSaveData, which takes no dependencies, so get() just calls
 * newInstance and returns a new object each time. The ScopeMetadata names OrderDetailsScope, but
 * this class keeps no instance to reuse.
 */
package com.ub.onlinetours.ui.orderdetail.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.ub.onlinetours.di.scopes.OrderDetailsScope")
@QualifierMetadata
@DaggerGenerated
public final class OrderDetailsSaveData_Factory implements Factory<OrderDetailsSaveData> {
  @Override
  public OrderDetailsSaveData get() {
    return newInstance();
  }

  public static OrderDetailsSaveData_Factory create() {
    return new OrderDetailsSaveData_Factory();
  }

  public static OrderDetailsSaveData newInstance() {
    return new OrderDetailsSaveData();
  }
}
