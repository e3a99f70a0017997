/*
 * Enumerates the flight kinds charter, regular and allotment as constants of a source-retained
 * annotation. Companion mirrors each string, and the two sets must stay identical.
 */
package com.ub.onlinetours.di.services.api.models.response;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.SOURCE)
public @interface FlightType {
  @NotNull Companion companion = Companion.INSTANCE;

  @NotNull String CHARTER = "charter";

  @NotNull String REGULAR = "regular";

  @NotNull String ALLOTMENT = "allotment";

  final class Companion {
    @NotNull
    public static final String CHARTER = "charter";

    @NotNull
    public static final String REGULAR = "regular";

    @NotNull
    public static final String ALLOTMENT = "allotment";

    static final Companion INSTANCE = new Companion();

    private Companion() {
    }
  }
}
