package com.ub.onlinetours.di.services.api.models.response

/** A favourites group under the name that FavoritesRepositoryImpl gives it. */
typealias FavoritesGroupResponseItem = FavoritesGroupResponse
