/*
 * Supplies the presenter's view state: each getViewState call returns a new
 * TouristPassportFieldView$$State instance.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport.presenters

import com.ub.onlinetours.ui.booking.dialogs.passport.interfaces.`TouristPassportFieldView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `TouristsPassportFieldsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView>  = `TouristPassportFieldView$$State`()
}
