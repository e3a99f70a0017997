/*
 * Injects the provider field of ReviewGalleryFragment. create receives a presenter provider, and
 * injectMembers later stores that same provider, not a presenter, on each fragment it is given, so
 * no presenter is built during injection.
 */
package com.ub.onlinetours.ui.reviews.fragment;

import com.ub.onlinetours.ui.reviews.presenters.ReviewGalleryPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;


@QualifierMetadata
@DaggerGenerated
public final class ReviewGalleryFragment_MembersInjector implements MembersInjector<ReviewGalleryFragment> {
  /**
   * Shared by every injectMembers call, so all fragments injected by one injector get this same
   * provider instance.
   */
  private final Provider<ReviewGalleryPresenter> providerProvider;

  public ReviewGalleryFragment_MembersInjector(
      Provider<ReviewGalleryPresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<ReviewGalleryFragment> create(
      Provider<ReviewGalleryPresenter> providerProvider) {
    return new ReviewGalleryFragment_MembersInjector(providerProvider);
  }

  /**
   * Takes a javax.inject.Provider and wraps it with Providers.asDaggerProvider, so both create
   * overloads build the same injector.
   */
  public static MembersInjector<ReviewGalleryFragment> create(
      javax.inject.Provider providerProvider) {
    return new ReviewGalleryFragment_MembersInjector(Providers.asDaggerProvider(providerProvider));
  }

  /**
   * Overwrites any provider the fragment already held, so it must run before the fragment first
   * reads its provider field.
   */
  @Override
  public void injectMembers(ReviewGalleryFragment instance) {
    injectProvider(instance, providerProvider);
  }

  /**
   * Static so component code can inject a fragment without an injector instance; the field must
   * stay visible to this package for the assignment to compile.
   */
  @InjectedFieldSignature("com.ub.onlinetours.ui.reviews.fragment.ReviewGalleryFragment.provider")
  public static void injectProvider(ReviewGalleryFragment instance, javax.inject.Provider provider) {
    instance.provider = provider;
  }
}
