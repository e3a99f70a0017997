/*
 * Dagger member injector that fills the metricaEventCommon field of
 * HistoryTransactionMilesFragment with an AnalyticsBridge. Unlike an injector that stores the
 * provider, injectMembers calls get once per injection and assigns the resulting object, so the
 * fragment holds an instance and not a provider. Both create overloads lead to the same
 * constructor.
 */
package com.ub.onlinetours.ui.main.talnotro.history;

import analytics.AnalyticsBridge;


import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HistoryTransactionMilesFragment_MembersInjector implements MembersInjector<HistoryTransactionMilesFragment> {
  private final Provider<AnalyticsBridge> metricaEventCommonProvider;

  public HistoryTransactionMilesFragment_MembersInjector(
      Provider<AnalyticsBridge> metricaEventCommonProvider) {
    this.metricaEventCommonProvider = metricaEventCommonProvider;
  }

  public static MembersInjector<HistoryTransactionMilesFragment> create(
      Provider<AnalyticsBridge> metricaEventCommonProvider) {
    return new HistoryTransactionMilesFragment_MembersInjector(metricaEventCommonProvider);
  }

  public static MembersInjector<HistoryTransactionMilesFragment> create(
      javax.inject.Provider<AnalyticsBridge> metricaEventCommon) {
    // Wraps the javax.inject.Provider so it can be stored as a Dagger Provider.
    return new HistoryTransactionMilesFragment_MembersInjector(Providers.asDaggerProvider(metricaEventCommon));
  }

  @Override
  public void injectMembers(HistoryTransactionMilesFragment instance) {
    // get runs on every injectMembers call, so two injected fragments may get two bridges or one
    // shared bridge, as the provider's scope decides.
    injectMetricaEventCommon(instance, metricaEventCommonProvider.get());
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.main.talnotro.history.HistoryTransactionMilesFragment.metricaEventCommon")
  public static void injectMetricaEventCommon(HistoryTransactionMilesFragment instance,
      AnalyticsBridge metricaEventCommon) {
    instance.metricaEventCommon = metricaEventCommon;
  }
}
