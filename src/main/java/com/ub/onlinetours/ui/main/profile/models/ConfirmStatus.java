/*
 * Enumerates confirmation states, each paired with a fixed lowercase string read through getValue.
 * The constants are also exposed as a cached EnumEntries list.
 */
package com.ub.onlinetours.ui.main.profile.models;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ConfirmStatus {
    ABSCENT("absent"),
    CONFIRMED("confirmed"),
    UNCONFIRMED("unconfirmed"),
    TO_MERGE("to_merge");
    
    /**
     * Built once from values() at class load, so getEntries returns the same list on every call.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    ConfirmStatus(String str) {
        this.value = str;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
