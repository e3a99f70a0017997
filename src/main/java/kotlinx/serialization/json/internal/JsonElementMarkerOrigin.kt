/*
 * Implements one two-argument callable that can stand for any of nineteen different bound members,
 * chosen by the integer classId passed at construction. The companion's ownerOf, nameOf and
 * signatureOf run once in the constructor call to give FunctionReferenceImpl the owning class,
 * member name and JVM signature for that id. At call time invoke branches on the same classId,
 * casts the stored receiver and both arguments to the types that branch expects, and runs the
 * handler body directly. Most branches act on a fragment's presenter or UI. The three hotel-search
 * filter branches read and rewrite the shared filterService.currentFilters map before re-applying
 * filters.
 */
package kotlinx.serialization.json.internal

import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.AlertsResponse
import com.ub.onlinetours.ui.booking.BookingFragment
import com.ub.onlinetours.ui.booking.models.BookingViewModel.ExcludeServicesData.ServiceExcludeData
import com.ub.onlinetours.ui.favorites.details.FavoriteDetailsFragment
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewFragment
import com.ub.onlinetours.ui.hotelsearch.HotelSearchFragment
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.main.help.fragments.FaqsWebViewFragment
import com.ub.onlinetours.ui.main.help.fragments.HelpFragment
import com.ub.onlinetours.ui.orderdetail.OrderDetailsFragment
import com.ub.onlinetours.ui.orderdetail.dialogs.ServicesBottomSheet
import com.ub.onlinetours.ui.orderdetail.network.getFlightAnalyticsParameters
import com.ub.onlinetours.ui.orderdetail.network.tagValue
import com.ub.onlinetours.ui.orders.OrdersFragment
import com.ub.onlinetours.ui.orders.showAddReviewDialog
import com.ub.onlinetours.ui.toursgroup.TourGroupItem
import com.ub.onlinetours.ui.toursgroup.ToursGroupFragment
import com.ub.onlinetours.ui.toursgroup.ToursGroupPresenter
import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel
import com.ub.onlinetours.utils.Utils
import com.ub.onlinetours.utils.openUrlInBrowser
import com.ub.onlinetours.utils.showSnackBarNotification
import com.ub.onlinetours.views.cancellation.CancellationConditionsBottomSheet
import com.ub.onlinetours.views.imageviewer.viewer.view.ImageViewerView
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.abs
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Two-argument function references bound to a receiver; [classId] selects the referenced member.
 */
