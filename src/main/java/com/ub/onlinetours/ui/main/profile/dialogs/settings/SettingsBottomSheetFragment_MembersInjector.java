/*
 * Dagger members injector that hands a SettingsBottomSheetFragment the SettingsDialogPresenter
 * provider, not a presenter, by assigning it to the fragment's provider field. The injector holds
 * one dagger Provider, set in the constructor. injectMembers forwards that provider to the static
 * injectProvider, which can also be called directly. The two create overloads differ only in
 * whether the provider arrives as a dagger type or as a javax.inject type that gets wrapped.
 */
package com.ub.onlinetours.ui.main.profile.dialogs.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SettingsBottomSheetFragment_MembersInjector implements MembersInjector<SettingsBottomSheetFragment> {

    private final Provider<SettingsDialogPresenter> presenterProvider;

    @Override
    public void injectMembers(SettingsBottomSheetFragment settingsBottomSheetFragment) {
        // get() is never called on the provider here, so injection creates no presenter.
        injectProvider(settingsBottomSheetFragment, presenterProvider);
    }

    public SettingsBottomSheetFragment_MembersInjector(Provider<SettingsDialogPresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<SettingsBottomSheetFragment> create(Provider<SettingsDialogPresenter> provider) {
        return new SettingsBottomSheetFragment_MembersInjector(provider);
    }

    /**
     * Overload for a javax.inject.Provider: wrapped with Providers.asDaggerProvider, so both create
     * paths store the same Provider type.
     */
    public static MembersInjector<SettingsBottomSheetFragment> create(javax.inject.Provider presenterProvider) {
        return new SettingsBottomSheetFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider));
    }

    /**
     * The string names the target field, so renaming SettingsBottomSheetFragment.provider means
     * updating this signature too.
     */
    @InjectedFieldSignature("com.ub.onlinetours.ui.main.profile.dialogs.settings.SettingsBottomSheetFragment.provider")
    public static void injectProvider(SettingsBottomSheetFragment settingsBottomSheetFragment, javax.inject.Provider<SettingsDialogPresenter> presenterProvider2) {
        settingsBottomSheetFragment.provider = presenterProvider2;
    }
}
