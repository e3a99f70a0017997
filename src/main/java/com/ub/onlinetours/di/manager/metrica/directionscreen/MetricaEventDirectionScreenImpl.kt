/*
 * Wraps a MetricaEventBase for the direction screen and declares no methods.
 */
package com.ub.onlinetours.di.manager.metrica.directionscreen

import com.ub.onlinetours.di.manager.metrica.MetricaEventBase

class MetricaEventDirectionScreenImpl(val metricaEventBase: MetricaEventBase)
