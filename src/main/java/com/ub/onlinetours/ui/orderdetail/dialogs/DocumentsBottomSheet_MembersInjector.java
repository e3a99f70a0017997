/*
 * Dagger members injector for DocumentsBottomSheet. It holds three providers, for order save data,
 * the preference service and the downloader manager. injectMembers calls get() on each one and
 * assigns the result to the matching field of the sheet. It hands over instances, not providers,
 * so every injection asks each provider again, and the scoping of those providers decides whether
 * the sheet shares these objects with other code.
 */
package com.ub.onlinetours.ui.orderdetail.dialogs;

import com.ub.onlinetours.ui.orderdetail.network.OrderDetailsSaveData;

import app.prefs.PreferenceService;

import com.ub.onlinetours.di.manager.download.DownloaderManager;


import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DocumentsBottomSheet_MembersInjector implements MembersInjector<DocumentsBottomSheet> {
  private final Provider<OrderDetailsSaveData> orderDetailsSaveDataProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<DownloaderManager> downloaderManagerProvider;

  /**
   * The constructor only stores the providers; nothing is fetched until injectMembers runs.
   */
  public DocumentsBottomSheet_MembersInjector(
      Provider<OrderDetailsSaveData> orderDetailsSaveDataProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<DownloaderManager> downloaderManagerProvider) {
    this.orderDetailsSaveDataProvider = orderDetailsSaveDataProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.downloaderManagerProvider = downloaderManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<DocumentsBottomSheet> create(
      Provider<OrderDetailsSaveData> orderDetailsSaveDataProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<DownloaderManager> downloaderManagerProvider) {
    return new DocumentsBottomSheet_MembersInjector(orderDetailsSaveDataProvider, preferenceServiceProvider, downloaderManagerProvider);
  }

  /**
   * Wraps each javax.inject.Provider as a Dagger Provider. Arguments go in the main constructor's
   * order: save data, preferences, downloader.
   */
  public static MembersInjector<DocumentsBottomSheet> create(
      javax.inject.Provider orderDetailsSaveDataProvider,
      javax.inject.Provider preferenceServiceProvider,
      javax.inject.Provider downloaderManagerProvider) {
    return new DocumentsBottomSheet_MembersInjector(Providers.asDaggerProvider(orderDetailsSaveDataProvider), Providers.asDaggerProvider(preferenceServiceProvider), Providers.asDaggerProvider(downloaderManagerProvider));
  }

  @Override
  public void injectMembers(DocumentsBottomSheet instance) {
    // Fields are filled in the order save data, preferences, downloader. If a provider throws, the
    // fields after it stay unset and the sheet is left partly injected.
    injectOrderDetailsSaveData(instance, orderDetailsSaveDataProvider.get());
    injectPreferenceService(instance, preferenceServiceProvider.get());
    injectDownloaderManager(instance, downloaderManagerProvider.get());
  }

  /**
   * Each static setter assigns one field and needs no injector instance; the annotation gives that
   * field's full name.
   */
  @InjectedFieldSignature("com.ub.onlinetours.ui.orderdetail.dialogs.DocumentsBottomSheet.orderDetailsSaveData")
  public static void injectOrderDetailsSaveData(DocumentsBottomSheet instance,
      OrderDetailsSaveData orderDetailsSaveData) {
    instance.orderDetailsSaveData = orderDetailsSaveData;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.orderdetail.dialogs.DocumentsBottomSheet.preferenceService")
  public static void injectPreferenceService(DocumentsBottomSheet instance,
      PreferenceService preferenceService) {
    instance.preferenceService = preferenceService;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.orderdetail.dialogs.DocumentsBottomSheet.downloaderManager")
  public static void injectDownloaderManager(DocumentsBottomSheet instance,
      DownloaderManager downloaderManager) {
    instance.downloaderManager = downloaderManager;
  }
}
