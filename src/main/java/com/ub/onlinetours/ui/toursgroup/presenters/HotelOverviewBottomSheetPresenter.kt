package com.ub.onlinetours.ui.toursgroup.presenters

import app.di.component.AppComponentRegistry
import injection.AppComponentHolder
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.toursgroup.dialogs.ToursGroupView
import com.ub.onlinetours.ui.toursgroup.model.HotelOverviewDialogViewModel
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import moxy.presenterScope

class HotelOverviewBottomSheetPresenter(
    internal val hotelId: Int
) : BasePresenter<ToursGroupView>() {

    /**
     * Builds the holder at most once; later presenters reuse the existing AppComponentRegistry.screenComponentHolder.
     */
    init {
        // Create the component from the app component on first use
        if (AppComponentRegistry.screenComponentHolder == null) {
            AppComponentRegistry.screenComponentHolder = AppComponentHolder(AppComponentRegistry.appComponent)
        }
        AppComponentRegistry.screenComponentHolder!!
    }

    internal val searchState = getAppFeature().getStateForTab(
        null
    ).copy()

    /**
     * Starts with no overview, and with parameters taken from the current search state.
     */
    var state: HotelOverviewDialogViewModel by Delegates.observable(
        HotelOverviewDialogViewModel(
            hotelId,
            null,
            isPicturesLoading = false,
            selectedParameters = getSelectedParameters(searchState)
        )
    ) { _, _, newValue ->
        // Each state that holds an overview shows it on the sheet.
        newValue.overviewItem?.let { viewState.onInfoLoaded(it) }
    }

    /** The overview already loaded, if any. */
    internal val currentHotel get() = state.overviewItem

    fun loadInfo() {
        viewState.onShowProgressDialog()
        // Errors go to exceptionHandler; presenterScope ties the job to the presenter's lifetime.
        presenterScope.launch(getExceptionHandler().helper) {
            LoadHotelInfoContinuation(this@HotelOverviewBottomSheetPresenter)()
        }
    }
}
