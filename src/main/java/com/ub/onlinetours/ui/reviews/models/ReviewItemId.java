/*
 * Identifies the two review item kinds by a fixed numeric id.
 */
package com.ub.onlinetours.ui.reviews.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;


public enum ReviewItemId {
    PHOTO_TOURISTS(1),
    REVIEW_DATA(2);
    
    /**
     * Built once when the class loads, so getEntries returns this same instance on every call.
     */
    private static final EnumEntries<ReviewItemId> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int id;

    ReviewItemId(int id) {
        this.id = id;
    }

    @NotNull
    public static EnumEntries<ReviewItemId> getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the declared id, 1 or 2, which is not ordinal(): REVIEW_DATA has ordinal 1 but id 2.
     */
    public final int getId() {
        return this.id;
    }
}
