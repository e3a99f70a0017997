package com.ub.onlinetours.ui.main;

import android.os.Bundle;

import app.account.BaseProgressView;
import com.ub.onlinetours.ui.main.help.models.SettingsData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * MainActivity's view of its presenter; MainPresenter's view state is a MainView, so this one is a MainView too.
 */
public interface SettingsView extends BaseProgressView, MainView {

    @Override
    void onHideProgressDialog();

    /**
     * The Bundle may be null in both callbacks, but settingsData is never null.
     */
    void onSettingsLoadError(@Nullable Bundle bundle);

    void onSettingsLoaded(@Nullable Bundle bundle, @NotNull SettingsData settingsData);

    @Override
    void onShowProgressDialog();

    @Override
    void updateFavoritesCounter(int count);
}
