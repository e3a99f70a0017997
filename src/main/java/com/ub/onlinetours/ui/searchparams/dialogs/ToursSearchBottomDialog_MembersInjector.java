/*
 * Dagger members injector for ToursSearchBottomDialog: it keeps one presenter provider and, when
 * injectMembers runs, writes that provider into the dialog's provider field. The provider itself
 * is stored, so no presenter is created during injection.
 */
package com.ub.onlinetours.ui.searchparams.dialogs;

import com.ub.onlinetours.ui.searchparams.presenters.ToursSearchBottomDialogPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ToursSearchBottomDialog_MembersInjector implements MembersInjector<ToursSearchBottomDialog> {
  private final Provider<ToursSearchBottomDialogPresenter> providerProvider;

  public ToursSearchBottomDialog_MembersInjector(
      Provider<ToursSearchBottomDialogPresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<ToursSearchBottomDialog> create(
      Provider<ToursSearchBottomDialogPresenter> providerProvider) {
    return new ToursSearchBottomDialog_MembersInjector(providerProvider);
  }

  /**
   * Overload for callers holding a javax.inject.Provider; Providers.asDaggerProvider adapts it to
   * the Dagger type before construction.
   */
  public static MembersInjector<ToursSearchBottomDialog> create(
      javax.inject.Provider<ToursSearchBottomDialogPresenter> providerProvider) {
    return new ToursSearchBottomDialog_MembersInjector(Providers.asDaggerProvider(providerProvider));
  }

  @Override
  public void injectMembers(ToursSearchBottomDialog instance) {
    // The Dagger provider is passed where a javax.inject.Provider is expected, which works because
    // the Dagger type extends that interface.
    injectProvider(instance, providerProvider);
  }

  @InjectedFieldSignature("com.ub.onlinetours.ui.searchparams.dialogs.ToursSearchBottomDialog.provider")
  public static void injectProvider(ToursSearchBottomDialog instance,
      javax.inject.Provider<ToursSearchBottomDialogPresenter> provider) {
    instance.provider = provider;
  }
}
