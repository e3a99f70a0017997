/*
 * Dagger-generated injector that fills three TalnoTroFragment fields: the presenter provider, the
 * downloader manager and the review manager. The static create methods build it from either Dagger
 * or javax.inject providers, and injectMembers applies the three static inject methods in turn.
 * The presenter arrives as a Provider, so no presenter is built during injection. The two managers
 * are taken from their providers at that moment.
 */
package com.ub.onlinetours.ui.main.talnotro;

import downloads.DownloaderManager;
import redirect.ReviewManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TalnoTroFragment_MembersInjector implements MembersInjector<TalnoTroFragment> {
  private final Provider<TalnoTroPresenter> providerProvider;

  private final Provider<DownloaderManager> downloaderManagerProvider;

  private final Provider<ReviewManager> reviewManagerProvider;

  public TalnoTroFragment_MembersInjector(Provider<TalnoTroPresenter> providerProvider,
      Provider<DownloaderManager> downloaderManagerProvider,
      Provider<ReviewManager> reviewManagerProvider) {
    this.providerProvider = providerProvider;
    this.downloaderManagerProvider = downloaderManagerProvider;
    this.reviewManagerProvider = reviewManagerProvider;
  }

  public static MembersInjector<TalnoTroFragment> create(
      Provider<TalnoTroPresenter> providerProvider,
      Provider<DownloaderManager> downloaderManagerProvider,
      Provider<ReviewManager> reviewManagerProvider) {
    return new TalnoTroFragment_MembersInjector(providerProvider, downloaderManagerProvider, reviewManagerProvider);
  }

  // Overload for javax.inject providers: each is wrapped with Providers.asDaggerProvider before
  // reaching the same constructor.
  public static MembersInjector<TalnoTroFragment> create(javax.inject.Provider providerProvider,
      javax.inject.Provider downloaderManagerProvider, javax.inject.Provider reviewManagerProvider) {
    return new TalnoTroFragment_MembersInjector(Providers.asDaggerProvider(providerProvider), Providers.asDaggerProvider(downloaderManagerProvider), Providers.asDaggerProvider(reviewManagerProvider));
  }

  @Override
  public void injectMembers(TalnoTroFragment instance) {
    // Runs on every injection call, so injecting the same fragment again replaces all three fields
    // with what the providers yield then.
    injectProvider(instance, providerProvider);
    injectDownloaderManager(instance, downloaderManagerProvider.get());
    injectReviewManager(instance, reviewManagerProvider.get());
  }

  // Assigns the field directly, so TalnoTroFragment.provider must stay accessible from this
  // package under exactly the name in the signature.
  @InjectedFieldSignature("com.ub.onlinetours.ui.main.talnotro.TalnoTroFragment.provider")
  public static void injectProvider(TalnoTroFragment instance, javax.inject.Provider provider) {
    instance.provider = provider;
  }

  // Like the other inject methods, it assigns with no null check, so the field takes whatever
  // value it is given.
  @InjectedFieldSignature("com.ub.onlinetours.ui.main.talnotro.TalnoTroFragment.downloaderManager")
  public static void injectDownloaderManager(TalnoTroFragment instance,
      DownloaderManager downloaderManager) {
    instance.downloaderManager = downloaderManager;
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.main.talnotro.TalnoTroFragment.reviewManager")
  public static void injectReviewManager(TalnoTroFragment instance, ReviewManager reviewManager) {
    instance.reviewManager = reviewManager;
  }
}
