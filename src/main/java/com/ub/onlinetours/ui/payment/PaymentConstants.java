/*
 * Declares a final class with no fields or methods, so it holds no values.
 */
package com.ub.onlinetours.ui.payment;

public final class PaymentConstants {}
