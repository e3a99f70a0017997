/*
 * Dispatches click callbacks from several lists to the fragment that owns them, so one function
 * type can be handed to different adapters. The constructor's resource number picks the branch,
 * and that branch fixes what both the argument and the delegate must be: ToursListFragment for 0,
 * 8, 9 and any other number; TouristsDataFragment for 1 to 3; PassengerFragment for 4;
 * ToursGroupFragment for 5 to 7. Branches 3 and 4 form a round trip: 3 pushes a PassengerFragment
 * with the tapped tourist, and 4, running inside that fragment, posts the chosen data back as a
 * fragment result and pops the back stack.
 */
package com.ub.onlinetours.ui.tourslist

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import com.ub.onlinetours.utils.common.showAuthDialog
import app.analytics.sendEvent
import mappers.toMapFlightDialogModel
import mappers.toMapTourSummaryDialogModel
import com.ub.onlinetours.R
import com.ub.onlinetours.views.cancellation.adapter.conditions.CancellationConditionsItem
import com.ub.onlinetours.di.services.api.models.response.OrderDetailTouristResponseModel
import com.ub.onlinetours.di.services.api.models.response.RoomDetails
import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import com.ub.onlinetours.di.services.api.models.response.TourOverviewResponse
import com.ub.onlinetours.ui.flightdetails.FlightDetailsBottomSheet
import com.ub.onlinetours.ui.flightdetails.model.FlightDetailsDialogModel
import com.ub.onlinetours.ui.hotelgallery.TopSmoothScroller
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.orderdetail.network.tagValue
import com.ub.onlinetours.ui.touristsdata.TouristsDataFragment
import com.ub.onlinetours.ui.touristsdata.dialog.PartialPaymentDialog
import com.ub.onlinetours.ui.touristsdata.model.TouristsDataViewModel
import com.ub.onlinetours.ui.touristsdata.passenger.PassengerFragment
import com.ub.onlinetours.ui.toursgroup.TourGroupFilterItem
import com.ub.onlinetours.ui.toursgroup.TourGroupItem
import com.ub.onlinetours.ui.toursgroup.ToursGroupFragment
import com.ub.onlinetours.ui.toursgroup.ToursGroupPresenter
import com.ub.onlinetours.utils.Utils
import com.ub.onlinetours.utils.getDp
import com.ub.onlinetours.utils.replacements.ReplacementsModel
import com.ub.onlinetours.utils.replacements.ReplacementsType
import com.ub.onlinetours.views.cancellation.CancellationConditionsBottomSheet
import java.text.SimpleDateFormat
import java.util.Locale
import app.roomtype.showRoomDetailsModal

