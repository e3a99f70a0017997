/*
 * Maps each baggage state to a pair of Android resource ids: a string for its label and a color.
 * The pair is fixed per constant and read through getText and getColor.
 */
package com.ub.onlinetours.ui.orderdetail.model;

import com.ub.onlinetours.R;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum BaggageType {
    INCLUDED(R.string.order_details_baggage_included, R.color.included_baggage),
    NOT_INCLUDED(R.string.order_details_baggage_not_included, R.color.not_included_baggage),
    /**
     * UNKNOWN reuses the included color, so on screen only its text tells it apart from INCLUDED.
     */
    UNKNOWN(R.string.order_details_baggage_unknown, R.color.included_baggage);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int text;
    private final int color;

    BaggageType(int text, int color) {
        this.text = text;
        this.color = color;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getColor() {
        return color;
    }

    public final int getText() {
        return text;
    }
}
