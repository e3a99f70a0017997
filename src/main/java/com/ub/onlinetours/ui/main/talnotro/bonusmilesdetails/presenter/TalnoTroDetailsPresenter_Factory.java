/*
 * Dagger factory that builds TalnoTroDetailsPresenter from a TalnoTroRepository provider. Each get
 * asks the repository provider for an instance and passes it to newInstance, which calls the
 * presenter constructor, so every get returns a new presenter. Both create overloads reach the
 * same constructor; the javax.inject one wraps its argument first.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.presenter;

import app.account.sync.TalnoTroRepository;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class TalnoTroDetailsPresenter_Factory implements Factory<TalnoTroDetailsPresenter> {
  private final Provider<TalnoTroRepository> talnoTroRepoProvider;

  public TalnoTroDetailsPresenter_Factory(
      Provider<TalnoTroRepository> talnoTroRepoProvider) {
    this.talnoTroRepoProvider = talnoTroRepoProvider;
  }

  @Override
  public TalnoTroDetailsPresenter get() {
    return newInstance(talnoTroRepoProvider.get());
  }

  public static TalnoTroDetailsPresenter_Factory create(
      Provider<TalnoTroRepository> talnoTroRepoProvider) {
    return new TalnoTroDetailsPresenter_Factory(talnoTroRepoProvider);
  }

  public static TalnoTroDetailsPresenter_Factory create(
      javax.inject.Provider<TalnoTroRepository> talnoTroRepoProvider) {
    return new TalnoTroDetailsPresenter_Factory(Providers.asDaggerProvider(talnoTroRepoProvider));
  }

  /**
   * Usable without a factory instance when a repository is already in hand.
   */
  public static TalnoTroDetailsPresenter newInstance(TalnoTroRepository talnoTroRepo) {
    return new TalnoTroDetailsPresenter(talnoTroRepo);
  }
}
