/*
 * Holds the arrival side of the search parameters: a list of selected resort chips seeded with the
 * arrival city, a resort lookup run through coroutines, and the step that writes the choice into
 * the shared search state. initArrivalChip must run first, because the arrival item it sets is the
 * fallback that keeps the selection from staying empty. Each assignment to resortLoadingState
 * starts a coroutine that gets the new value. selectArrival copies the ids, names and type of the
 * selection into state and then calls updateSearchState.
 */
package com.ub.onlinetours.ui.searchparams.presenters

import app.di.PresentersModule
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.di.services.api.models.response.ResortItem
import com.ub.onlinetours.search.di.SearchParamsComponent
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState
import dagger.internal.Preconditions
import search.di.SearchParamsModule
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import app.metrica.events.MetricaEventScreen
import app.metrica.events.MetricaEventWrapper
import moxy.presenterScope
import app.mvp.views.ResortsView

class ResortPresenter(
    canUseLastParameters: Boolean,
) : BasePresenter<ResortsView>() {
    @Inject
    lateinit var metricaEventDirectionScreen: MetricaEventScreen

    companion object {
        private const val TAG = "ResortPresenter"
    }

    // компонент поиска создается при первом обращении, затем из него инжектятся зависимости
    init {
        // The search component is built only once and stored in AppComponentRegistry, so later
        // presenters find it there and skip this block.
        if (AppComponentRegistry.searchParamsComponent == null) {
            if (AppComponentRegistry.screenComponent == null) {
                AppComponentRegistry.screenComponent = AppComponentRegistry.appComponent.createScreenComponent(PresentersModule())
            }
            val screenComponent = AppComponentRegistry.screenComponent
            if (screenComponent != null) {
                val searchParamsModule = SearchParamsModule()
                Preconditions.checkNotNull(searchParamsModule)
                AppComponentRegistry.searchParamsComponent = SearchParamsComponent(screenComponent.appComponent, searchParamsModule)
            }
        }
        // If screenComponent is still null at this point, no component was built and this !!
        // throws during construction.
        val componentHolder = AppComponentRegistry.searchParamsComponent!!
        ResortPresenter_MembersInjector.injectMetricaEventDirectionScreen(
            this,
            componentHolder.appComponent.metricaEventDirectionScreenProvider.get() as MetricaEventScreen
        )
    }

    // текущие параметры поиска
    private var state: SearchParametersState by SearchStateDelegate(
        if (canUseLastParameters) getAppFeature().getCurrentState() else getAppFeature().getStateForTab(null)
    )

    /**
     * Only initArrivalChip sets this, and the selection methods that read it throw if they run
     * before it.
     */
    internal lateinit var arrivalItem: ResortItem

    /**
     * Once initArrivalChip has run, the methods below never leave this list empty.
     */
    internal val selectedItems: MutableList<ResortItem> = mutableListOf()

    internal var resortLoadingState: ResortLoadingState by Delegates.observable(
        ResortLoadingState(isLoading = false, response = null)
    ) { _, _, newValue ->
        // The fetch runs on IO; the view is updated on the main thread.
        presenterScope.launch { ResortStateCoroutine(newValue, this@ResortPresenter).run() }
    }

    private val selectedIds: IntArray
        get() = selectedItems.map { it.id }.toIntArray()

    private val selectedNames: Array<String>
        get() = selectedItems.map { it.name }.toTypedArray()

    private val selectedType: String
        get() = selectedItems[0].type

    fun addToSelected(item: ResortItem) {
        // The arrival city serves as a placeholder until a resort is picked. For example, adding
        // resort 7 to [arrival 5] removes 5 and leaves [7].
        selectedItems.removeIf { it.id == arrivalItem.id }
        selectedItems.add(item)
        if (selectedItems.size > 1)
            // This sorts by descending type string, so selectedType then reads the type that sorts
            // highest.
            selectedItems.sortWith(compareByDescending<ResortItem> { it.type })
    }

    fun clearResults() {
        // The new value triggers the observer, which launches ResortStateCoroutine with this
        // cleared state.
        resortLoadingState = resortLoadingState.copy(
            response = null, isLoading = false
        )
    }

    fun clearSelected() {
        selectedItems.clear()
        selectedItems.add(arrivalItem)
    }

    /**
     * Отправляем запрос на получение списка курортов для города прилета.
     */
    fun getResortsList(cityArrivalId: Int) {
        // This skips a new request while a load is marked in progress, and it does not set
        // isLoading itself.
        if (resortLoadingState.isLoading) return
        presenterScope.launch { ResortDelayedFetchCoroutine(this@ResortPresenter, cityArrivalId).run() }
    }

    fun initArrivalChip(cityArrivalId: Int, name: String, type: String) {
        arrivalItem =
            ResortItem(id = cityArrivalId, type = type, name = name)
        // clearSelected adds the arrival item, and addToSelected removes it by id and adds it
        // again, so the list ends up holding only the arrival chip.
        clearSelected()
        addToSelected(arrivalItem)
    }

    fun removeFromSelected(item: ResortItem) {
        selectedItems.removeIf { it.id == item.id }
        // When the last chip is removed, the arrival chip is restored so the list is not empty,
        // and the view is notified.
        if (selectedItems.isEmpty()) {
            selectedItems.add(arrivalItem)
            viewState.onRemoveLastSelectedItem()
        }
    }

    fun selectArrival(canCloseSearchParamsDialog: Boolean, onSelect: () -> Unit) {
        // This check protects selectedType, which reads index 0 and would throw on an empty list.
        if (selectedItems.isNotEmpty()) {
            state = state.copy(
                selectedArrivalId = selectedIds,
                arrivalRegionType = selectedType,
                selectedArrivalName = selectedNames,
                selectedArrivalIdForAnalytics = selectedItems.firstOrNull()?.id ?: 0
            )
            updateSearchState(state, canCloseSearchParamsDialog)
            // onSelect runs only after the state has been passed to updateSearchState, and it does
            // not run when nothing is selected.
            onSelect()
        }
    }

    fun sendEventShowDirectionToScreen() {
        (metricaEventDirectionScreen as MetricaEventWrapper).metricaEventBase.trackEvent("VISIT_DIRECTION_TO_SCREEN")
    }
}
