/*
 * Defines the accepted status strings as a source-only annotation type. Its interface constants
 * copy the nested Companion's fields, which hold the literals "success", "failure" and
 * "3d_secure_required", so Status.COMPLETED and Status.Companion.COMPLETED give the same value.
 */
package com.ub.onlinetours.di.services.api.models.response;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

/**
 * SOURCE retention drops the annotation after compilation, so nothing can read it by reflection.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Status {

    @NotNull
    String COMPLETED = Companion.COMPLETED;

    @NotNull
    String DECLINED = Companion.DECLINED;

    @NotNull
    String SECURE = Companion.SECURE;

    @NotNull
    public static final Companion companion = Companion.INSTANCE;

    public static final class Companion {

        @NotNull
        public static final String COMPLETED = "success";

        @NotNull
        public static final String DECLINED = "failure";

        @NotNull
        public static final String SECURE = "3d_secure_required";
        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }
}
