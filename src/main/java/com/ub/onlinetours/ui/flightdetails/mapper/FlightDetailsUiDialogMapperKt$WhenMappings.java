/*
 * Builds a static int table, sized to the number of CancellationType constants, that fills its
 * first four slots with the case numbers 1 to 4. Any slot left unset stays 0.
 */
package com.ub.onlinetours.ui.flightdetails.mapper;

import com.ub.onlinetours.views.cancellation.model.CancellationType;

public abstract class FlightDetailsUiDialogMapperKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CancellationType.values().length];
        // Each block reads the FREE constant before it writes its slot. If that field is missing
        // at runtime, the NoSuchFieldError is swallowed and the slot keeps its default 0.
        try {
            CancellationType type = CancellationType.FREE;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            CancellationType type = CancellationType.FREE;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            CancellationType type = CancellationType.FREE;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            CancellationType type = CancellationType.FREE;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        // The table is published only after every slot has been written, during class
        // initialization.
        $EnumSwitchMapping$0 = mapping;
    }
}
