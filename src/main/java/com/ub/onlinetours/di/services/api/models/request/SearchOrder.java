/*
 * Holds asc and desc as the search order values on a source-retained annotation. Companion
 * duplicates both strings, so a change to one copy must be made to the other.
 */
package com.ub.onlinetours.di.services.api.models.request;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Keep
@Retention(RetentionPolicy.SOURCE)
public @interface SearchOrder {
  @NotNull Companion companion = Companion.INSTANCE;

  @NotNull String ASC = "asc";

  @NotNull String DESC = "desc";

  final class Companion {
    @NotNull
    public static final String ASC = "asc";

    @NotNull
    public static final String DESC = "desc";

    static final Companion INSTANCE = new Companion();

    private Companion() {
    }
  }
}
