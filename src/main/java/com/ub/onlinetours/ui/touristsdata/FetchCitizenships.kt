package com.ub.onlinetours.ui.touristsdata

import kotlin.reflect.jvm.KTypesJvm

/**
 * The signature is built from the timestamp alone, with no order id.
 */
private suspend fun TouristsDataPresenter.fetchCitizenships(ts: String) =
    apiService.v1Api.getCitizenships(ts, KTypesJvm.getMD5Signature(ts))
