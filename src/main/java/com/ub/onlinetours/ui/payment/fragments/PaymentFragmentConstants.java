package com.ub.onlinetours.ui.payment.fragments;

/**
 * Declares a final class with no fields or methods, so it holds nothing.
 */
public final class PaymentFragmentConstants {}
