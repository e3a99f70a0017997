/*
 * Dagger factory that builds AddReviewPresenter from three providers: the review-screen metrica
 * event, a ReviewRepository and a ReviewsRepository. get reads the providers in field order and
 * passes the values to newInstance, which calls the presenter constructor directly. Both create
 * overloads end in the same constructor, and the raw javax.inject variant wraps each argument
 * first. The empty ScopeMetadata marks the binding as unscoped, so every get call makes a new
 * presenter.
 */
package com.ub.onlinetours.ui.reviews.presenters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


import com.ub.onlinetours.di.manager.metrica.reviewscreen.MetricaEventReviewScreenImpl;

import app.account.sync.ReviewRepository;
import app.account.sync.ReviewsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddReviewPresenter_Factory implements Factory<AddReviewPresenter> {
  private final Provider<MetricaEventReviewScreenImpl> metricaEventReviewScreenProvider;

  /**
   * Supplies the ReviewRepository, which newInstance receives second as addReviewPhotoRepository;
   * the next field supplies the ReviewsRepository, which is passed third.
   */
  private final Provider<ReviewRepository> addReviewPhotoRepositoryProvider;

  private final Provider<ReviewsRepository> reviewsRepositoryProvider;

  public AddReviewPresenter_Factory(
      Provider<MetricaEventReviewScreenImpl> metricaEventReviewScreenProvider,
      Provider<ReviewRepository> addReviewPhotoRepositoryProvider,
      Provider<ReviewsRepository> reviewsRepositoryProvider) {
    this.metricaEventReviewScreenProvider = metricaEventReviewScreenProvider;
    this.addReviewPhotoRepositoryProvider = addReviewPhotoRepositoryProvider;
    this.reviewsRepositoryProvider = reviewsRepositoryProvider;
  }

  /**
   * Calls get on every provider in the order metrica, ReviewRepository, ReviewsRepository; if a
   * provider returns a shared instance, every presenter built here shares it.
   */
  @Override
  public AddReviewPresenter get() {
    return newInstance(metricaEventReviewScreenProvider.get(), addReviewPhotoRepositoryProvider.get(), reviewsRepositoryProvider.get());
  }

  /**
   * Each javax.inject.Provider is wrapped with Providers.asDaggerProvider. All three parameters have
   * the same type, so swapping arguments still compiles but binds the wrong dependency.
   */
  public static AddReviewPresenter_Factory create(
      javax.inject.Provider metricaEventReviewScreenProvider,
      javax.inject.Provider addReviewPhotoRepositoryProvider,
      javax.inject.Provider reviewsRepositoryProvider) {
    return new AddReviewPresenter_Factory(Providers.asDaggerProvider(metricaEventReviewScreenProvider), Providers.asDaggerProvider(addReviewPhotoRepositoryProvider), Providers.asDaggerProvider(reviewsRepositoryProvider));
  }

  public static AddReviewPresenter_Factory create(
      Provider<MetricaEventReviewScreenImpl> metricaEventReviewScreenProvider,
      Provider<ReviewRepository> addReviewPhotoRepositoryProvider,
      Provider<ReviewsRepository> reviewsRepositoryProvider) {
    return new AddReviewPresenter_Factory(metricaEventReviewScreenProvider, addReviewPhotoRepositoryProvider, reviewsRepositoryProvider);
  }

  /**
   * Static so component code can build the presenter without a factory instance; the argument
   * order has to match AddReviewPresenter's constructor.
   */
  public static AddReviewPresenter newInstance(MetricaEventReviewScreenImpl metricaEventReviewScreen,
      ReviewRepository addReviewPhotoRepository, ReviewsRepository reviewsRepository) {
    return new AddReviewPresenter(metricaEventReviewScreen, addReviewPhotoRepository, reviewsRepository);
  }
}
