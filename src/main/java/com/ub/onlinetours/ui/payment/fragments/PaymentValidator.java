package com.ub.onlinetours.ui.payment.fragments;

/**
 * Method-free interface; CardNumberValidator implements it, and PaymentPresenter gets one
 * injected.
 */
public interface PaymentValidator {}
