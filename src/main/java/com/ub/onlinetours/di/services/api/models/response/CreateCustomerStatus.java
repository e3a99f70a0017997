/*
 * Gives the two outcome strings, success and failure, as constants of a source-retained
 * annotation. Companion holds the same pair, and the two copies must match.
 */
package com.ub.onlinetours.di.services.api.models.response;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.SOURCE)
public @interface CreateCustomerStatus {
  @NotNull Companion companion = Companion.INSTANCE;

  @NotNull String SUCCESS = "success";

  @NotNull String FAILURE = "failure";

  final class Companion {
    @NotNull
    public static final String SUCCESS = "success";

    @NotNull
    public static final String FAILURE = "failure";

    static final Companion INSTANCE = new Companion();

    private Companion() {
    }
  }
}