// Routes an adapter callback to the fragment handler selected by [resource].
class ToursListAdapterHandler(val resource: Int, private val delegate: Any) :
    (Any?) -> Any? {
    /**
     * Both casts in each branch are unchecked against the resource number, so a mismatched
     * argument or delegate fails with a cast exception at the first line of that branch rather
     * than being ignored.
     */
    override fun invoke(p0: Any?): Any {
        when (resource) {
            0 -> {
                // Branch 0, a tour card tapped in the tours list.
                val tourList: TourListCard = p0 as TourListCard
                val currentFragment = delegate as ToursListFragment

                // The event is reported before any navigation, so it is sent even when the
                // transport type matches neither handled value or the card has no offer ids.
                currentFragment.presenter.metricaEventToursListScreenImpl.reportHotelEvent(
                    "SELECT_TOUR_TOURS_LIST_SCREEN",
                    currentFragment.presenter.hotelName.orEmpty(),
                    currentFragment.presenter.hotelId,
                    tourList.costInt,
                    currentFragment.presenter.hotelEntryPointType.orEmpty(),
                    null,
                    tourList.cancelOption.type.type
                )
                // Stores the tapped card on the presenter before either screen opens, for every
                // transport type.
                currentFragment.presenter.setCurrentTour(tourList)
                // Only the values "none" and "flight" lead anywhere; with any other transport type
                // the tap only reports the event and stores the tour.
                if (currentFragment.transportType == "none") {
                    // The preference defaults to false, so with no stored value the tourist data
                    // screen opens rather than the booking screen.
                    if (currentFragment.presenter.getPreferenceService().prefs.getBoolean(
                            "PREF_NEW_BOOKING_SCREEN_ENABLED",
                            false
                        )
                    ) {
                        currentFragment.presenter.viewState.openBookingScreen(tourList)
                    } else {
                        currentFragment.presenter.viewState.openTouristDataScreen(tourList)
                    }
                }
                if (currentFragment.transportType == "flight") {
                    // A null or empty offer id list leaves a flight tour tap with no navigation.
                    if (tourList.offerIds?.isNotEmpty() == true) {
                        // True only when the filter map holds the key and its value equals Boolean
                        // true; a missing key, a false or any non-Boolean value gives false.
                        val isDirect =
                            currentFragment.presenter.getFilterService().currentFilters.containsKey("direct_flights") && currentFragment.presenter.getFilterService().currentFilters.get(
                                "direct_flights"
                            ) == true
                        val main = currentFragment.requireActivity() as MainActivity
                        // The group screen receives the card's offer ids and start date together
                        // with the hotel id, name, entry point and search key held by the list
                        // fragment.
                        main.openFragmentWithBackStack(
                            R.menu.menu_profile,
                            ToursGroupFragment().apply {
                                arguments =
                                    bundleOf(
                                        "EXTRA_OFFER_ID" to tourList.offerIds,
                                        "EXTRA_IS_HOTEL" to false,
                                        "EXTRA_HOTEL_ID" to currentFragment.hotelId,
                                        "EXTRA_HOTEL_NAME" to currentFragment.hotelName,
                                        "HOTEL_ENTRY_POINT_TYPE" to currentFragment.hotelEntryPointType,
                                        "EXTRA_SEARCH_KEY" to currentFragment.searchId,
                                        "EXTRA_START_DATE" to tourList.startDate,
                                        "EXTRA_DIRECT_FLIGHT" to isDirect
                                    )
                            },
                            "ToursGroupFragment"
                        )

                    }
                }
            }

            1 -> {
                // Branch 1 shows a partial payment explanation with the payment description's
                // title and texts.
                val data = p0 as TourOverviewResponse.PaymentDescription
                val currentFragment = delegate as TouristsDataFragment
                val partialDialog = PartialPaymentDialog()
                // The texts are copied into an ArrayList so the bundle can hold them as a list
                // value.
                val bundle = bundleOf(
                    "TITLE" to data.title,
                    "DESCRIPTION" to ArrayList(data.texts),
                    "DRAWABLE" to R.drawable.ic_info_blue,
                    "TEXT_BUTTON" to currentFragment.getString(R.string.partial_payment_dialog_ok_btn)
                )
                partialDialog.arguments = bundle
                partialDialog.show(
                    currentFragment.parentFragmentManager,
                    "PartialPaymentDialog"
                )
            }

            // Branch 2 opens the trip details sheet for the preview item, passing its summary,
            // flight model and cancel option.
            2 -> {
                val data = p0 as TouristsDataViewModel.PreviewInfoItem
                val currentFragment = delegate as TouristsDataFragment
                // The flight mapper gets true here and false in branch 7, where no summary or
                // cancel option is passed.
                val args = FlightDetailsDialogModel(
                    currentFragment.getString(R.string.tours_details_dialog_title),
                    data.summary.toMapTourSummaryDialogModel(),
                    data.flightModel.toMapFlightDialogModel(true),
                    data.cancelOption
                )

                FlightDetailsBottomSheet.newInstance(args)
                    .show(currentFragment.parentFragmentManager, "FlightDetailsBottomSheet")
            }

            3 -> {
                // Branch 3, a tourist row tapped on the tourist data screen.
                val itemTourist = p0 as TouristsDataViewModel.TouristData
                val currentFragment = delegate as TouristsDataFragment
                // Signed-in users get the passenger editor; others get an analytics event and the
                // sign-in dialog instead, and nothing is pushed.
                if (currentFragment.presenter.checkAuthUser()) {
                    // The editor replaces the main container and is put on the back stack, so
                    // branch 4 can return here with popBackStack.
                    currentFragment.parentFragmentManager.commit {
                        replace(
                            R.id.main_fragment_container,
                            PassengerFragment().apply {
                                arguments = bundleOf(
                                    "KEY_TOURIST_TEMPLATE_DATA" to currentFragment.touristsModels,
                                    "KEY_TOURIST_ITEM" to itemTourist
                                )
                            }
                        )
                        addToBackStack(null)
                    }
                } else {
                    currentFragment.presenter.metricaEventCommon.analyticsManager
                        .sendEvent("VISIT_PROFILE_NOT_AUTH_FROM_PASS_LIST")
                    currentFragment.requireActivity().showAuthDialog(false)
                }
            }

            4 -> {
                // Branch 4 runs inside the passenger editor when a saved tourist is picked.
                val touristData = p0 as OrderDetailTouristResponseModel
                val currentFragment = delegate as PassengerFragment
                // Reads back the tourist item that branch 3 put into this fragment's arguments;
                // with no arguments the result is null and is still sent.
                val itemTourist: TouristsDataViewModel.TouristData? =
                    currentFragment.arguments?.let { arguments ->
                        val classLoader = TouristsDataViewModel.TouristData::class.java.classLoader
                        // The bundle's class loader is set to the one that loaded TouristData so
                        // the parcelable can be unmarshalled into that class.
                        if (arguments.classLoader != classLoader) {
                            arguments.classLoader = classLoader
                        }
                        // From API 33 the typed getParcelable overload is used; older versions
                        // fall back to the deprecated untyped call.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            arguments.getParcelable(
                                "KEY_TOURIST_ITEM",
                                TouristsDataViewModel.TouristData::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            arguments.getParcelable<TouristsDataViewModel.TouristData>("KEY_TOURIST_ITEM")
                        }
                    }
                // The result carries the picked template and the original row item under the same
                // keys branch 3 used, so the listener can tell which tourist it fills.
                currentFragment.parentFragmentManager.setFragmentResult(
                    "PASSENGER_RESULT",
                    bundleOf(
                        "KEY_TOURIST_TEMPLATE_DATA" to touristData,
                        "KEY_TOURIST_ITEM" to itemTourist
                    )
                )
                // Popping after setting the result returns to the fragment that pushed this
                // editor.
                currentFragment.parentFragmentManager.popBackStack()
            }

            5 -> {
                // A filter row of the tour group: the fragment's own handler builds the filter and opens its quick sheet
                // (ToursGroupFastFilterDialog, the built version of TourGroupFastFilterBottomDialog).
                (delegate as ToursGroupFragment).onClickWithArrow(p0 as TourGroupFilterItem)
            }

            6 -> {
                // Branch 6 handles a replacement in group screen text; only PHONE and LINK types
                // do anything.
                val data = p0 as ReplacementsModel
                val currentFragment = delegate as ToursGroupFragment
                when (data.type) {
                    ReplacementsType.PHONE -> {
                        // With no contacts or no "phone" entry the call is started with an empty
                        // number.
                        val phoneValue =
                            currentFragment.contacts?.find { it.key == "phone" }?.value ?: ""
                        Utils.makeCall(currentFragment.requireContext(), phoneValue)
                    }

                    ReplacementsType.LINK -> {
                        // A null or empty url is skipped, so no view intent is started.
                        data.url.takeIf { !it.isNullOrEmpty() }?.let { urlString ->
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(urlString)
                            )
                            currentFragment.startActivity(intent)
                        }
                    }

                    else -> {

                    }
                }
            }

            7 -> {
                // Branch 7, the details button of a grouped tour.
                val data = p0 as TourGroupItem
                val currentFragment = delegate as ToursGroupFragment
                val airlineId = ToursGroupPresenter.getAirlineName(data.flightData)
                // The analytics event needs an airline id, so it is skipped when the name comes
                // back empty, but the flight sheet still opens.
                if (airlineId.isNotEmpty()) {
                    currentFragment.presenter.metricaEventTourScreen.sendEventTour(
                        "CLICK_DETAILS_GROUPED_TOURS_SCREEN",
                        currentFragment.presenter.hotelName,
                        currentFragment.presenter.hotelId,
                        currentFragment.presenter.hotelEntryPointType,
                        airlineId,
                        data.tagValue(),
                        null,
                        false
                    )
                }

                FlightDetailsBottomSheet.newInstance(
                    FlightDetailsDialogModel(
                        currentFragment.getString(R.string.flight_details_dialog_title),
                        null,
                        data.flightData.toMapFlightDialogModel(false),
                        null
                    )
                ).show(currentFragment.parentFragmentManager, "FlightDetailsBottomSheet")
            }

            8 -> {
                // Branch 8, a date tapped in the date graph above the tours list.
                val dateItem = p0 as GraphViewItem
                val currentFragment = delegate as ToursListFragment
                // Tapping the already selected date while the ticket type is "exclude" scrolls to
                // the tour of that date; any other tap starts a new search for the date.
                if (dateItem.isSelected && currentFragment.model?.ticketType == "exclude") {
                    val adapter =
                        currentFragment.binding.rvToursToHotelList.adapter ?: return Unit
                    val totalCount = adapter.itemCount
                    if (totalCount == 0) return Unit
                    val tourListAdapter = currentFragment.toursListAdapter
                    // Finds the first tour card whose start date, trimmed, equals the tapped date;
                    // non-card rows are skipped.
                    val targetPosition = tourListAdapter.toursListModel.indexOfFirst {
                        (it is TourListCard && it.startDate.trim() == dateItem.date.trim())
                    }
                    // A missing date gives -1, which fails this range check, so nothing scrolls;
                    // the index is also checked against the adapter's count.
                    if (targetPosition !in 0 until totalCount) return Unit
                    // For example, with 5 items a target of 4 is the last one, which gets extra
                    // bottom padding so the list has room to scroll it up.
                    val isAtEnd = (targetPosition == totalCount - 1)
                    if (isAtEnd) {
                        val extraBottomPaddingPx = 170.getDp()
                        currentFragment.binding.rvToursToHotelList.setPadding(
                            currentFragment.binding.rvToursToHotelList.paddingLeft,
                            currentFragment.binding.rvToursToHotelList.paddingTop,
                            currentFragment.binding.rvToursToHotelList.paddingRight,
                            extraBottomPaddingPx
                        )
                    }
                    // Scrolling only runs with a LinearLayoutManager; any other manager leaves the
                    // padding change as the only effect.
                    val layoutManager =
                        currentFragment.binding.rvToursToHotelList.layoutManager as? LinearLayoutManager
                    layoutManager?.apply {
                        val smoothScroller = TopSmoothScroller(
                            currentFragment.requireContext(),
                            16.getDp(),
                            1
                        ).apply {
                            this.targetPosition = targetPosition
                        }
                        // Posting starts the scroll after this callback returns, once the queued
                        // padding change has been handled.
                        currentFragment.binding.rvToursToHotelList.post {
                            startSmoothScroll(smoothScroller)
                        }
                    }

                } else {
                    // The cost list is hidden while the search for the new date runs.
                    currentFragment.binding.rvToursCost.visibility = View.GONE
                    // The date is parsed at midnight in the device's default time zone, and parse
                    // throws on text not in year-month-day form.
                    val isoDateFormat =
                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    // Both start bounds are set to the same instant, so the search covers the
                    // single tapped day.
                    currentFragment.presenter.updateSearchState(
                        currentFragment.presenter.searchState.copy(
                            startFromTime = isoDateFormat.parse(dateItem.date)?.time,
                            startToTime = isoDateFormat.parse(dateItem.date)?.time
                        ),
                        acceptWithoutApply = false
                    )
                    // Rebuilt from the presenter's current search state, so this copy starts from
                    // whatever state the first update left.
                    currentFragment.presenter.updateSearchState(
                        currentFragment.presenter.searchState.copy(
                            startFromTime = isoDateFormat.parse(dateItem.date)?.time,
                            startToTime = isoDateFormat.parse(dateItem.date)?.time
                        ),
                        acceptWithoutApply = true
                    )
                    // The new parameters are saved to history before the search is restarted with
                    // them.
                    currentFragment.presenter.saveSearchParamsToHistory(
                        currentFragment.presenter.getAppFeature().ticketType
                    )
                    currentFragment.presenter.startSearch(
                        restart = true,
                        updateFilterRows = true
                    )
                    // Progress is shown after the search is started.
                    currentFragment.presenter.viewState.startProgress()
                }
            }

            9 -> {
                // Branch 9 shows the room details modal for the tapped room.
                val roomDetails = p0 as RoomDetails
                val currentFragment = delegate as ToursListFragment
                currentFragment.showRoomDetailsModal(roomDetails)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val cancelItems = p0 as List<CancellationConditionsItem?>
                val currentFragment = delegate as ToursListFragment
                val cancellationService = currentFragment.presenter.cancellationService
                // The list is handed to the sheet only through the service field, as the sheet is
                // created with no arguments.
                cancellationService.cancellationConditionsItem =
                    emptyList<CancellationConditionsItem?>()
                cancellationService.cancellationConditionsItem = cancelItems
                val hotelId = currentFragment.presenter.hotelId
                val hotelName = currentFragment.presenter.hotelName
                val hotelEntryPointType = currentFragment.presenter.hotelEntryPointType
                currentFragment.presenter.metricaEventToursListScreenImpl.sendEventToursList(
                    "CLICK_CANCEL_DETAILS_TOURS_LIST_SCREEN",
                    hotelName,
                    hotelId,
                    null,
                    hotelEntryPointType
                )
                CancellationConditionsBottomSheet().show(
                    currentFragment.parentFragmentManager,
                    "DialogCancellationConditionsBinding"
                )
            }
        }
        // Each branch, including the early exits in branch 8, ends by returning Unit to the
        // adapter.
        return Unit
    }

}
