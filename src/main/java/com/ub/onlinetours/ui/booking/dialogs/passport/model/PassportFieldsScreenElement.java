package com.ub.onlinetours.ui.booking.dialogs.passport.model;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

/**
 * Kept through code shrinking, so this type and its name stay intact in minified builds.
 */
@Keep
public interface PassportFieldsScreenElement {
    /**
     * Implementations must return a non-null key.
     */
    @NotNull
    String getStableKey();
}