class JsonElementMarkerOrigin(
    val classId: Int,
    receiver: Any?,
) : FunctionReferenceImpl(
    2,
    receiver,
    ownerOf(classId),
    nameOf(classId),
    signatureOf(classId),
    0,
), Function2<Any?, Any?, Any?> {

    /**
     * Dispatches on classId. Every branch casts receiver, p1 and p2 unchecked, so a wrong argument
     * type throws ClassCastException. Id 0 returns a Boolean; all other branches return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (classId) {
        0 -> {
            val descriptor = p1 as SerialDescriptor
            val index = (p2 as Number).toInt()
            val marker = receiver as JsonElementMarker
            // The element counts as an unmarked null only when it cannot be omitted and its own
            // descriptor accepts null. The flag is stored on the marker and also returned as the
            // result.
            marker.isUnmarkedNull =
                !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable
            marker.isUnmarkedNull
        }

        1 -> {
            val data = p1 as ServiceExcludeData
            val isCheck = p2 as Boolean
            val fragment = receiver as BookingFragment
            fragment.presenter.toggleService(data, isCheck)
            Unit
        }

        2 -> {
            val hotelId = (p1 as Number).toInt()
            val hotelName = p2 as String
            val fragment = receiver as FavoriteDetailsFragment
            // Both resets run before navigation. If the activity is not a MainActivity, the
            // strategy and filters are still reset but no screen opens.
            fragment.presenter.appFeature.updateCurrentTicketStrategy("include")
            fragment.presenter.filterService.clearFilters()
            (fragment.requireActivity() as? MainActivity)?.openFragmentWithBackStack(
                R.id.menu_tour,
                HotelOverviewFragment.newInstanceByHotelId(
                    hotelId = hotelId,
                    entryPointType = "from_favorites",
                    hotelName = hotelName,
                    countryId = fragment.countryId,
                    regionId = fragment.regionId,
                ),
                "HotelOverviewFragment",
            )
            Unit
        }

        3 -> {
            val hotelId = (p1 as Number).toInt()
            val hotelName = p2 as String?
            val fragment = receiver as FavoriteDetailsFragment
            // The undo action of the snackbar re-adds the favorite by hotelId alone; the name
            // passed to the removal is not used again.
            fragment.presenter.removeFavoriteById(hotelId, hotelName)
            fragment.requireActivity().showSnackBarNotification(
                rootView = fragment.binding.root,
                message = fragment.getString(R.string.remove_hotel_from_favorites),
                buttonText = fragment.getString(R.string.return_text_button),
            ) {
                fragment.presenter.addFavoriteItem(hotelId)
            }
            Unit
        }

        4 -> {
            val key = p1 as String
            val fragment = receiver as HotelSearchFragment
            fragment.binding.rvHotelSearchList.showShimmer()
            // Only non-null, non-Boolean values reach analytics as text. For example, key "wifi"
            // with true sends "WIFI_ON" with null, while key "price" with 500 sends "PRICE_ON"
            // with "500".
            val value: String? = when (p2) {
                null -> null
                is Boolean -> null
                else -> p2.toString()
            }
            fragment.presenter.sendFastFiltersClickEvent("${key.uppercase()}_ON", value)
            val presenter = fragment.presenter
            // A null value means the filter is switched off. That path calls removeFilter and
            // skips the applyFilters call of the other branch.
            if (p2 == null) {
                presenter.removeFilter(key)
            } else {
                // Both branches end with p2 stored under key. The split only chooses between
                // replacing an existing entry and inserting a new one.
                if (presenter.filterService.currentFilters.containsKey(key)) {
                    presenter.filterService.currentFilters.replace(key, p2)
                } else {
                    presenter.filterService.currentFilters[key] = p2
                }
                presenter.applyFilters()
            }
            Unit
        }

        5 -> {
            val key = p1 as String
            val fragment = receiver as HotelSearchFragment
            fragment.binding.rvHotelSearchList.showShimmer()
            val value = p2 as ArrayList<String>
            // The list must hold at least one entry, or value[0] throws. Only the first element is
            // used for the event and the merge.
            fragment.presenter.sendFastFiltersClickEvent("${key.uppercase()}_ON", value[0])
            val presenter = fragment.presenter
            val stars = ArrayList<String>()
            // When the key is present, the new list is the selected star first, then the String
            // entries already stored; non-String entries are dropped. For example, stored
            // ["4","5"] plus selection ["3"] gives ["3","4","5"].
            if (presenter.filterService.currentFilters.containsKey(key)) {
                stars.add(value[0])
                val currentStars = presenter.filterService.currentFilters[key] as? Iterable<*>
                stars.addAll(currentStars?.filterIsInstance<String>() ?: emptyList())
                presenter.filterService.currentFilters.replace(key, stars)
            } else {
                // On first selection the incoming list object itself becomes the map value, not a
                // copy.
                presenter.filterService.currentFilters[key] = value
            }
            presenter.applyFilters()
            Unit
        }

        6 -> {
            val key = p1 as String
            val value = p2 as Any
            val fragment = receiver as HotelSearchFragment
            fragment.binding.rvHotelSearchList.showShimmer()
            // The OFF event is sent before the map is checked, so it goes out even when the key
            // has no stored filter.
            fragment.presenter.sendFastFiltersClickEvent("${key.uppercase()}_OFF", null)
            val presenter = fragment.presenter
            if (presenter.filterService.currentFilters.containsKey(key)) {
                // The cast and indexing happen only when the key exists. value must then be a
                // non-empty ArrayList.
                val removedStars = value as ArrayList<*>
                val stars = ArrayList<Any?>()
                val currentStars: List<Any?> =
                    (presenter.filterService.currentFilters[key] as? Iterable<*>)?.filterIsInstance<String>()
                        ?: emptyList()
                stars.addAll(currentStars)
                // remove drops only the first matching entry. For example, stored ["3","4"] with
                // removal ["4"] leaves ["3"].
                stars.remove(removedStars[0])
                // If the removed star was not stored, the map is left untouched.
                if (currentStars.contains(removedStars[0])) {
                    // Removing the last selected star drops the whole filter
                    if (currentStars.size == 1) {
                        presenter.filterService.currentFilters.remove(key)
                    } else {
                        presenter.filterService.currentFilters[key] = stars
                    }
                }
            }
            // Filters are re-applied on every path, including when nothing in the map changed.
            presenter.applyFilters()
            Unit
        }

        7 -> {
            val url = p1 as String
            val title = p2 as String
            val fragment = receiver as HelpFragment
            // The web view replaces the container's current fragment and the transaction goes on
            // the back stack, so Back returns to the help screen.
            fragment.parentFragmentManager.commit {
                replace(
                    R.id.fl_fragment_container,
                    FaqsWebViewFragment().apply {
                        // The FAQ fragment receives its page and heading only through these two
                        // argument keys.
                        arguments = bundleOf("url" to url, "title" to title)
                    },
                )
                addToBackStack(null)
            }
            Unit
        }

        8 -> {
            val key = p1 as String
            val value = p2 as String
            val fragment = receiver as HelpFragment
            // Keys other than the three listed fall through silently: no event is sent and nothing
            // opens.
            when (key) {
                "phone" -> {
                    fragment.presenter.metricaEventCommonClick.analyticsManager.sendEvent("CLICK_PHONE_CONTACT")
                    Utils.makeCall(fragment.requireContext(), value)
                }

                "max" -> {
                    fragment.presenter.metricaEventCommonClick.analyticsManager.sendEvent("CLICK_MAX_CONTACT")
                    fragment.openUrlInBrowser(value)
                }

                "telegram" -> {
                    fragment.presenter.metricaEventCommonClick.analyticsManager.sendEvent("CLICK_TELEGRAM_CONTACT")
                    fragment.openUrlInBrowser(value)
                }
            }
            Unit
        }

        9 -> {
            val key = p1 as String
            val value = p2 as String
            val fragment = receiver as HelpFragment
            // Same pattern as the contact branch, but with social-network event names. Here "vk"
            // replaces "phone", and every recognised key opens a browser.
            when (key) {
                "max" -> {
                    fragment.presenter.metricaEventCommonClick.analyticsManager.sendEvent("CLICK_MAX_SOCIAL_NETWORK")
                    fragment.openUrlInBrowser(value)
                }

                "vk" -> {
                    fragment.presenter.metricaEventCommonClick.analyticsManager.sendEvent("CLICK_VK_SOCIAL_NETWORK")
                    fragment.openUrlInBrowser(value)
                }

                "telegram" -> {
                    fragment.presenter.metricaEventCommonClick.analyticsManager.sendEvent("CLICK_TELEGRAM_SOCIAL_NETWORK")
                    fragment.openUrlInBrowser(value)
                }
            }
            Unit
        }

        10 -> {
            val hotelId = p1 as String
            val hotelName = p2 as String
            val fragment = receiver as OrderDetailsFragment
            // Navigation is delegated to the presenter's view state rather than performed by the
            // fragment.
            fragment.presenter.viewState.openHotelScreen(hotelId, hotelName)
            Unit
        }

        11 -> {
            val position = (p1 as Number).toInt()
            val isOpenConditions = p2 as Boolean
            val fragment = receiver as OrderDetailsFragment
            // When conditions are requested, position is ignored. Otherwise the services sheet
            // gets it under "ITEM_POSITION".
            if (isOpenConditions) {
                CancellationConditionsBottomSheet()
                    .show(fragment.parentFragmentManager, "DialogCancellationConditionsBinding")
            } else {
                ServicesBottomSheet().apply {
                    arguments = bundleOf("ITEM_POSITION" to position)
                }.show(fragment.parentFragmentManager, "ServicesBottomSheet")
            }
            Unit
        }

        // Ids 12 and 14 share owner, name, signature and body, so both produce identical
        // behaviour.
        12, 14 -> {
            val orderId = (p1 as Number).toInt()
            val orderDate = p2 as String
            val fragment = receiver as OrdersFragment
            fragment.showAddReviewDialog(orderId, orderDate)
            Unit
        }

        // Ids 13 and 15 likewise share one body, forwarding to the fragment's own onTopAlertClick.
        13, 15 -> {
            val alert = p1 as AlertsResponse
            val orderId = p2 as String
            val fragment = receiver as OrdersFragment
            fragment.onTopAlertClick(alert, orderId)
            Unit
        }

        16 -> {
            val key = p1 as String
            val type = p2 as String
            val fragment = receiver as ToursGroupFragment
            val presenter = fragment.presenter
            val filters = presenter.resultState.filterParams.toMutableMap()
            // Only "bool" and "multiple_bool_list" filter types are handled. For any other type
            // the branch does nothing at all, including no analytics.
            if (type == "bool" || type == "multiple_bool_list") {
                filters.remove(key)
                presenter.toursGroupFilterService.updateFilters(filters)
                // resultState is read before filterSetState runs. The copy below is built from
                // this earlier snapshot, with filterParams taken from the service after the
                // update.
                val resultState = presenter.resultState
                val currentFilters = presenter.toursGroupFilterService.currentFilters.value.toMap()
                val groupTourFilters = presenter.resultState.groupTourFilters
                presenter.filterSetState(groupTourFilters)
                presenter.resultState = resultState.copy(
                    groupTourFilters = groupTourFilters,
                    filterParams = currentFilters,
                )
                presenter.metricaEventTourScreen.sendEventClickFilter(
                    "${key.uppercase()}_OFF",
                    presenter.hotelId,
                    null,
                    presenter.hotelName,
                    presenter.hotelEntryPointType,
                )
            }
            Unit
        }

        17 -> {
            val tour = p1 as TourGroupItem
            val position = (p2 as Number).toInt()
            val fragment = receiver as ToursGroupFragment
            val presenter = fragment.presenter
            // The airline name is derived from the tour's flight data and sent as a separate
            // analytics field.
            val airlineName = ToursGroupPresenter.getAirlineName(tour.flightData)
            presenter.metricaEventTourScreen.sendEventTour(
                "SELECT_TOUR_GROUPED_TOURS_SCREEN",
                presenter.hotelName,
                presenter.hotelId,
                presenter.hotelEntryPointType,
                tour.operatorName,
                airlineName,
                tagValue(tour),
                tour.costInt,
                tour.groupId,
                true,
                position.toString(),
                getFlightAnalyticsParameters(tour.flightData, tour, null),
            )
            val analyticsModel = GroupAnalyticsModel(
                tour.operatorName,
                position.toString(),
                getFlightAnalyticsParameters(tour.flightData, tour, null),
                tour.groupId,
                null,
                null,
                null,
            )
            // The preference defaults to false, so the tourist-data screen opens unless the flag
            // has been set. Only the booking screen also receives the presenter's flowId.
            if (presenter.preferenceService.prefs.getBoolean("PREF_NEW_BOOKING_SCREEN_ENABLED", false)) {
                presenter.viewState.openBookingScreen(tour, presenter.flowId, analyticsModel)
            } else {
                presenter.viewState.openTouristDataScreen(tour, analyticsModel)
            }
            Unit
        }

        else -> {
            val dragOffset = (p1 as Number).toFloat()
            val limit = (p2 as Number).toInt()
            val view = receiver as ImageViewerView
            // Fade the background and overlay as the image is swiped away
            val alpha = 1.0f - abs(dragOffset) * (1.0f / limit / 4.0f)
            view.backgroundView.alpha = alpha
            view.overlayView?.alpha = alpha
            Unit
        }
    }

    /**
     * Lookups used only while constructing the reference. Id 18 and any id not listed elsewhere
     * share the else branch of invoke, but here id 18 maps to ImageViewerView, while 0 and unknown
     * ids map to JsonElementMarker.
     */
    companion object {
        /**
         * Returns the class that declares the referenced member. Ids 10 and 11, and likewise 12/14
         * and 13/15, map to the same owner.
         */
        private fun ownerOf(classId: Int): Class<*> = when (classId) {
            1 -> BookingFragment::class.java
            2, 3 -> FavoriteDetailsFragment::class.java
            4, 5, 6 -> HotelSearchFragment::class.java
            7, 8, 9 -> HelpFragment::class.java
            10 -> OrderDetailsFragment::class.java
            11 -> OrderDetailsFragment::class.java
            12, 14 -> OrdersFragment::class.java
            13, 15 -> OrdersFragment::class.java
            16, 17 -> ToursGroupFragment::class.java
            18 -> ImageViewerView::class.java
            else -> JsonElementMarker::class.java
        }

        /**
         * Returns the member name reported for the reference; it must match the owner chosen above
         * for the same id.
         */
        private fun nameOf(classId: Int): String = when (classId) {
            1 -> "onToggleExcludeService"
            2 -> "onClickItem"
            3 -> "removeFavoriteItem"
            4 -> "filterSelected"
            5 -> "filterStarsSelected"
            6 -> "filterStarsRemoved"
            7 -> "onViewAllClick"
            8 -> "onItemClickContacts"
            9 -> "onItemClickSocial"
            10 -> "onItemHotelClick"
            11 -> "openServicesDialog"
            12, 14 -> "openReviews"
            13, 15 -> "onTopAlertClick"
            16 -> "onFilterRemove"
            17 -> "onTourClick"
            18 -> "handleSwipeViewMove"
            else -> "readIfAbsent"
        }

        private fun signatureOf(classId: Int): String = when (classId) {
            1 -> "onToggleExcludeService(Lcom/ub/onlinetours/ui/booking/models/BookingViewModel\$ExcludeServicesData\$ServiceExcludeData;Z)V"
            2 -> "onClickItem(ILjava/lang/String;)V"
            3 -> "removeFavoriteItem(ILjava/lang/String;)V"
            4 -> "filterSelected(Ljava/lang/String;Ljava/lang/Object;)V"
            5 -> "filterStarsSelected(Ljava/lang/String;Ljava/lang/Object;)V"
            6 -> "filterStarsRemoved(Ljava/lang/String;Ljava/lang/Object;)V"
            7 -> "onViewAllClick(Ljava/lang/String;Ljava/lang/String;)V"
            8 -> "onItemClickContacts(Ljava/lang/String;Ljava/lang/String;)V"
            9 -> "onItemClickSocial(Ljava/lang/String;Ljava/lang/String;)V"
            10 -> "onItemHotelClick(Ljava/lang/String;Ljava/lang/String;)V"
            11 -> "openServicesDialog(IZ)V"
            12, 14 -> "openReviews(ILjava/lang/String;)V"
            13, 15 -> "onTopAlertClick(Lcom/ub/onlinetours/di/services/api/models/response/AlertsResponse;Ljava/lang/String;)V"
            16 -> "onFilterRemove(Ljava/lang/String;Ljava/lang/String;)V"
            17 -> "onTourClick(Lcom/ub/onlinetours/ui/toursgroup/TourGroupItem;I)V"
            18 -> "handleSwipeViewMove(FI)V"
            else -> "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z"
        }
    }
}
