/*
 * Opens the TalnoTro screen when checkAuthUser() is true and the TalnoTro bottom sheet otherwise.
 */
package com.ub.onlinetours.ui.main.tours.presenters

class NavigateTalnoTroCoroutine(private val presenter: TourDataPresenter) {
    suspend operator fun invoke() {
        if (presenter.checkAuthUser())
            presenter.navigateTalnoTroScreen()
        else
            presenter.navigateTalnoTroBottomSheet()
    }
}
