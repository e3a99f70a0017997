/*
 * Adapts a boolean result callback to a static MainActivity handler, with the activity fixed at
 * construction.
 */
package com.ub.onlinetours.ui.main;

import com.google.android.material.navigation.j_2;

import result.ResultListener;

// Passes the notification permission result on to MainActivity.
public final class MainNavigationListener implements j_2, ResultListener {
    public final MainActivity activity;

    public MainNavigationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // result.ResultListener
    public void onResult(Object obj) {
        // A null result throws NullPointerException on unboxing, and a non-Boolean result throws
        // ClassCastException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MainActivity.onNotificationPermissionResult(this.activity, booleanValue);
    }
}
