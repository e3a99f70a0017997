/*
 * Lists five status strings, ACTUALIZING, OK, SKIP, STOP and FAIL, as constants of a
 * source-retained annotation. Unlike the lowercase values in the sibling annotations these are
 * uppercase, so any comparison must keep that case. Companion mirrors all five.
 */
package com.ub.onlinetours.di.services.api.models.response;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.SOURCE)
public @interface Actualization {
  @NotNull Companion companion = Companion.INSTANCE;

  @NotNull String ACTUALIZING = "ACTUALIZING";

  @NotNull String OK = "OK";

  @NotNull String SKIP = "SKIP";

  @NotNull String STOP = "STOP";

  @NotNull String FAIL = "FAIL";

  final class Companion {
    @NotNull
    public static final String ACTUALIZING = "ACTUALIZING";

    @NotNull
    public static final String OK = "OK";

    @NotNull
    public static final String SKIP = "SKIP";

    @NotNull
    public static final String STOP = "STOP";

    @NotNull
    public static final String FAIL = "FAIL";

    static final Companion INSTANCE = new Companion();

    private Companion() {
    }
  }
}
