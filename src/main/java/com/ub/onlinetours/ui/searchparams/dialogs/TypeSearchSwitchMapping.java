/*
 * Fills a static int table sized to the number of TypeSearch values: slots 3, 2, 1 and 0 receive
 * 1, 2, 3 and 4, and any further slot stays 0.
 */
package com.ub.onlinetours.ui.searchparams.dialogs;

import android.os.Parcelable;

public abstract class TypeSearchSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    // Maps TypeSearch ordinals to the case numbers used by switches over TypeSearch
    static {
        int[] mapping = new int[TypeSearch.values().length];
        // Each write first reads TypeSearch.CREATOR and catches NoSuchFieldError, so a missing
        // field leaves that slot 0 without failing class initialisation; fewer than four
        // TypeSearch values would instead throw ArrayIndexOutOfBoundsException, which is not
        // caught.
        try {
            Parcelable.Creator<TypeSearch> creator = TypeSearch.CREATOR;
            mapping[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<TypeSearch> creator = TypeSearch.CREATOR;
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<TypeSearch> creator = TypeSearch.CREATOR;
            mapping[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<TypeSearch> creator = TypeSearch.CREATOR;
            mapping[0] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
