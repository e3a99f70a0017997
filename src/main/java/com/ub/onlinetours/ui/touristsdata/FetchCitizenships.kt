package com.ub.onlinetours.ui.touristsdata

import com.ub.onlinetours.utils.getMD5Signature

/**
 * The signature is built from the timestamp alone, with no order id.
 */
private suspend fun TouristsDataPresenter.fetchCitizenships(ts: String) =
    apiService.v1Api.getCitizenships(ts, getMD5Signature(ts))
