/*
 * Defines the filter categories meal, stars and beach as string constants of a source-retained
 * annotation. Companion repeats all three values, so they must be edited together.
 */
package com.ub.onlinetours.di.services.api.models.response;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.SOURCE)
public @interface FilterRequestType {
  @NotNull Companion companion = Companion.INSTANCE;

  @NotNull String MEAL = "meal";

  @NotNull String STARS = "stars";

  @NotNull String BEACH = "beach";

  final class Companion {
    @NotNull
    public static final String MEAL = "meal";

    @NotNull
    public static final String STARS = "stars";

    @NotNull
    public static final String BEACH = "beach";

    static final Companion INSTANCE = new Companion();

    private Companion() {
    }
  }
}
