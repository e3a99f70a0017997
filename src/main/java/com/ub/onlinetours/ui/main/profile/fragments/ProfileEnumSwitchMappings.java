/*
 * Builds two lookup tables at class load. Each turns an enum constant's ordinal into a fixed
 * branch number, counting from 1, for switches over UserContactStatus and ProfileTypeInfo. Slots
 * for ordinals not assigned below keep 0.
 */
package com.ub.onlinetours.ui.main.profile.fragments;

import com.ub.onlinetours.ui.main.profile.models.ProfileTypeInfo;
import com.ub.onlinetours.ui.main.profile.models.UserContactStatus;

// Ordinal-to-branch tables for switches over the profile enums.
public abstract class ProfileEnumSwitchMappings {
    /**
     * Indexed by UserContactStatus ordinal: ABSENT gives 1, UNCONFIRMED 2, TO_MERGE 3 and
     * CONFIRMED 4.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Indexed by ProfileTypeInfo ordinal, holding values 1 to 5 in the order they are assigned
     * below.
     */
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] contactStatusMap = new int[UserContactStatus.values().length];
        // Each assignment sits in its own try. A constant missing from the enum at run time raises
        // NoSuchFieldError, which then leaves only that slot at 0 while the other slots still get
        // filled.
        try {
            contactStatusMap[UserContactStatus.ABSENT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            contactStatusMap[UserContactStatus.UNCONFIRMED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            contactStatusMap[UserContactStatus.TO_MERGE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            contactStatusMap[UserContactStatus.CONFIRMED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = contactStatusMap;
        // Sized from values().length, so every ordinal of the enum has a slot even if no branch is
        // assigned to it.
        int[] profileTypeMap = new int[ProfileTypeInfo.values().length];
        try {
            profileTypeMap[ProfileTypeInfo.PROFILE_ORDERS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            profileTypeMap[ProfileTypeInfo.PROFILE_SUBSCRIBE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            profileTypeMap[ProfileTypeInfo.PROFILE_FEEDBACK.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            profileTypeMap[ProfileTypeInfo.PROFILE_REPORT_AN_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            profileTypeMap[ProfileTypeInfo.PROFILE_SETTINGS.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$1 = profileTypeMap;
    }
}
