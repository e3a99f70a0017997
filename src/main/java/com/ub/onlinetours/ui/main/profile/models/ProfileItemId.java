package com.ub.onlinetours.ui.main.profile.models;

import I2.b_2;

import ka.a_2;

import org.jetbrains.annotations.NotNull;

public enum ProfileItemId {
    /**
     * Ids start at 1 and are not ordinals: USER is ordinal 0 but id 1.
     */
    USER(1),
    INFO(2),
    BOTTOM_BLOCK(3);
    
    private static final a_2 ENTRIES = b_2.l(values());
    private final int id;

    ProfileItemId(int id) {
        this.id = id;
    }

    @NotNull
    public static a_2 getEntries() {
        return ENTRIES;
    }

    public final int getId() {
        return this.id;
    }
}
