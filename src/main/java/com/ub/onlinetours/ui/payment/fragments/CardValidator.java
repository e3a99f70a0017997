/*
 * Declares an empty interface, implemented by CardInfoValidatorImpl, that requires no methods.
 */
package com.ub.onlinetours.ui.payment.fragments;

public interface CardValidator {
}
