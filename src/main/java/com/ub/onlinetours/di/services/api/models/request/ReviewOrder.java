/*
 * Holds the two review sort directions, asc and desc, on a source-retained annotation marked
 * @Keep. Companion repeats each value, and the two copies must stay equal.
 */
package com.ub.onlinetours.di.services.api.models.request;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Keep
@Retention(RetentionPolicy.SOURCE)
public @interface ReviewOrder {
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
