/*
 * Dagger factory for ReviewOverviewPresenter that combines a ReviewsRepository provider and a
 * ReviewService provider. get reads both providers in that order and hands the values to
 * newInstance. Both create overloads reach the same constructor, the raw javax.inject one after
 * wrapping each argument with Providers.asDaggerProvider. The empty ScopeMetadata marks the
 * binding as unscoped, so each get makes a new presenter.
 */
package com.ub.onlinetours.ui.reviews.presenters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


import app.account.sync.ReviewsRepository;

import services.ReviewService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewOverviewPresenter_Factory implements Factory<ReviewOverviewPresenter> {
  private final Provider<ReviewsRepository> reviewsRepositoryProvider;

  private final Provider<ReviewService> reviewServiceProvider;

  public ReviewOverviewPresenter_Factory(Provider<ReviewsRepository> reviewsRepositoryProvider,
      Provider<ReviewService> reviewServiceProvider) {
    this.reviewsRepositoryProvider = reviewsRepositoryProvider;
    this.reviewServiceProvider = reviewServiceProvider;
  }

  @Override
  public ReviewOverviewPresenter get() {
    return newInstance(reviewsRepositoryProvider.get(), reviewServiceProvider.get());
  }

  /**
   * Both raw parameters are untyped, so passing them in reverse still compiles but fails with a
   * ClassCastException when get hands the values to newInstance.
   */
  public static ReviewOverviewPresenter_Factory create(
      javax.inject.Provider reviewsRepositoryProvider,
      javax.inject.Provider reviewServiceProvider) {
    return new ReviewOverviewPresenter_Factory(Providers.asDaggerProvider(reviewsRepositoryProvider), Providers.asDaggerProvider(reviewServiceProvider));
  }

  public static ReviewOverviewPresenter_Factory create(
      Provider<ReviewsRepository> reviewsRepositoryProvider,
      Provider<ReviewService> reviewServiceProvider) {
    return new ReviewOverviewPresenter_Factory(reviewsRepositoryProvider, reviewServiceProvider);
  }

  /**
   * Argument order follows ReviewOverviewPresenter's constructor: repository first, service
   * second.
   */
  public static ReviewOverviewPresenter newInstance(ReviewsRepository reviewsRepository,
      ReviewService reviewService) {
    return new ReviewOverviewPresenter(reviewsRepository, reviewService);
  }
}
