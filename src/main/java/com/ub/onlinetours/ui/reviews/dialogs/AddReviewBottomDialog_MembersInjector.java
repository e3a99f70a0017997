/*
 * Injects an AddReviewBottomDialog for Dagger by writing a provider of AddReviewPresenter into the
 * dialog's provider field. injectMembers passes the held provider to the static injectProvider.
 * The create overloads accept a Dagger provider, or a raw javax.inject provider that is wrapped
 * first.
 */
package com.ub.onlinetours.ui.reviews.dialogs;

import com.ub.onlinetours.ui.reviews.presenters.AddReviewPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AddReviewBottomDialog_MembersInjector implements MembersInjector<AddReviewBottomDialog> {
  /**
   * Never called here. Injection only stores the provider, so building the presenter waits until
   * the dialog calls get.
   */
  private final Provider<AddReviewPresenter> providerProvider;

  public AddReviewBottomDialog_MembersInjector(Provider<AddReviewPresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<AddReviewBottomDialog> create(
      Provider<AddReviewPresenter> providerProvider) {
    return new AddReviewBottomDialog_MembersInjector(providerProvider);
  }

  public static MembersInjector<AddReviewBottomDialog> create(javax.inject.Provider provider) {
    return new AddReviewBottomDialog_MembersInjector(Providers.asDaggerProvider(provider));
  }

  @Override
  public void injectMembers(AddReviewBottomDialog instance) {
    injectProvider(instance, providerProvider);
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.reviews.dialogs.AddReviewBottomDialog.provider")
  public static void injectProvider(AddReviewBottomDialog instance,
      javax.inject.Provider provider) {
    // Overwrites the field with the provider object itself, not with a presenter.
    instance.provider = provider;
  }
}
