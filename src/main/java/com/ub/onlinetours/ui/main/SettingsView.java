package com.ub.onlinetours.ui.main;

import android.os.Bundle;

import app.account.BaseProgressView;
import com.ub.onlinetours.ui.main.help.models.SettingsData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SettingsView extends BaseProgressView {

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
