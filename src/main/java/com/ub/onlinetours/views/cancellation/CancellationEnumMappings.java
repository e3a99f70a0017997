package com.ub.onlinetours.views.cancellation;

import app.cancellation.state.CancellationState;

/**
 * Lookup indexed by CancellationState ordinal: ordinals 0 to 4 map to 1 through 5, and any further
 * constants stay 0.
 */
public abstract class CancellationEnumMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Maps CancellationState ordinals to switch case labels.
        int[] iArr = new int[CancellationState.values().length];
        iArr[0] = 1;
        iArr[1] = 2;
        iArr[2] = 3;
        iArr[3] = 4;
        iArr[4] = 5;
        $EnumSwitchMapping$0 = iArr;
    }
}
