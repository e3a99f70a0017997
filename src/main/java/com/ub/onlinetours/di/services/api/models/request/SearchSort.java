/*
 * Defines popularity and price as the allowed search sort values on a source-retained annotation.
 * Companion mirrors both constants, and the copies must not drift apart.
 */
package com.ub.onlinetours.di.services.api.models.request;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Keep
@Retention(RetentionPolicy.SOURCE)
public @interface SearchSort {
  @NotNull Companion companion = Companion.INSTANCE;

  @NotNull String POPULARITY = "popularity";

  @NotNull String PRICE = "price";

  final class Companion {
    @NotNull
    public static final String POPULARITY = "popularity";

    @NotNull
    public static final String PRICE = "price";

    static final Companion INSTANCE = new Companion();

    private Companion() {
    }
  }
}
