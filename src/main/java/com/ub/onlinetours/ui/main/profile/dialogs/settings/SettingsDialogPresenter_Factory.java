/*
 * Dagger factory for SettingsDialogPresenter, which needs no dependencies. Each get() builds a new
 * presenter through newInstance.
 */
package com.ub.onlinetours.ui.main.profile.dialogs.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsDialogPresenter_Factory implements Factory<SettingsDialogPresenter> {
    @Override
    public SettingsDialogPresenter get() {
        return newInstance();
    }

    public static SettingsDialogPresenter_Factory create() {
        // Every call returns the same factory, because the holder keeps it in a static final
        // field.
        return SettingsPresenterHolder.SETTINGS_PRESENTER;
    }

    public static SettingsDialogPresenter newInstance() {
        return new SettingsDialogPresenter();
    }
}
