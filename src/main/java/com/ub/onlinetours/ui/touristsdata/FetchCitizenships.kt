/*
 * Fetches the citizenship list from the tour API, signing the timestamp with MD5.
 */
package com.ub.onlinetours.ui.touristsdata

import com.ub.onlinetours.utils.getMD5Signature

internal suspend fun TouristsDataPresenter.fetchCitizenships(ts: String) =
    getApiService().tourApi.getCitizenships(ts, getMD5Signature(ts))
