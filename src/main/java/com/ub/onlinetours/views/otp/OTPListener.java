/*
 * Callback with two calls: one receives the finished code string, the other takes no arguments.
 */
package com.ub.onlinetours.views.otp;

public interface OTPListener {
    void onOTPComplete(String otp);

    void onInteractionListener();
}
