/*
 * Resort loading flag and the latest resort response, which may be null.
 */
package com.ub.onlinetours.ui.searchparams.presenters

import com.ub.onlinetours.di.services.api.models.response.ResortResponce

data class ResortLoadingState(
    val isLoading: Boolean,
    val response: ResortResponce?
)
