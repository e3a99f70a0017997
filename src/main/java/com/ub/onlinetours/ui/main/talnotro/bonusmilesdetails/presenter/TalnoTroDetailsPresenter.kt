/*
 * Starts loading the details when the first view attaches: the view shows a shimmer placeholder,
 * then a TalnoTroDetailsLoader built around this presenter runs in presenterScope.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.presenter

import app.account.sync.TalnoTroRepository

import app.talnotro.TalnoTroDetailsLoader

import kotlinx.coroutines.launch

import com.ub.onlinetours.ui.base.BasePresenter

import moxy.presenterScope

class TalnoTroDetailsPresenter(
    val talnoTroRepo: TalnoTroRepository
) : BasePresenter<TalnoTroDetailsView>(){

    private fun loadTalnoTroDetails() {
        viewState.showShimmer()
        presenterScope.launch {
            TalnoTroDetailsLoader(this@TalnoTroDetailsPresenter).load()
        }
    }

    /**
     * Moxy calls this once per presenter, so a view reattaching later does not trigger another
     * load.
     */
    override fun onFirstViewAttach() {
        loadTalnoTroDetails()
    }
}
