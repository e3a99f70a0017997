/*
 * Dagger factory for ReviewGalleryPresenter with a single ReviewService dependency. get reads the
 * provider and calls newInstance, and because ScopeMetadata is empty, every get builds a new
 * presenter.
 */
package com.ub.onlinetours.ui.reviews.presenters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


import services.ReviewService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewGalleryPresenter_Factory implements Factory<ReviewGalleryPresenter> {
  /**
   * Read on every get call, so the presenter receives whatever instance this provider returns at
   * that moment.
   */
  private final Provider<ReviewService> reviewServiceProvider;

  public ReviewGalleryPresenter_Factory(Provider<ReviewService> reviewServiceProvider) {
    this.reviewServiceProvider = reviewServiceProvider;
  }

  @Override
  public ReviewGalleryPresenter get() {
    return newInstance(reviewServiceProvider.get());
  }

  /**
   * Wraps the javax.inject.Provider with Providers.asDaggerProvider and ends in the same constructor
   * as the other overload.
   */
  public static ReviewGalleryPresenter_Factory create(
      javax.inject.Provider reviewServiceProvider) {
    return new ReviewGalleryPresenter_Factory(Providers.asDaggerProvider(reviewServiceProvider));
  }

  public static ReviewGalleryPresenter_Factory create(Provider<ReviewService> reviewServiceProvider) {
    return new ReviewGalleryPresenter_Factory(reviewServiceProvider);
  }

  /**
   * Static so generated component code can construct the presenter without a factory object.
   */
  public static ReviewGalleryPresenter newInstance(ReviewService reviewService) {
    return new ReviewGalleryPresenter(reviewService);
  }
}
