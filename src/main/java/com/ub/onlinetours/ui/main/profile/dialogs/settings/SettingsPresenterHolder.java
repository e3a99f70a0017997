/*
 * Holds one eagerly created factory, which every SettingsDialogPresenter_Factory.create() call
 * returns.
 */
package com.ub.onlinetours.ui.main.profile.dialogs.settings;

abstract public class SettingsPresenterHolder {
    public final static SettingsDialogPresenter_Factory SETTINGS_PRESENTER = new SettingsDialogPresenter_Factory();
}
