/*
 * Sets the validator field of a PaymentPresenter from a stored PaymentValidator provider after the
 * presenter exists. injectMembers fetches one value per call and passes it to the static
 * injectValidator. That method does the plain field write and can be used on its own with a ready
 * validator.
 */
package com.ub.onlinetours.ui.payment;

import com.ub.onlinetours.ui.payment.fragments.PaymentValidator;


import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PaymentPresenter_MembersInjector implements MembersInjector<PaymentPresenter> {
  private final Provider<PaymentValidator> validatorProvider;

  public PaymentPresenter_MembersInjector(Provider<PaymentValidator> validatorProvider) {
    this.validatorProvider = validatorProvider;
  }

  public static MembersInjector<PaymentPresenter> create(
      Provider<PaymentValidator> validatorProvider) {
    return new PaymentPresenter_MembersInjector(validatorProvider);
  }

  /**
   * Wraps the javax.inject.Provider with Providers.asDaggerProvider so both overloads store the same
   * kind of provider.
   */
  public static MembersInjector<PaymentPresenter> create(javax.inject.Provider validatorProvider) {
    return new PaymentPresenter_MembersInjector(Providers.asDaggerProvider(validatorProvider));
  }

  @Override
  public void injectMembers(PaymentPresenter instance) {
    // The provider is asked on every call, not once at construction, so repeated injection may
    // yield different validators.
    injectValidator(instance, validatorProvider.get());
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.payment.PaymentPresenter.validator")
  public static void injectValidator(PaymentPresenter instance, PaymentValidator validator) {
    // A second call replaces the earlier validator without any check.
    instance.validator = validator;
  }
}
