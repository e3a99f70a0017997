/*
 * Routes click callbacks from many screens through one `Function1` implementation, so a single
 * class can serve as the click lambda for lists, bottom sheets and dialogs. Each instance fixes a
 * `classId` and a receiver when it is built. Each call to `invoke` casts the receiver to the
 * screen type that `classId` expects and casts the argument to that branch's payload type. The
 * branch then opens a screen, shows a dialog, sends an analytics event or calls the receiver's
 * presenter. The instance holds only those two values, so calls are independent and their order
 * does not matter.
 */
package com.ub.onlinetours.ui.orders

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.commit

import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.RoomDetails
import com.ub.onlinetours.ui.booking.TouristsDetailsFragment
import com.ub.onlinetours.ui.booking.dialogs.includeservices.IncludeServicesBottomSheet
import com.ub.onlinetours.ui.booking.models.BookingViewModel.IncludeServicesData
import com.ub.onlinetours.ui.booking.models.BookingViewModel.PreviewInfoItem
import com.ub.onlinetours.ui.favorites.details.FavoriteDetailsFragment
import com.ub.onlinetours.ui.favorites.group.FavoritesGroupFragment
import app.feed.GroupItem
import com.ub.onlinetours.ui.filters.dialogs.showHotelFilterDialog
import com.ub.onlinetours.ui.flightdetails.FlightDetailsBottomSheet
import com.ub.onlinetours.ui.flightdetails.model.FlightDetailsDialogModel
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewFragment
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewViewModel
import com.ub.onlinetours.ui.hotelsearch.HotelSearchFragment
import com.ub.onlinetours.ui.hotelsearch.dialogs.HotelSearchFastFilterBottomDialog
import com.ub.onlinetours.ui.hotelsearch.dialogs.ToursSortBottomDialog
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.main.help.adapter.HelpItem.Faqs.FaqsModel
import com.ub.onlinetours.ui.main.help.fragments.FaqsDialog
import com.ub.onlinetours.ui.main.help.fragments.HelpFragment
import com.ub.onlinetours.ui.main.profile.dialogs.settings.SettingsBottomSheetFragment
import com.ub.onlinetours.ui.main.profile.fragments.ProfileHolderFragment
import com.ub.onlinetours.ui.main.profile.models.ProfileTypeInfo
import com.ub.onlinetours.ui.main.tours.models.ButtonBanner
import com.ub.onlinetours.ui.main.tours.sheets.BottomSheetBannersInfoDialog
import com.ub.onlinetours.ui.orderdetail.OrderDetailsFragment
import com.ub.onlinetours.ui.orderdetail.dialogs.DocumentsBottomSheet
import com.ub.onlinetours.ui.orderdetail.dialogs.PassportDetailsBottomSheet
import com.ub.onlinetours.ui.orderdetail.model.FlightModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsDocumentsModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsVisaDocument
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsUiModel.Travellers
import com.ub.onlinetours.ui.orders.adapter.OrdersItem
import com.ub.onlinetours.ui.orders.model.OrdersAlertsModel
import com.ub.onlinetours.ui.orders.model.OrdersHotelPhotoModel
import com.ub.onlinetours.ui.orders.model.OrdersStatusesModel
import com.ub.onlinetours.ui.reviews.dialogs.AddReviewBottomDialog
import com.ub.onlinetours.ui.subscribe.toprice.SubscribeToPriceFragment
import com.ub.onlinetours.ui.subscribe.toprice.adapter.SubscribeToPriceItem.Subscribe
import com.ub.onlinetours.ui.touristsdata.TouristsDataFragment
import com.ub.onlinetours.ui.touristsdata.dialog.ServicesBottomDialog
import com.ub.onlinetours.ui.touristsdata.model.ServicesExcludeDialogModel
import com.ub.onlinetours.ui.touristsdata.model.TouristsDataViewModel.Services.ServiceExcludeData
import com.ub.onlinetours.ui.tourslist.ToursListFragment
import com.ub.onlinetours.utils.Utils
import app.alerts2.OfferLink as AlertsAction
import com.ub.onlinetours.utils.replacements.ReplacementsModel
import com.ub.onlinetours.utils.replacements.ReplacementsType
import com.ub.onlinetours.views.dialog.InfoDialog
import mappers.toMapFlightDialogModel
import mappers.toMapTourSummaryDialogModel
import com.ub.onlinetours.ui.toursgroup.dialogs.showHotelOverviewBottomSheet
import app.roomtype.showRoomDetailsModal
import com.ub.utils.LogUtils

