/*
 * Property delegate for MainState: each assignment runs the new state through the transformer and
 * passes the result to the view's accept.
 */
package com.ub.onlinetours.ui.main.tours.presenters

import com.ub.onlinetours.ui.main.tours.models.MainState
import com.ub.onlinetours.ui.main.tours.models.MainViewModelTransformer
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class TourStateObserver(
    state: MainState,
    private val presenter: TourDataPresenter,
    private val transformer: MainViewModelTransformer
): ObservableProperty<MainState>(state) {

    /**
     * Runs on every set, even when newValue equals oldValue, because beforeChange is not
     * overridden; the initial state passed in does not trigger it.
     */
    override fun afterChange(property: KProperty<*>, oldValue: MainState, newValue: MainState) {
        presenter.viewState.accept(transformer(newValue))
    }
}
