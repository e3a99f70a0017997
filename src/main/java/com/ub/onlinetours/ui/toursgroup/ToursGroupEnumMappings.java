/*
 * Holds two static int tables indexed by enum position. One is sized to AnswerType and the other
 * to DisplayMode, and both are filled once during class initialization. Each write is wrapped in a
 * NoSuchFieldError catch, so a missing enum constant leaves its slot at 0 instead of failing class
 * loading.
 */
package com.ub.onlinetours.ui.toursgroup;

import answers.AnswerType;

import modes.DisplayMode;

public abstract class ToursGroupEnumMappings {

    public static final int[] $EnumSwitchMapping$0;

    public static final int[] $EnumSwitchMapping$1;

    static {
        // Slots that are never written keep the default value 0.
        int[] answerMapping = new int[AnswerType.values().length];
        try {
            AnswerType answer = AnswerType.ACCEPT;
            answerMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AnswerType answer = AnswerType.ACCEPT;
            answerMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = answerMapping;
        int[] modeMapping = new int[DisplayMode.values().length];
        try {
            Object mode = DisplayMode.DEFAULT;
            modeMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Object mode = DisplayMode.DEFAULT;
            modeMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = modeMapping;
    }

}
