/*
 * Final, empty implementation of that interface; it adds no behaviour at all.
 */
package com.ub.onlinetours.di.manager.appmetrica;

public final class AppMetricaManagerImpl implements AppMetricaManager {
}
