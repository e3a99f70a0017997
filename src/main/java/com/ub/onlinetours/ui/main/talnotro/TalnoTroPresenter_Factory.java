/*
 * Dagger-generated factory for TalnoTroPresenter, built from an analytics bridge and a reviews
 * repository. get() resolves both providers and hands the results to newInstance, so each get()
 * call constructs a new presenter. The two create overloads accept Dagger or javax.inject
 * providers.
 */
package com.ub.onlinetours.ui.main.talnotro;

import analytics.AnalyticsBridge;
import app.account.sync.ReviewsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TalnoTroPresenter_Factory implements Factory<TalnoTroPresenter> {
  private final Provider<AnalyticsBridge> metricaEventCommonProvider;

  private final Provider<ReviewsRepository> reviewsRepositoryProvider;

  public TalnoTroPresenter_Factory(Provider<AnalyticsBridge> metricaEventCommonProvider,
      Provider<ReviewsRepository> reviewsRepositoryProvider) {
    this.metricaEventCommonProvider = metricaEventCommonProvider;
    this.reviewsRepositoryProvider = reviewsRepositoryProvider;
  }

  @Override
  public TalnoTroPresenter get() {
    // The analytics provider is resolved before the repository provider, matching the presenter's
    // constructor order.
    return newInstance(metricaEventCommonProvider.get(), reviewsRepositoryProvider.get());
  }

  public static TalnoTroPresenter_Factory create(
      Provider<AnalyticsBridge> metricaEventCommonProvider,
      Provider<ReviewsRepository> reviewsRepositoryProvider) {
    return new TalnoTroPresenter_Factory(metricaEventCommonProvider, reviewsRepositoryProvider);
  }

  // Overload for javax.inject providers: each is wrapped with Providers.asDaggerProvider before
  // reaching the same constructor.
  public static TalnoTroPresenter_Factory create(javax.inject.Provider metricaEventCommonProvider,
      javax.inject.Provider reviewsRepositoryProvider) {
    return new TalnoTroPresenter_Factory(Providers.asDaggerProvider(metricaEventCommonProvider), Providers.asDaggerProvider(reviewsRepositoryProvider));
  }

  // Plain constructor call with no providers involved, for callers that already hold both
  // dependencies.
  public static TalnoTroPresenter newInstance(AnalyticsBridge metricaEventCommon,
      ReviewsRepository reviewsRepository) {
    return new TalnoTroPresenter(metricaEventCommon, reviewsRepository);
  }
}
