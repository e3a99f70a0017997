package com.ub.onlinetours.search.di

import android.content.Context
import app.di.component.AppComponent
import com.ub.onlinetours.ui.searchparams.models.AgeViewModel
import com.ub.onlinetours.ui.searchparams.models.SearchViewModelTransformer
import dagger.internal.DoubleCheck
import javax.inject.Provider
import search.di.SearchParamsModule

/**
 * The search-parameter sheets' sub-graph: the app component and what SearchParamsModule provides
 * (the tourists sheet's transformer and the child ages), each made once per component.
 */
class SearchParamsComponent(val appComponent: AppComponent, module: SearchParamsModule) {

    private val context: Context
        get() = appComponent.contextProvider.get() as Context

    val transformerProvider: Provider<SearchViewModelTransformer> =
        DoubleCheck.provider(Provider { module.provideTransformer(context) })

    val childProvider: Provider<List<AgeViewModel>> =
        DoubleCheck.provider(Provider { module.provideChilds(context) })
}
