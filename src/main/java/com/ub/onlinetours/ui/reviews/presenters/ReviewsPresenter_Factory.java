/*
 * Dagger factory that builds ReviewsPresenter from four providers: an AnalyticsBridge, a
 * ReviewsRepository, a ReviewService and the review-screen metrica event. get calls each provider
 * in declaration order and passes the values to newInstance, which invokes the presenter
 * constructor in that same order. The typed create overload stores the providers as given, while
 * the raw javax.inject overload first wraps each with Providers.asDaggerProvider. With the empty
 * ScopeMetadata the binding is unscoped, so each get builds a new presenter.
 */
package com.ub.onlinetours.ui.reviews.presenters;

import analytics.AnalyticsBridge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


import com.ub.onlinetours.di.manager.metrica.reviewscreen.MetricaEventReviewScreenImpl;

import app.account.sync.ReviewsRepository;

import services.ReviewService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewsPresenter_Factory implements Factory<ReviewsPresenter> {
  /**
   * Supplies the AnalyticsBridge, which is passed first to the presenter constructor.
   */
  private final Provider<AnalyticsBridge> metricaEventCommonProvider;

  private final Provider<ReviewsRepository> reviewsRepositoryProvider;

  private final Provider<ReviewService> reviewServiceProvider;

  private final Provider<MetricaEventReviewScreenImpl> metricaEventReviewScreenProvider;

  public ReviewsPresenter_Factory(Provider<AnalyticsBridge> metricaEventCommonProvider,
      Provider<ReviewsRepository> reviewsRepositoryProvider,
      Provider<ReviewService> reviewServiceProvider,
      Provider<MetricaEventReviewScreenImpl> metricaEventReviewScreenProvider) {
    this.metricaEventCommonProvider = metricaEventCommonProvider;
    this.reviewsRepositoryProvider = reviewsRepositoryProvider;
    this.reviewServiceProvider = reviewServiceProvider;
    this.metricaEventReviewScreenProvider = metricaEventReviewScreenProvider;
  }

  @Override
  public ReviewsPresenter get() {
    return newInstance(metricaEventCommonProvider.get(), reviewsRepositoryProvider.get(), reviewServiceProvider.get(), metricaEventReviewScreenProvider.get());
  }

  /**
   * All four parameters are untyped, so an argument in the wrong slot still compiles, and the
   * mismatch shows up only as a ClassCastException when get passes the value to newInstance.
   */
  public static ReviewsPresenter_Factory create(
      javax.inject.Provider metricaEventCommonProvider,
      javax.inject.Provider reviewsRepositoryProvider,
      javax.inject.Provider reviewServiceProvider,
      javax.inject.Provider metricaEventReviewScreenProvider) {
    return new ReviewsPresenter_Factory(Providers.asDaggerProvider(metricaEventCommonProvider), Providers.asDaggerProvider(reviewsRepositoryProvider), Providers.asDaggerProvider(reviewServiceProvider), Providers.asDaggerProvider(metricaEventReviewScreenProvider));
  }

  public static ReviewsPresenter_Factory create(
      Provider<AnalyticsBridge> metricaEventCommonProvider,
      Provider<ReviewsRepository> reviewsRepositoryProvider,
      Provider<ReviewService> reviewServiceProvider,
      Provider<MetricaEventReviewScreenImpl> metricaEventReviewScreenProvider) {
    return new ReviewsPresenter_Factory(metricaEventCommonProvider, reviewsRepositoryProvider, reviewServiceProvider, metricaEventReviewScreenProvider);
  }

  /**
   * Static so component code can build the presenter without a factory; the parameter order must
   * stay in step with ReviewsPresenter's constructor.
   */
  public static ReviewsPresenter newInstance(AnalyticsBridge metricaEventCommon,
      ReviewsRepository reviewsRepository, ReviewService reviewService,
      MetricaEventReviewScreenImpl metricaEventReviewScreen) {
    return new ReviewsPresenter(metricaEventCommon, reviewsRepository, reviewService, metricaEventReviewScreen);
  }
}
