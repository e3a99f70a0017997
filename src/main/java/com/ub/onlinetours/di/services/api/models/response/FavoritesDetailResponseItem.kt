package com.ub.onlinetours.di.services.api.models.response

/** A favourite hotel under the name that FavoritesRepositoryImpl gives it. */
typealias FavoritesDetailResponseItem = FavoritesDetailsResponse
