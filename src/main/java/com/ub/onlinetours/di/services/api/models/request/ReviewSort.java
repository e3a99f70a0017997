/*
 * Names the review sort keys as string constants on a source-retained annotation and mirrors them
 * in Companion.
 */
package com.ub.onlinetours.di.services.api.models.request;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Keep
@Retention(RetentionPolicy.SOURCE)
public @interface ReviewSort {
  @NotNull Companion companion = Companion.INSTANCE;

  /**
   * NEW carries the value visit_date, so sorting by newest sends that key rather than the
   * constant's name.
   */
  @NotNull String NEW = "visit_date";

  @NotNull String RATING = "rating";

  final class Companion {
    @NotNull
    public static final String NEW = "visit_date";

    @NotNull
    public static final String RATING = "rating";

    static final Companion INSTANCE = new Companion();

    private Companion() {
    }
  }
}
