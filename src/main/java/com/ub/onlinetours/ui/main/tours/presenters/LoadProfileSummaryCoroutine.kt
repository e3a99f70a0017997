/*
 * Loads the profile summary. On success it caches the favorites count and miles balance in
 * profileSummaryService and then pushes whichever values are present to the view. On failure it
 * shows loading states seeded with the last cached values.
 */
package com.ub.onlinetours.ui.main.tours.presenters

import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.BalanceValue
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.FavoritesCountBalance
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.LoadingBalance
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.LoadingFavoritesCount

internal suspend fun TourDataPresenter.loadProfileSummary() {
    getTalnoTroRepository().loadProfileSummary().onSuccess { response ->
        profileSummaryService.favoritesCount = response.favoriteCount
        profileSummaryService.milesBalance = response.bonusBalance

        response.bonusBalance?.toInt()?.let { viewState.setStateMilesBalance(BalanceValue(it)) }
        response.favoriteCount?.let { viewState.updateFavoriteCounter(FavoritesCountBalance(it)) }
    }.onFailure {
        // The cached values may still be null if no earlier call has succeeded.
        viewState.updateFavoriteCounter(LoadingFavoritesCount(profileSummaryService.favoritesCount))
        viewState.setStateMilesBalance(LoadingBalance(profileSummaryService.milesBalance))
    }
}
