/*
 * Declares an empty interface with no methods, usable only as a type.
 */
package com.ub.onlinetours.di.manager.appmetrica;

public interface AppMetricaManager {
}
