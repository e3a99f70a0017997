/*
 * Holds the two ticket filter values, include and exclude, as constants of a source-retained
 * annotation. Companion repeats them, and both copies have to stay identical.
 */
package com.ub.onlinetours.di.services.api.models.request;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Keep
@Retention(RetentionPolicy.SOURCE)
public @interface TicketType {
  @NotNull Companion companion = Companion.INSTANCE;

  @NotNull String INCLUDE = "include";

  @NotNull String EXCLUDE = "exclude";

  final class Companion {
    @NotNull
    public static final String INCLUDE = "include";

    @NotNull
    public static final String EXCLUDE = "exclude";

    static final Companion INSTANCE = new Companion();

    private Companion() {
    }
  }
}
