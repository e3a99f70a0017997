package com.ub.onlinetours.di.services.api.models.response

/**
 * Its single id is a non-null Int, so it is always present.
 */
data class FavoritesAddHotelsRequest(
   val id: Int
)
