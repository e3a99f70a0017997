/*
 * Declares the two settings callbacks a main screen view must handle, on top of what BaseView
 * requires.
 */
package com.ub.onlinetours.ui.main;

import android.os.Bundle;

import com.ub.onlinetours.ui.base.BaseView;
import com.ub.onlinetours.ui.main.help.models.SettingsData;

public interface MainView extends BaseView {

    void onSettingsLoadError(Bundle parameters);

    void onSettingsLoaded(Bundle parameters, SettingsData settings);

}
