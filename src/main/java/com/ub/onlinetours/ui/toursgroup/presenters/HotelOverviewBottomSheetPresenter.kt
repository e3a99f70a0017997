package com.ub.onlinetours.ui.toursgroup.presenters

import com.google.android.play.core.appupdate.c_2
import di.AppComponentHolder
import com.ub.onlinetours.ui.auth.presenters.PropertyBinding
import com.ub.onlinetours.ui.base.BasePresenter
import com.ub.onlinetours.ui.toursgroup.dialogs.ToursGroupView
import com.ub.onlinetours.ui.toursgroup.model.HotelOverviewDialogViewModel
import kotlinx.coroutines.launch
import moxy.presenterScope

class HotelOverviewBottomSheetPresenter(
    private val hotelId: Int
) : BasePresenter<ToursGroupView>() {

    /**
     * Builds the holder at most once; later presenters reuse the existing c_2.e.
     */
    init {
        // Create the component from the app component on first use
        if (c_2.e == null) {
            c_2.e = AppComponentHolder(c_2.b.appComponentImpl)
        }
        c_2.e!!
    }

    private val searchState = getAppFeature().getSearchParametersState(
        null
    ).copy()

    /**
     * Starts with no overview, and with parameters taken from the current search state.
     */
    var state: HotelOverviewDialogViewModel by PropertyBinding(
        11,
        HotelOverviewDialogViewModel(
            hotelId,
            null,
            isPicturesLoading = false,
            selectedParameters = searchState.getSelectedParameters()
        ),
        this
    )

    fun loadInfo() {
        viewState.onShowProgressDialog()
        // Errors go to exceptionHandler; presenterScope ties the job to the presenter's lifetime.
        presenterScope.launch(exceptionHandler.handler) {

        }
    }
}