// Shared click callback: classId selects which receiver method the call is routed to.
class OrdersFragmentOrdersAdapterArchiveFunction(
    val classId: Int,
    private val receiver: Any,
) : Function1<Any?,Any>{
    /**
     * The cast at the head of each branch throws `ClassCastException` when `classId`, the receiver
     * type and the argument type do not match. Every `classId` without its own branch, including
     * negative values and values above 28, falls into the final `else` branch.
     */
    override fun invoke(p1: Any?): Any {
        when(classId){

            // Opens the tapped order's details with 0 as the first argument, the same as the other
            // plain order taps below.
            0 -> {
                p1 as OrdersItem
                (receiver as OrdersFragment).openOrderDetail(
                    0,
                    p1.ordersListModel.id
                )
            }

            // Passes the tapped services data to the sheet under the "ITEM_SERVICES" key. The
            // receiver's own `parentFragmentManager` hosts the sheet.
            1 -> {
                p1 as IncludeServicesData
                (receiver as TouristsDetailsFragment).run {
                    IncludeServicesBottomSheet().also {
                        it.arguments = bundleOf("ITEM_SERVICES" to p1)
                    }.show(
                        parentFragmentManager,
                        "ServicesBottomSheet"
                    )
                }
            }

            // Sends the analytics event before the sheet is built. If `paySettingsData` is null,
            // the price argument is sent as null rather than skipping the event.
            2 -> {
                p1 as PreviewInfoItem
                (receiver as TouristsDetailsFragment).run {
                    presenter.metricaEventGuestScreen.sendEventGuest(
                        "CLICK_DETAILS_GUEST_SCREEN",
                        presenter.hotelName,
                        presenter.hotelId,
                        presenter.viewModel.paySettingsData?.finalPriceInt,
                        presenter.hotelEntryPointType
                    )
                    // Builds the dialog model from the tapped preview item and passes `true` to
                    // `toMapFlightDialogModel`, unlike the order-details flight tap in branch 14,
                    // which passes `false`.
                    FlightDetailsBottomSheet.newInstance(
                        FlightDetailsDialogModel(
                            getString(R.string.tours_details_dialog_title),
                            p1.summary.toMapTourSummaryDialogModel(),
                            p1.flightModel.toMapFlightDialogModel(true),
                            p1.cancelOption
                        )
                    ).show(parentFragmentManager, "FlightDetailsBottomSheet")
                }
            }

            // Records the folder tap with the group's country and region ids, then navigates to
            // that folder.
            3 -> {
                p1 as GroupItem
                (receiver as FavoritesGroupFragment).apply {
                    presenter.metricaEventFavoritesScreen.sendEventFavoritesScreen(
                        p1.countryId,
                        p1.regionId,
                        "CLICK_FOLDER_FAVORITES_SCREEN"
                    )
                    // Replaces the main container and adds the change to the back stack, so Back
                    // returns to the group list. The folder's name and hotel count travel in the
                    // arguments.
                    parentFragmentManager.commit {
                        replace(
                            R.id.main_fragment_container,
                            FavoriteDetailsFragment().also {
                                it.arguments = bundleOf(
                                    "COUNTRY_ID" to p1.countryId,
                                    "REGION_ID" to p1.regionId,
                                    "HOTEL_NAME" to p1.name,
                                    "HOTEL_COUNT" to p1.hotelsCount
                                )
                            }
                        )
                        addToBackStack(null)
                    }
                }
            }

            // A null view model still opens the overview sheet, with a null hotel id.
            4 -> {
                p1 as HotelOverviewViewModel?
                (receiver as FlightDetailsBottomSheet).apply {
                    showHotelOverviewBottomSheet(p1?.hotelId, "from_search")
                }
            }

            // A null room leaves the tap with no effect.
            5 -> {
                p1 as RoomDetails?
                (receiver as FlightDetailsBottomSheet).apply {
                    p1?.let { showRoomDetailsModal(it) }
                }
            }

            // The integer is a slot in the search screen's filter bar: 1 opens sorting, 0 opens
            // the full filter dialog, and any other value opens the fast filter at index `p1 - 2`.
            6 -> {
                p1 as Int
                (receiver as HotelSearchFragment).apply {
                    when (p1) {
                        1 -> {
                            // Only "popularity" and "price" send a sort event. Any other sorting
                            // value sends nothing but still opens the dialog.
                            val sorting = presenter.sortService.sortingParams.sorting
                            if (sorting == "popularity") {
                                presenter.metricaEventSearchScreen.metricaEventBase
                                    .sendEventNotValue("CLICK_SORT_BY_POPULARITY")
                            } else if (sorting == "price") {
                                presenter.metricaEventSearchScreen.metricaEventBase
                                    .sendEventNotValue("CLICK_SORT_BY_PRICE")
                            }
                            val sort = presenter.sortService.sortingParams.sorting
                            val order = presenter.sortService.sortingParams.order
                            // Looks up the sheet by the tag it is shown under, so a second tap
                            // while it is already added does not stack another copy.
                            val sortDialog =
                                parentFragmentManager.findFragmentByTag("ToursSortBottomDialog")
                            if (sortDialog?.isAdded != true) {
                                ToursSortBottomDialog().also {
                                    // Passes the current sort and order so the dialog can show
                                    // them as selected.
                                    it.arguments = Bundle().apply {
                                        putString("selected_sort", sort)
                                        putString("selected_order", order)
                                    }
                                }.show(parentFragmentManager, "ToursSortBottomDialog")
                            }
                        }

                        // Sends the filter event first. The dialog opens only when `model` and its
                        // `filters` are non-null.
                        0 -> {
                            presenter.metricaEventSearchScreen.metricaEventBase
                                .sendEventNotValue("CLICK_FILTER_KEY")
                            model?.filters?.let {
                                showHotelFilterDialog(
                                    it,
                                    searchId,
                                    hotelCount,
                                    hotelEntryPointType
                                )
                            }
                        }

                        else -> {
                            presenter.metricaEventSearchScreen.metricaEventBase
                                .sendEventNotValue("CLICK_FILTER_KEY")
                            // The bar position is shifted by 2 to index into the fast filters. For
                            // example, `p1 = 4` gives `ITEM_POSITION` 2. The filters are wrapped
                            // in an `ArrayList` so `bundleOf` can store them. If `model` or its
                            // `fastFilters` is null, the event is still sent but no dialog opens.
                            model?.fastFilters?.map { it.copy() }?.let { fastFilters ->
                                HotelSearchFastFilterBottomDialog().also {
                                    it.arguments = bundleOf(
                                        "fast_filters" to ArrayList(fastFilters.map { filter -> filter.copy() }),
                                        "ITEM_POSITION" to p1 - 2
                                    )
                                }.show(
                                    parentFragmentManager,
                                    "HotelSearchFastFilterBottomDialog"
                                )
                            }
                        }
                    }
                }
            }

            // Removes one active filter by its key. The shimmer is shown first so the list shows
            // loading while the presenter applies the change.
            7 -> {
                p1 as String
                (receiver as HotelSearchFragment).apply {
                    binding.rvHotelSearchList.showShimmer()
                    // Builds the event name from the key, so "wifi" is sent as "WIFI_OFF".
                    presenter.sendFastFiltersClickEvent(
                        p1.uppercase() + "_OFF",
                        null
                    )
                    presenter.removeFilter(p1)
                }
            }

            // Shows the tapped FAQ entry in a dialog under the "FAQS_MODEL" key.
            8 -> {
                p1 as FaqsModel
                (receiver as HelpFragment).apply {
                    FaqsDialog().also {
                        it.arguments = bundleOf("FAQS_MODEL" to p1)
                    }.show(
                        parentFragmentManager,
                        "FaqsDialog"
                    )
                }
            }

            // Handles taps on profile menu entries by their `ProfileTypeInfo` value.
            9 -> {
                p1 as ProfileTypeInfo
                (receiver as ProfileHolderFragment).apply {
                    when (p1) {
                        ProfileTypeInfo.PROFILE_ORDERS -> {
                            // Slides the orders list in from the right, with reverse animations
                            // for Back. The entry point "from_orders" goes into the new fragment's
                            // arguments.
                            parentFragmentManager.commit {
                                setCustomAnimations(
                                    R.anim.slide_in_right,
                                    R.anim.slide_out_left,
                                    R.anim.slide_in_left,
                                    R.anim.slide_out_right
                                )
                                replace(
                                    R.id.main_fragment_container,
                                    OrdersFragment().also {
                                        it.arguments = bundleOf("HOTEL_ENTRY_POINT" to "from_orders")
                                    },
                                    "OrdersFragment"
                                )
                                addToBackStack(null)
                            }
                        }

                        // Opens the price subscription screen on the back stack without custom
                        // animations.
                        ProfileTypeInfo.PROFILE_SUBSCRIBE -> {
                            parentFragmentManager.commit {
                                replace(
                                    R.id.main_fragment_container,
                                    SubscribeToPriceFragment(),
                                    "SubscribeToPriceFragment"
                                )
                                addToBackStack(null)
                            }
                        }

                        ProfileTypeInfo.PROFILE_FEEDBACK -> {
                            // Feedback sends the user to the store instead of opening a
                            // screen.
                            presenter.redirectToStore()
                        }

                        // Opens an email composer addressed to the support address from resources.
                        ProfileTypeInfo.PROFILE_REPORT_AN_ERROR -> {
                            val context = requireContext()
                            val supportEmail = getString(R.string.profile_report_an_error_email)
                            // `ACTION_SENDTO` with a `mailto:` URI limits the chooser to apps that
                            // handle email addresses.
                            val intent = Intent(Intent.ACTION_SENDTO).apply {
                                data = Uri.parse("mailto:$supportEmail")
                            }
                            // If no app can take the intent, or `startActivity` fails for any
                            // other reason, the exception is logged and the tap does nothing
                            // instead of crashing.
                            try {
                                context.startActivity(Intent.createChooser(intent, ""))
                            } catch (e: Exception) {
                                LogUtils.e("error", e.message, e)
                            }
                        }

                        // The settings sheet gets an empty bundle as its arguments.
                        ProfileTypeInfo.PROFILE_SETTINGS -> {
                            SettingsBottomSheetFragment()
                                .also {
                                    it.arguments = bundleOf()
                                }
                                .show(
                                    parentFragmentManager,
                                    "SettingsBottomSheetFragment"
                                )
                        }
                    }
                }
            }

            // Opens the banner button's link through any app that handles the URI. A null link
            // leaves the tap with no effect. `FLAG_ACTIVITY_SINGLE_TOP` is set on the intent.
            10 -> {
                p1 as ButtonBanner
                (receiver as BottomSheetBannersInfoDialog).apply {
                    p1.link?.let { l ->
                        val uri = Uri.parse(l)
                        val notificationIntent = Intent(Intent.ACTION_VIEW, uri)
                        notificationIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(notificationIntent)
                    }
                }
            }

            // The argument is the promo code string, sent with the screen's `orderId`.
            11 -> {
                p1 as String
                (receiver as OrderDetailsFragment).apply {
                    presenter.updateDeletePromoCode(
                        p1,
                        orderId
                    )
                }
            }

            // Passes one traveller's passport data to the sheet as separate bundle entries. The id
            // is sent as text, and the name joins last, first and middle name with spaces in that
            // order.
            12 -> {
                p1 as Travellers
                (receiver as OrderDetailsFragment).apply {
                    val traveller = p1.traveller
                    PassportDetailsBottomSheet().also {
                        it.arguments = bundleOf(
                            "order_id" to orderId,
                            "travellerId" to traveller.travellerId.toString(),
                            "passportName" to traveller.run { "$lastName $firstName $middleName" },
                            "birthDate" to traveller.birthDate,
                            "TYPE" to traveller.documentType,
                            "passportNumber" to traveller.passportNumber,
                            "passportExpiryDate" to traveller.passportExpiryDate,
                            "passportIssueDate" to traveller.passportIssueDate
                        )
                    }.show(
                        parentFragmentManager,
                        "PassportDetailsBottomSheet"
                    )
                }
            }

            // Handles a tapped order document by its `type` string. Types other than the three
            // listed below do nothing.
            13 -> {
                p1 as OrderDetailsDocumentsModel
                (receiver as OrderDetailsFragment).apply {
                    val type = p1.type
                    val url = p1.url
                    when (type) {
                        "redirect_link" -> {
                            openUrlInBrowser(url)
                        }

                        "download_link" -> {
                            // `updatedAt` and `title` go to the presenter's downloader along with
                            // the URL.
                            presenter.downloaderManager.downloadFile(p1.updatedAt, url, p1.title)
                        }

                        "document_stub" -> {
                            // Only the "visa_documents" stub with a non-null `infoModal` shows a
                            // dialog. Other stubs do nothing.
                            p1.run {
                                if (p1.key == "visa_documents") {
                                    infoModal?.apply {
                                        InfoDialog.newInstance(
                                            title,
                                            text,
                                            p1.stateKey?.run {
                                                // The third dialog argument is `true` only for the
                                                // `APPROVED`, `PENDING_VERIFICATION` and `REJECTED`
                                                // states. Any other state gives `false`, and so does
                                                // a null `stateKey` through `?: false`.
                                                this == OrderDetailsVisaDocument.APPROVED || this == OrderDetailsVisaDocument.PENDING_VERIFICATION || this == OrderDetailsVisaDocument.REJECTED
                                            } ?: false
                                        ).show(parentFragmentManager, "InfoDialog")
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Shows only flight data, with null summary and cancel option, under the flight
            // details title.
            14 -> {
                p1 as FlightModel?
                (receiver as OrderDetailsFragment).apply {
                    FlightDetailsBottomSheet.newInstance(
                        FlightDetailsDialogModel(
                            getString(R.string.flight_details_dialog_title),
                            null,
                            p1.toMapFlightDialogModel(false),
                            null
                        )
                    ).show(parentFragmentManager, "FlightDetailsBottomSheet")
                }
            }

            // `CALL` and `CHAT` are handled as no-ops here. Only `ACCEPT` reaches the presenter,
            // with this screen's order id.
            15 -> {
                p1 as AlertsAction
                (receiver as OrderDetailsFragment).apply {
                    when (p1) {
                        AlertsAction.CALL, AlertsAction.CHAT -> {}
                        AlertsAction.ACCEPT -> {
                            presenter.acceptChanges(orderId)
                        }
                    }
                }
            }

            // A link replacement opens only a non-empty URL. A phone replacement dials the contact
            // whose key is "phone".
            16 -> {
                p1 as ReplacementsModel
                (receiver as OrderDetailsFragment).apply {
                    when (p1.type) {
                        ReplacementsType.LINK -> {
                            p1.url?.let { if (it.isNotEmpty()) openUrlInBrowser(it) }
                        }
                        ReplacementsType.PHONE -> {
                            // When `contacts` is null or has no "phone" entry, `orEmpty` passes an
                            // empty string to `makeCall`.
                            val phone = contacts?.find { it.key == "phone" }?.value.orEmpty()
                            Utils.makeCall(requireContext(), phone)
                        }
                        null -> {}
                    }
                }
            }

            // The integer is the selected miles option. Miles count as checked only for option 0,
            // so `p1 = 2` sets `isCheckedMiles` to false and `setMilesPosition` to 2 before the
            // price is recalculated.
            17 -> {
                p1 as Int
                (receiver as OrderDetailsFragment).apply {
                    presenter.isCheckedMiles = p1 == 0
                    presenter.setMilesPosition = p1
                    presenter.updatePriceData(p1, orderId)
                    // Refreshes every row, so the adapter shows the new selection and price data.
                    orderDetailsAdapter.notifyDataSetChanged()
                }
            }

            // Same document handling as branch 13, but on the documents sheet, which downloads
            // through its own `downloaderManager` rather than a presenter's.
            18 -> {
                p1 as OrderDetailsDocumentsModel
                (receiver as DocumentsBottomSheet).apply {
                    val type = p1.type
                    val url = p1.url
                    when (type) {
                        "redirect_link" -> {
                            openUrlInBrowser(url)
                        }

                        "download_link" -> {
                            downloaderManager.downloadFile(p1.updatedAt, url, p1.title)
                        }

                        "document_stub" -> {
                            p1.run {
                                if (p1.key == "visa_documents") {
                                    infoModal?.apply {
                                        InfoDialog.newInstance(
                                            title,
                                            text,
                                            p1.stateKey?.run {
                                                this == OrderDetailsVisaDocument.APPROVED || this == OrderDetailsVisaDocument.PENDING_VERIFICATION || this == OrderDetailsVisaDocument.REJECTED
                                            } ?: false
                                        ).show(parentFragmentManager, "InfoDialog")
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // An alert whose key contains "passport_details_not_filled" opens the order with 7 as
            // the first argument. Every other alert uses 0.
            19 -> {
                p1 as OrdersAlertsModel
                (receiver as OrdersFragment).apply {
                    val isEmptyDocuments =
                        p1.key.contains("passport_details_not_filled")
                    val orderId = p1.ordersId

                    if (isEmptyDocuments) {
                        openOrderDetail(
                            7,
                            orderId
                        )
                    } else {
                        openOrderDetail(
                            0,
                            orderId
                        )
                    }
                }
            }

            // Taps on an order's hotel photo open that order's details.
            20 -> {
                p1 as OrdersHotelPhotoModel
                (receiver as OrdersFragment).apply {
                    openOrderDetail(0, p1.orderId)
                }
            }

            // Taps on an order's status block open that order's details.
            21 -> {
                p1 as OrdersStatusesModel
                (receiver as OrdersFragment).apply {
                    openOrderDetail(0,p1.orderId)
                }
            }

            // Behaves the same as branch 0.
            22 -> {
                p1 as OrdersItem
                (receiver as OrdersFragment).apply {
                    openOrderDetail(0,p1.ordersListModel.id)
                }
            }

            // Behaves the same as branch 19: 7 when passport details are missing, otherwise 0.
            23 -> {
                p1 as OrdersAlertsModel
                (receiver as OrdersFragment).apply {
                    val isEmptyDocuments =
                        p1.key.contains("passport_details_not_filled")
                    val orderId = p1.ordersId

                    if (isEmptyDocuments) {
                        openOrderDetail(
                            7,
                            orderId
                        )
                    } else {
                        openOrderDetail(
                            0,
                            orderId
                        )
                    }
                }
            }

            // Behaves the same as branch 20.
            24 -> {
                p1 as OrdersHotelPhotoModel
                (receiver as OrdersFragment).apply {
                    openOrderDetail(0, p1.orderId)
                }
            }

            // Behaves the same as branch 21.
            25 -> {
                p1 as OrdersStatusesModel
                (receiver as OrdersFragment).apply {
                    openOrderDetail(0,p1.orderId)
                }
            }

            // The integer identifies which photo the review presenter should clear.
            26 -> {
                p1 as Int
                (receiver as AddReviewBottomDialog).apply {
                    presenter.clearPhoto(p1)
                }
            }

            // Stores the tapped subscription's search params in the presenter, then opens its tour
            // list on the profile tab's back stack. The `MainActivity` cast throws if the fragment
            // is hosted by another activity.
            27 -> {
                p1 as Subscribe
                (receiver as SubscribeToPriceFragment).apply {
                    presenter.updateSearchParamsState(p1)
                    // A null `searchParams` or `ticketStrategy` counts as "include". "include"
                    // maps to "flight" and any other value maps to "none".
                    val ticketStrategy = p1.searchParams?.ticketStrategy ?: "include"

                    (requireActivity() as MainActivity).apply {
                        // The first destination id is used, or 0 when there is none. A missing
                        // current price is passed as 0.
                        openFragmentWithBackStack(
                            R.id.menu_profile,
                            ToursListFragment.newInstance(
                                if(ticketStrategy == "include") "flight" else "none",
                                p1.searchParams?.destinationIds?.firstOrNull() ?: 0,
                                p1.name,
                                p1.currentPrice ?: 0,
                                "from_subscribe",
                                p1.searchParams?.sourceId
                            ),
                            "ToursListFragment"
                        )
                    }
                }
            }

            // Same as branch 27, but opens the hotel overview for the first destination id (0 if
            // absent) with the subscription's source id as the departure.
            28 -> {
                p1 as Subscribe
                (receiver as SubscribeToPriceFragment).apply {
                    presenter.updateSearchParamsState(p1)
                    (requireActivity() as MainActivity).apply {
                        openFragmentWithBackStack(
                            R.id.menu_profile,
                            HotelOverviewFragment.newInstanceByHotelId(p1.searchParams?.destinationIds?.firstOrNull() ?: 0, "from_subscribe", p1.name, departureId = p1.searchParams?.sourceId),
                            "HotelOverviewFragment"
                        )
                    }
                }
            }

            else -> {
                // Copies the tapped service's fields into the dialog model field by field, with 0
                // as the second constructor value.
                p1 as ServiceExcludeData
                (receiver as TouristsDataFragment).apply {
                    val model = ServicesExcludeDialogModel(
                        p1.id,
                        0,
                        p1.title,
                        p1.cost,
                        p1.description,
                        p1.included,
                        p1.available,
                        p1.locked,
                        p1.originalKey,
                        p1.pricePerAdult,
                        p1.pricePerKid,
                        p1.maxAdultsCount,
                        p1.maxKidsCount,
                        p1.currentAdultCount,
                        p1.currentKidsCount,
                        p1.type
                    )
                    // The bundle key is "ServicesExcludeDialogModel", but the dialog is shown
                    // under the tag "ToursServicesBottomDialog".
                    ServicesBottomDialog().also {
                        it.arguments = bundleOf("ServicesExcludeDialogModel" to model)
                    }.show(
                        parentFragmentManager,
                        "ToursServicesBottomDialog"
                    )
                }
            }
        }
        // Returns `Unit` for every branch, which satisfies the `Function1<Any?, Any>` return type.
        // The value of the `when` is discarded.
        return Unit
    }
}
