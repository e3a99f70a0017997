/*
 * Supplies Moxy with a new IMergeView$$State on every getViewState call, and MergePresenter uses
 * that object as its view state.
 */
package com.ub.onlinetours.ui.auth.presenters

import com.ub.onlinetours.ui.auth.interfaces.`IMergeView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `MergePresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView>? {
        return `IMergeView$$State`()
    }
}
