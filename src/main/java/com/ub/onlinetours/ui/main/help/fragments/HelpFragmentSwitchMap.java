/*
 * The static block fills the table once, when the class loads. The array has one slot per HelpType
 * constant: slot 0 gets 1, slot 1 gets 2, and any further slots keep the default 0.
 */
package com.ub.onlinetours.ui.main.help.fragments;

import common.HelpTypeCompanion;
import model.HelpType;

// Switch table that maps HelpType ordinals to branch indexes.
public abstract class HelpFragmentSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[HelpType.values().length];
        // If reading HelpType.Companion throws NoSuchFieldError, the catch leaves that slot at 0,
        // so class initialization still finishes.
        try {
            HelpTypeCompanion companion = HelpType.Companion;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            HelpTypeCompanion companion = HelpType.Companion;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
