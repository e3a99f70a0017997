/*
 * Wraps a SearchParametersState in an observable delegate whose afterChange does nothing, so it
 * acts as a plain stored property.
 */
package com.ub.onlinetours.ui.searchparams.presenters

import com.ub.onlinetours.ui.searchparams.models.SearchParametersState
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class SearchStateDelegate(
    state: SearchParametersState,
) : ObservableProperty<SearchParametersState>(state) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: SearchParametersState,
        newValue: SearchParametersState,
    ) {
        // Changes are stored without any further reaction
    }
}
