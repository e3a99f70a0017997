/*
 * Keeps the adult and child counts of a search state in step with the screen. Each edit builds a
 * new state from touristList, and every assignment to state triggers updateView, which copies the
 * tourists back into touristList and pushes transformer's output to the view. The init block
 * builds the shared search-params component when missing and injects transformer, providerChild
 * and metricaEventDirectionScreen before state is set up, so updateView can rely on them. The
 * start-search button first checks child ages and only commits the state through updateSearchState
 * when it is valid.
 */
package com.ub.onlinetours.ui.searchparams.presenters

import app.di.PresentersModule
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.search.di.SearchParamsComponent
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.main.tours.models.ChildTourist
import com.ub.onlinetours.ui.main.tours.models.TouristList
import com.ub.onlinetours.ui.searchparams.models.AgeViewModel
import com.ub.onlinetours.ui.searchparams.models.SearchViewModelTransformer
import dagger.internal.Preconditions
import search.di.SearchParamsModule
import javax.inject.Inject
import kotlin.Unit
import kotlin.properties.Delegates
import app.metrica.events.MetricaEventScreen
import app.metrica.events.MetricaEventWrapper
import javax.inject.Provider
import app.mvp.views.SearchParamsView

class TouristsPresenter(openFirst: Boolean) : BasePresenter<SearchParamsView>() {

    // Builds the shared component on first use, then injects the dependencies
    init {
        // Only built while the registry holds none, so later presenters reuse the existing
        // component.
        if (AppComponentRegistry.searchParamsComponent == null) {
            if (AppComponentRegistry.screenComponent == null) {
                AppComponentRegistry.screenComponent = AppComponentRegistry.appComponent.createScreenComponent(PresentersModule())
            }
            AppComponentRegistry.screenComponent?.let { screenComponent ->
                val module = SearchParamsModule()
                Preconditions.checkNotNull(module)
                AppComponentRegistry.searchParamsComponent = SearchParamsComponent(screenComponent.appComponent, module)
            }
        }
        // Throws if AppComponentRegistry.screenComponent is still null after the attempt above, since then no holder was built.
        val component = AppComponentRegistry.searchParamsComponent!!
        // transformerProvider is resolved once here, while childProvider is kept as a Provider so
        // that initAgeList asks it again on every call.
        TouristsPresenter_MembersInjector.injectTransformer(this, component.transformerProvider.get())
        TouristsPresenter_MembersInjector.injectProviderChild(this, component.childProvider)
        TouristsPresenter_MembersInjector.injectMetricaEventDirectionScreen(
            this,
            component.appComponent.metricaEventDirectionScreenProvider.get() as MetricaEventScreen,
        )
    }

    /**
     * The initial value does not fire the callback; every later assignment, even of an equal copy,
     * calls updateView.
     */
    private var state by Delegates.observable(
        if (openFirst) getAppFeature().getCurrentState() else getAppFeature().getStateForTab(null)
    ) { _, _, _ ->
        updateView()
    }
    /**
     * Working list that the plus and minus methods edit in place and that updateView refills from
     * the state.
     */
    private var touristList: TouristList = TouristList()

    /**
     * Reloads the state from the app feature; unlike the initial value at construction, this
     * assignment refreshes the view.
     */
    fun setInitialState(openFirst: Boolean) {
        state = if (openFirst) {
            getAppFeature().getCurrentState()
        } else {
            getAppFeature().getStateForTab(null)
        }
    }

    fun updateView() {
        // The state may hold touristList itself (plusAdult and the others pass it on): copy before clearing.
        val adults = ArrayList(state.tourists.adults)
        val children = ArrayList(state.tourists.children)
        touristList.adults.clear()
        touristList.children.clear()
        touristList.adults.addAll(adults)
        touristList.children.addAll(children)
        // transformer was injected in init, so it is set before any assignment to state can reach
        // this line.
        viewState.accept(transformer(state))
    }

    @Inject
    lateinit var transformer: SearchViewModelTransformer

    @Inject
    lateinit var providerChild: Provider<List<AgeViewModel>>

    @Inject
    lateinit var metricaEventDirectionScreen: MetricaEventScreen

    fun initAgeList() {
        // Each call takes a new list from providerChild.
        viewState.setAgeList(providerChild.get())
    }


//fun plusAdult minusAdult to update views
    fun plusAdult() {
        // apply changes touristList and passes that same object into the copy; updateView then
        // refills it from the state.
        state = state.copy(tourists = touristList.apply { addAdult() })
    }

    fun minusAdult() {
        state = state.copy(tourists = touristList.apply { removeAdult() })
    }

    //fun plusChild minusChild to update views
    //the same way as for adults (by analogy)
    fun plusChild() {
        state = state.copy(tourists = touristList.apply { addChild() })
    }
    fun minusChild() {
        state = state.copy(tourists = touristList.apply { removeChild() })
    }

    //setChildAge to update view
    fun setChildAge(id: Int, age: Int) {
        // A matching child is changed in place (age set, isValid true); apply's value is ignored
        // and each child is returned as is. With children 1 and 2, setChildAge(2, 5) leaves child
        // 1 untouched and gives child 2 age 5.
        val newChildren = touristList.children.map { child ->
            if (child.id == id) child.apply {
                this.age = age
                this.isValid = true
            }
            child
        }
        // A copy of touristList with a new children list becomes the state's tourists, which
        // updateView copies back into touristList.
        state = state.copy(tourists = touristList.copy(children = ArrayList<ChildTourist>(newChildren)))
    }

    fun removeChildAge(childId: Int) {
        // removeChildById edits touristList in place before it goes into the copy.
        state = state.copy(tourists = touristList.apply { removeChildById(childId) })
    }

    //onStartSearchButtonClick to call updateSearchState(state, makeHistoryItem)
    fun onStartSearchButtonClick(makeHistoryItem: Boolean, onValid: () -> Unit) {
        // A child is valid only when its age is set and not -1: null gives false, -1 gives false,
        // 0 gives true.
        state.tourists.children.forEach { child ->
            child.isValid = child.age?.let { it != -1 } ?: false
        }
        // Reassigning, even an equal state, fires updateView so the view shows the new isValid
        // flags.
        state = state.copy(tourists = state.tourists)
        // While state.isValid() is false nothing is committed and onValid is not called; otherwise
        // the state is committed before onValid runs.
        if (state.isValid()) {
            updateSearchState(state, makeHistoryItem)
            onValid()
        }
    }

    /**
     * The cast means any MetricaEventScreen that is not a MetricaEventWrapper throws
     * ClassCastException here.
     */
    fun sendEventShowDirectionPeopleScreen() {
        (metricaEventDirectionScreen as MetricaEventWrapper).metricaEventBase.trackEvent("VISIT_DIRECTION_PEOPLE_SCREEN")
    }
}
