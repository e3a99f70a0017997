package com.ub.onlinetours.ui.payment.fragments;

/**
 * Declares an interface with no methods, so implementing it adds no behaviour.
 */
public interface PaymentFragmentCallback {}
