package com.ub.onlinetours.di.manager.smsauth;

/**
 * Declares no members. Implementing it adds no methods or other requirements.
 */
public interface SmsAuthManager {
}
