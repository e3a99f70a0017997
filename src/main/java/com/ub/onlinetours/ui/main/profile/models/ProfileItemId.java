/*
 * Enumerates profile list item kinds, each carrying a fixed int id from 1 to 3 read through getId,
 * plus a cached EnumEntries list.
 */
package com.ub.onlinetours.ui.main.profile.models;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ProfileItemId {
    USER(1),
    INFO(2),
    BOTTOM_BLOCK(3);
    
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int id;

    ProfileItemId(int id) {
        this.id = id;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final int getId() {
        return this.id;
    }
}
