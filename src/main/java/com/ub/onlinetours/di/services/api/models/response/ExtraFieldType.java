/*
 * Lists the extra field values, none and middle_name, as constants of a source-retained
 * annotation. Companion duplicates them and must be kept in step.
 */
package com.ub.onlinetours.di.services.api.models.response;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.SOURCE)
public @interface ExtraFieldType {
  @NotNull Companion companion = Companion.INSTANCE;

  @NotNull String NONE = "none";

  @NotNull String MIDDLE_NAME = "middle_name";

  final class Companion {
    @NotNull
    public static final String NONE = "none";

    @NotNull
    public static final String MIDDLE_NAME = "middle_name";

    static final Companion INSTANCE = new Companion();

    private Companion() {
    }
  }
}
