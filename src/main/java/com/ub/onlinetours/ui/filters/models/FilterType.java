/*
 * Declares the allowed filter-type string constants as a source-only annotation type, with a
 * nested Companion class that repeats the same six values as public static fields.
 */
package com.ub.onlinetours.ui.filters.models;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

/**
 * With SOURCE retention the annotation is dropped from annotated elements at compile time, so it
 * only marks String values for compile-time checks.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface FilterType {

    @NotNull
    String BEACH = "BEACH";

    @NotNull
    String BEACHLINE = "BEACHLINE";

    @NotNull
    String EMPTY = "EMPTY";

    @NotNull
    String MEAL = "MEAL";

    @NotNull
    String OPERATOR = "OPERATOR";

    @NotNull
    String STARS = "STARS";

    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    public static final class Companion {
        @NotNull
        public static final String BEACH = "BEACH";

        @NotNull
        public static final String BEACHLINE = "BEACHLINE";

        @NotNull
        public static final String EMPTY = "EMPTY";

        @NotNull
        public static final String MEAL = "MEAL";

        @NotNull
        public static final String OPERATOR = "OPERATOR";

        @NotNull
        public static final String STARS = "STARS";

        static final Companion INSTANCE = new Companion();

        /**
         * The private constructor leaves INSTANCE as the only Companion object.
         */
        private Companion() {
        }
    }
}
