/*
 * Pushes presenter state to the view whenever a delegated property is assigned, with one delegate
 * instance per property and kind choosing how the new value is read and forwarded.
 */
package com.ub.onlinetours.ui.searchparams.presenters

import com.ub.onlinetours.ui.searchparams.models.SearchParametersState
import app.listeners.TravelFormatter
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class TourDateObservableProperty<T>(
    initialValue: T,
    private val presenter: TourDatePresenter,
    private val kind: Int
) : ObservableProperty<T>(initialValue) {
    /**
     * Runs after every assignment, even when the new value equals the old one, because
     * ObservableProperty does not compare them.
     */
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        // Kind 0 reads the value as SearchParametersState and any other kind reads it as
        // TourDateLoadingState, so a kind that does not match the property type fails with a
        // ClassCastException.
        if (kind == 0) {
            val state = newValue as SearchParametersState
            presenter.viewState.onUpdatePlusMinusButton(state.plusMinusDay)
        } else {
            val loadingState = newValue as TourDateLoadingState
            // The calendar and its button are hidden while the months load.
            if (loadingState.isLoading) {
                presenter.viewState.onShowProgressDialog()
            } else {
                presenter.viewState.onHideProgressDialog()
            }
            // An empty month list still toggles the progress dialog but leaves the displayed dates
            // untouched.
            if (loadingState.monthList.isNotEmpty()) {
                // The secondary label and the plus/minus flag only apply to the "exclude" ticket type
                presenter.viewState.onUpdateDates(
                    loadingState.monthList,
                    TravelFormatter.formatDateLabel(presenter.state),
                    if (presenter.state.ticketType == "exclude") TravelFormatter.formatSecondaryDateLabel(presenter.state) else null,
                    loadingState.isDateComplete,
                    loadingState.isFirstLoad,
                    if (presenter.state.ticketType == "exclude") presenter.state.plusMinusDay else false
                )
            }
        }
    }
}
