/*
 * Dagger member injector that sets the provider field of TalnoTroDetailsBottomSheet. It keeps a
 * Provider of TalnoTroDetailsPresenter from construction, and injectMembers hands that provider
 * itself, not a presenter built from it, to the static injectProvider, so the sheet decides when
 * and how often get is called. Either create overload can be used; both end in the same
 * constructor.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails;

import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.presenter.TalnoTroDetailsPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;


/**
 * Fills the provider field of TalnoTroDetailsBottomSheet.
 */
@QualifierMetadata
@DaggerGenerated
public final class TalnoTroDetailsBottomSheet_MembersInjector implements MembersInjector<TalnoTroDetailsBottomSheet> {
  private final Provider<TalnoTroDetailsPresenter> providerProvider;

  public TalnoTroDetailsBottomSheet_MembersInjector(
      Provider<TalnoTroDetailsPresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<TalnoTroDetailsBottomSheet> create(
      Provider<TalnoTroDetailsPresenter> providerProvider) {
    return new TalnoTroDetailsBottomSheet_MembersInjector(providerProvider);
  }

  public static MembersInjector<TalnoTroDetailsBottomSheet> create(
      javax.inject.Provider<TalnoTroDetailsPresenter> provider) {
    // Wraps the javax.inject.Provider as a Dagger Provider so both create overloads share one
    // constructor.
    return new TalnoTroDetailsBottomSheet_MembersInjector(
        Providers.asDaggerProvider(provider));
  }

  /**
   * Provider.get is not called here, so no presenter is created at injection time.
   */
  @Override
  public void injectMembers(TalnoTroDetailsBottomSheet instance) {
    injectProvider(instance, providerProvider);
  }

  /**
   * Assigns the field with no null check, so whatever provider is passed is stored as given.
   */
  @InjectedFieldSignature("com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.TalnoTroDetailsBottomSheet.provider")
  public static void injectProvider(TalnoTroDetailsBottomSheet instance,
      javax.inject.Provider<TalnoTroDetailsPresenter> provider) {
    instance.provider = provider;
  }
}
