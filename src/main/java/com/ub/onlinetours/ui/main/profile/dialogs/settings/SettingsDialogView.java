/*
 * View contract for the settings dialog: it restates the progress and favorites-counter callbacks
 * from BaseProgressView and adds successRemove.
 */
package com.ub.onlinetours.ui.main.profile.dialogs.settings;

import app.account.BaseProgressView;

public interface SettingsDialogView extends BaseProgressView {

    @Override
    public void updateFavoritesCounter(int total);

    @Override
    public void onShowProgressDialog();

    @Override
    public void onHideProgressDialog();

    public void successRemove();

}
