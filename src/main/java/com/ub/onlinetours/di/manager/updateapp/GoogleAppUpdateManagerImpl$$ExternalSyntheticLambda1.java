/*
 * Abstract class whose one abstract callback receives a state object from the install library.
 */
package com.ub.onlinetours.di.manager.updateapp;

import com.google.android.play.core.install.zza;

public abstract class GoogleAppUpdateManagerImpl$$ExternalSyntheticLambda1 {
    public abstract void onStateUpdate(zza state);
}
