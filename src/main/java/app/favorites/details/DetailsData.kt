/*
 * Wraps a list of favorites detail responses as one details state.
 */
package app.favorites.details

import com.ub.onlinetours.di.services.api.models.response.FavoritesDetailsResponse

data class DetailsData(val details: List<FavoritesDetailsResponse>) : DetailsState()
