package com.ub.onlinetours.di.manager.smsauth;

/**
 * Reads the one-time code from an SMS through Play services' user consent; stop() drops the
 * listening for the SMS.
 */
public interface SmsAuthManager {
    void stop();
}
