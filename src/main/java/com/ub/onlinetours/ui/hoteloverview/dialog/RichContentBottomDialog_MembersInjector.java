/*
 * Sets the metricaEventHotelScreen and downloaderManager fields of a RichContentBottomDialog from
 * two providers. The create factories build an injector from either Dagger or javax.inject
 * providers. injectMembers asks each provider for a value on every call, the metrica provider
 * first and then the downloader. The static inject methods each write one field and can also be
 * called directly.
 */
package com.ub.onlinetours.ui.hoteloverview.dialog;

import com.ub.onlinetours.di.manager.metrica.hotelscreen.MetricaEventHotelScreenImpl;
import download.DownloaderManagerImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RichContentBottomDialog_MembersInjector implements MembersInjector<RichContentBottomDialog> {
  /**
   * The provider is kept rather than resolved here, so the value is looked up only when
   * injectMembers runs.
   */
  private final Provider<MetricaEventHotelScreenImpl> metricaEventHotelScreenProvider;

  private final Provider<DownloaderManagerImpl> downloaderManagerProvider;

  public RichContentBottomDialog_MembersInjector(
      Provider<MetricaEventHotelScreenImpl> metricaEventHotelScreenProvider,
      Provider<DownloaderManagerImpl> downloaderManagerProvider) {
    this.metricaEventHotelScreenProvider = metricaEventHotelScreenProvider;
    this.downloaderManagerProvider = downloaderManagerProvider;
  }

  public static MembersInjector<RichContentBottomDialog> create(
      Provider<MetricaEventHotelScreenImpl> metricaEventHotelScreenProvider,
      Provider<DownloaderManagerImpl> downloaderManagerProvider) {
    return new RichContentBottomDialog_MembersInjector(metricaEventHotelScreenProvider, downloaderManagerProvider);
  }

  /**
   * Overload that adapts javax.inject.Provider arguments to Dagger providers. Both parameters share
   * one type, so the compiler cannot catch them being passed in the wrong order.
   */
  public static MembersInjector<RichContentBottomDialog> create(
      javax.inject.Provider metricaEventHotelScreenProvider,
      javax.inject.Provider downloaderManagerProvider) {
    return new RichContentBottomDialog_MembersInjector(
        Providers.asDaggerProvider(metricaEventHotelScreenProvider), Providers.asDaggerProvider(downloaderManagerProvider));
  }

  @Override
  public void injectMembers(RichContentBottomDialog instance) {
    // get runs on every injection, so whether dialogs share one instance depends on the provider's
    // scope.
    injectMetricaEventHotelScreen(instance, metricaEventHotelScreenProvider.get());
    injectDownloaderManager(instance, downloaderManagerProvider.get());
  }

  /**
   * The annotation names the exact field this method writes; the direct assignment needs that
   * field to be visible from this package.
   */
  @InjectedFieldSignature("com.ub.onlinetours.ui.hoteloverview.dialog.RichContentBottomDialog.downloaderManager")
  public static void injectDownloaderManager(RichContentBottomDialog instance,
      DownloaderManagerImpl downloaderManager) {
    instance.downloaderManager = downloaderManager;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.hoteloverview.dialog.RichContentBottomDialog.metricaEventHotelScreen")
  public static void injectMetricaEventHotelScreen(RichContentBottomDialog instance,
      MetricaEventHotelScreenImpl metricaEventHotelScreen) {
    instance.metricaEventHotelScreen = metricaEventHotelScreen;
  }
}
