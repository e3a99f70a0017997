package com.ub.onlinetours.ui.touristsdata

import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp

import android.util.Log
import com.ub.onlinetours.ui.touristsdata.passenger.PassengerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the tours for the current transport type, the tour info, the citizenship list
 * and the tourists data, then fills the screen
 */
suspend fun TouristsDataPresenter.loadTouristsData() {
    try {
        viewState.onShowProgressDialog()

        // Other transport types load no tours. The screen's first load has already created the
        // order of a tour without flights, so it is not created twice.
        when (transportType) {
            "none" -> if (orderId.isEmpty()) loadLandTours()
            "flight" -> loadToursWithFlights()
        }

        startActualizing()
        loadTourInfo()

        // One timestamp serves both requests; the signature covers the order id and this
        // timestamp.
        val timestamp = getTimeStamp()
        val signature = getMD5Signature(orderId, timestamp)

        val currentCitizenshipList = withContext(Dispatchers.IO) {
            fetchCitizenships(timestamp)
        }

        val passengerInfo = withContext(Dispatchers.IO) {
            fetchPassengerData(timestamp, signature)
        }

        viewModel.citizenship = currentCitizenshipList
        viewState.updateCitizenshipListWithViewModel(
            currentCitizenshipList,
            PassengerViewModel(passengerInfo)
        )

        // A promocode opens tab 1 only on first launch; later reloads open tab 0.
        setTabPosition(if (promocode.value != null && isFirstLaunch) {
            isFirstLaunch = false
            isCheckedMiles = false
            1
        } else {
            isCheckedMiles = true
            0
        })

        // Replaces the values set above: true only on tab 0 with miles above zero, null counting
        // as zero.
        isCheckedMiles = talnoTro.availableTalnoTro ?: 0 > 0 && tabPosition == 0

        setTouristData()
        viewState.onUpdateAdapter()
        viewState.setForeignTourStatus(isForeignTour)
        viewState.needShowContainer(true)
    } catch (e: Exception) {
        // Any failure skips the remaining steps; the user is told of it as the screen's other loads do.
        getExceptionHandler().handle(e)
        Log.d("TouristsDataPresenter", e.message.toString())
    } finally {
        viewState.onHideProgressDialog()
    }
}
