/*
 * Declares the transport type strings "flight" and "none" as a source-only annotation type. Its
 * interface constants copy the nested Companion's fields, which hold the actual literals.
 */
package com.ub.onlinetours.di.services.api.models.response;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.SOURCE)
public @interface TransportType {

    @NotNull
    String FLIGHT = Companion.FLIGHT;

    @NotNull
    String NONE = Companion.NONE;

    @NotNull
    public static final Companion companion = Companion.INSTANCE;

    public static final class Companion {

        @NotNull
        public static final String FLIGHT = "flight";

        @NotNull
        public static final String NONE = "none";
        /**
         * The one shared instance; the private constructor prevents any other.
         */
        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }
}
