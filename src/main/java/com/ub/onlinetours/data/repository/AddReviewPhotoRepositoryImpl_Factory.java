/*
 * Builds ReviewRepositoryImpl objects for Dagger from a single ApiServiceProvider dependency.
 * get() pulls that dependency from the stored provider and passes it to the static newInstance,
 * which calls the constructor. The create overloads only wrap and store the provider.
 */
package com.ub.onlinetours.data.repository;

import app.account.sync.ReviewRepositoryImpl;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import network.ApiServiceProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddReviewPhotoRepositoryImpl_Factory implements Factory<ReviewRepositoryImpl> {
  private final Provider<ApiServiceProvider> apiServiceProvider;

  public AddReviewPhotoRepositoryImpl_Factory(Provider<ApiServiceProvider> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ReviewRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static AddReviewPhotoRepositoryImpl_Factory create(
      javax.inject.Provider apiServiceProvider) {
    // A raw javax.inject.Provider is adapted to Dagger's Provider type, so both overloads end up
    // storing the same kind of field.
    return new AddReviewPhotoRepositoryImpl_Factory(Providers.<ApiServiceProvider>asDaggerProvider(apiServiceProvider));
  }

  public static AddReviewPhotoRepositoryImpl_Factory create(
      Provider<ApiServiceProvider> apiServiceProvider) {
    return new AddReviewPhotoRepositoryImpl_Factory(apiServiceProvider);
  }

  public static ReviewRepositoryImpl newInstance(ApiServiceProvider apiServiceProvider) {
    return new ReviewRepositoryImpl(apiServiceProvider);
  }
}
