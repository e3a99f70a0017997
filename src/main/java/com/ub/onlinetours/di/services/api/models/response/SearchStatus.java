/*
 * Lists the stages of a search, initial, working, success and failure, as constants of a
 * source-retained annotation. Companion mirrors them, and its INSTANCE backs the companion field.
 * success and failure have the same values as in CreateCustomerStatus, so a string alone does not
 * show which set it came from.
 */
package com.ub.onlinetours.di.services.api.models.response;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.SOURCE)
public @interface SearchStatus {
  @NotNull SearchStatus.Companion companion = SearchStatus.Companion.INSTANCE;

  @NotNull String INITIAL = "initial";

  @NotNull String WORKING = "working";

  @NotNull String SUCCESS = "success";

  @NotNull String FAILURE = "failure";

  final class Companion {
    @NotNull
    public static final String INITIAL = "initial";

    @NotNull
    public static final String WORKING = "working";

    @NotNull
    public static final String SUCCESS = "success";

    @NotNull
    public static final String FAILURE = "failure";

    static final Companion INSTANCE = new SearchStatus.Companion();

    private Companion() {
    }
  }
}
