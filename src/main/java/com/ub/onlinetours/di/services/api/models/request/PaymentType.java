/*
 * Declares the payment type strings as constants of a source-retained annotation, so the compiler
 * drops the annotation while the constants stay usable. Each value appears twice, once on the
 * interface and once in Companion, and both copies must be kept identical.
 */
package com.ub.onlinetours.di.services.api.models.request;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.SOURCE)
public @interface PaymentType {
  @NotNull Companion companion = Companion.INSTANCE;

  @NotNull String PARTIAL = "partial";

  @NotNull String FULL = "full";

  @NotNull String NONE = "none";

  /**
   * The wire value differs from the constant's name.
   */
  @NotNull String CASHBACK = "rutourism_cashback";

  final class Companion {
    @NotNull
    public static final String PARTIAL = "partial";

    @NotNull
    public static final String FULL = "full";

    @NotNull
    public static final String NONE = "none";

    @NotNull
    public static final String CASHBACK = "rutourism_cashback";

    static final Companion INSTANCE = new Companion();

    private Companion() {
    }
  }
}
