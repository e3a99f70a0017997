package com.ub.onlinetours.di.manager.metrica.mainscreen

import com.ub.onlinetours.di.manager.metrica.MetricaEventBase
import com.ub.onlinetours.di.services.AppFeature
import javax.inject.Inject
import metrica.MetricaEventMainScreen

/**
 * Holds the shared base and feature dependencies but declares no methods.
 */
class MetricaEventMainScreenImpl @Inject constructor(
    val metricaEventBase: MetricaEventBase,
    private val appFeature: AppFeature,
) : MetricaEventMainScreen
