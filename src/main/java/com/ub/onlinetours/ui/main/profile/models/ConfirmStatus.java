package com.ub.onlinetours.ui.main.profile.models;

import I2.b_2;

import ka.a_2;

import org.jetbrains.annotations.NotNull;

public enum ConfirmStatus {
    /**
     * The constant name and its value string differ in spelling, so code matching by value must
     * use "absent".
     */
    ABSCENT("absent"),
    CONFIRMED("confirmed"),
    UNCONFIRMED("unconfirmed"),
    TO_MERGE("to_merge");
    
    private static final a_2 ENTRIES = b_2.l(values());
    @NotNull
    private final String value;

    ConfirmStatus(String str) {
        this.value = str;
    }

    @NotNull
    public static a_2 getEntries() {
        return ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
