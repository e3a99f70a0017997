/*
 * Wraps a no-argument callback as a Kotlin function reference bound to one receiver, so it can be
 * passed wherever a () -> Unit is expected. Each constructor fills the reflective metadata in
 * FunctionReferenceImpl (owner class, method name, JVM signature) and stores an integer type. The
 * generic constructor derives owner and name from type through the companion lookups, while the
 * typed constructors fix them for one presenter. invoke ignores that metadata and dispatches on
 * type alone, casting receiver to the class that case expects.
 */
package app.dialogs

import app.tracking.AppUtils
import c.C_2
import com.ub.onlinetours.ui.favorites.details.FavoriteDetailsFragment
import com.ub.onlinetours.ui.favorites.group.FavoritesGroupFragment
import com.ub.onlinetours.ui.hotelgallery.presenters.HotelGalleryPresenter
import com.ub.onlinetours.ui.main.profile.fragments.ProfileHolderFragment
import com.ub.onlinetours.ui.main.profile.presenters.ProfileHolderPresenter
import com.ub.onlinetours.ui.orderdetail.OrderDetailsFragment
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsPresenter
import com.ub.onlinetours.ui.orders.OrdersFragment
import com.ub.onlinetours.ui.reviews.ReviewsFragment
import com.ub.onlinetours.ui.reviews.presenters.ReviewsPresenter
import com.ub.onlinetours.ui.subscribe.toprice.SubscribeToPriceFragment
import com.ub.onlinetours.ui.toursgroup.dialogs.ToursGroupFastFilterDialog
import com.ub.onlinetours.ui.tourslist.ToursListPresenter
import com.ub.onlinetours.views.cancellation.CancellationConditionsBottomSheet
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound no-argument function reference whose target is selected by [type].
 */
class PresenterCallbackRef : FunctionReferenceImpl, Function0<Unit> {

    /**
     * Fixed at construction and read only by invoke; this value, not the name passed to super,
     * decides which method runs.
     */
    private val type: Int

    /**
     * Super arguments are arity 0, the bound receiver, owner class, method name, JVM descriptor
     * (no parameters, void return) and flags 0. ownerOf and nameOf run before this.type is
     * assigned, which is why they live in the companion. instance must fit the cast in invoke for
     * the same type, e.g. type 9 needs a ProfileHolderFragment.
     */
    constructor(type: Int, instance: Any?) : super(
        0, instance, ownerOf(type), nameOf(type), nameOf(type) + "()V", 0
    ) {
        this.type = type
    }

    /**
     * Fixes type 2; invoke then calls e() on the C_2, while the metadata names
     * updateEnabledCallbacks.
     */
    constructor(instance: C_2) : super(
        0, instance, C_2::class.java, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0
    ) {
        type = 2
    }

    constructor(presenter: HotelGalleryPresenter) : super(
        0, presenter, HotelGalleryPresenter::class.java, "sendEventSelectToursFromPhotoScreen",
        "sendEventSelectToursFromPhotoScreen()V", 0
    ) {
        type = 8
    }

    constructor(presenter: ProfileHolderPresenter) : super(
        0, presenter, ProfileHolderPresenter::class.java, "redirectToStore", "redirectToStore()V", 0
    ) {
        type = 11
    }

    /**
     * Type 14 gets the services metadata and any other value the header metadata, but invoke
     * reaches an OrderDetailsPresenter call only for 13 or 14.
     */
    constructor(presenter: OrderDetailsPresenter, type: Int) : super(
        0, presenter, OrderDetailsPresenter::class.java,
        if (type == 14) "onClickCancellationServices" else "onClickCancellationHeader",
        if (type == 14) "onClickCancellationServices()V" else "onClickCancellationHeader()V",
        0
    ) {
        this.type = type
    }

    /**
     * Type 20 maps to loadScrollDataReviews and any other value to sendEventClickShowMore; invoke
     * handles only 19 and 20 on ReviewsPresenter.
     */
    constructor(presenter: ReviewsPresenter, type: Int) : super(
        0, presenter, ReviewsPresenter::class.java,
        if (type == 20) "loadScrollDataReviews" else "sendEventClickShowMore",
        if (type == 20) "loadScrollDataReviews()V" else "sendEventClickShowMore()V",
        0
    ) {
        this.type = type
    }

    constructor(presenter: ToursListPresenter) : super(
        0, presenter, ToursListPresenter::class.java, "subscribe", "subscribe()V", 0
    ) {
        type = 23
    }

    override fun invoke() {
        when (type) {
            0 -> {
                val fragment = receiver as FlightDetailsBottomSheet
                // Type 0 dials the phone setting; a null settings list or no entry keyed phone
                // passes an empty string to callPhone.
                val phone = fragment.preferenceService.getSettings()
                    ?.firstOrNull { it.key == "phone" }
                    ?.value ?: ""
                val context = fragment.requireContext()
                AppUtils.callPhone(context, phone)
            }
            1 -> {
                val fragment = receiver as FlightDetailsBottomSheet
                val model = fragment.flightModel
                if (model != null) {
                    val cancelOption = model.cancelOption
                    // The cancellation sheet opens only when a flight model exists, it has a
                    // cancelOption and its condition list is non-empty; otherwise the click does
                    // nothing.
                    if (cancelOption != null && cancelOption.cancellationConditionsItem.isNotEmpty()) {
                        CancellationConditionsBottomSheet()
                            .show(fragment.parentFragmentManager, "DialogCancellationConditionsBinding")
                    }
                }
            }
            // Types 2 and 3 both call e() on a C_2 receiver.
            2 -> (receiver as C_2).e()
            3 -> (receiver as C_2).e()
            4 -> (receiver as FavoriteDetailsFragment).startSearchTour()
            5 -> (receiver as FavoritesGroupFragment).startSearchTour()
            6 -> (receiver as FavoritesGroupFragment).setupOnNotAuthClick()
            7 -> (receiver as FavoritesGroupFragment).closeSubscribeNotification()
            8 -> (receiver as HotelGalleryPresenter).sendEventSelectToursFromPhotoScreen()
            9 -> (receiver as ProfileHolderFragment).onActionTalnoTro()
            10 -> (receiver as ProfileHolderFragment).onActionLogout()
            11 -> (receiver as ProfileHolderPresenter).redirectToStore()
            12 -> (receiver as OrderDetailsFragment).openPromoCodeDialog()
            13 -> (receiver as OrderDetailsPresenter).onClickCancellationHeader()
            14 -> (receiver as OrderDetailsPresenter).onClickCancellationServices()
            15 -> (receiver as OrderDetailsFragment).openDocumentsDialog()
            16 -> (receiver as OrdersFragment).onClickFindTour()
            17 -> (receiver as OrdersFragment).onClickFindTour()
            18 -> (receiver as ReviewsFragment).showGalleryScreen()
            19 -> (receiver as ReviewsPresenter).sendEventClickShowMore()
            20 -> (receiver as ReviewsPresenter).loadScrollDataReviews()
            21 -> (receiver as SubscribeToPriceFragment).startSearchTour()
            // After 22, every other value, including 23 and negatives, falls to the else branch
            // and casts receiver to ToursListPresenter.
            22 -> (receiver as ToursGroupFastFilterDialog).clearFilter()
            else -> (receiver as ToursListPresenter).subscribe()
        }
    }

    /**
     * Used only by the generic constructor. Types without a case here (0, 2, 8, 11, 13, 14, 19,
     * 20, 23 and above) get FlightDetailsBottomSheet and onClickAlertButton as their metadata.
     */
    private companion object {
        // Owner class of the referenced method for the generic constructor
        fun ownerOf(type: Int): Class<*> = when (type) {
            1 -> FlightDetailsBottomSheet::class.java
            3 -> C_2::class.java
            4 -> FavoriteDetailsFragment::class.java
            5, 6, 7 -> FavoritesGroupFragment::class.java
            9, 10 -> ProfileHolderFragment::class.java
            12, 15 -> OrderDetailsFragment::class.java
            // Types 16 and 17 both resolve to OrdersFragment.onClickFindTour, so references built
            // from them carry identical metadata while keeping distinct type values.
            16, 17 -> OrdersFragment::class.java
            18 -> ReviewsFragment::class.java
            21 -> SubscribeToPriceFragment::class.java
            22 -> ToursGroupFastFilterDialog::class.java
            else -> FlightDetailsBottomSheet::class.java
        }

        // Name of the referenced method for the generic constructor
        fun nameOf(type: Int): String = when (type) {
            1 -> "showCancellationDialog"
            3 -> "updateEnabledCallbacks"
            4 -> "startSearchTour"
            5 -> "startSearchTour"
            6 -> "setupOnNotAuthClick"
            7 -> "closeSubscribeNotification"
            9 -> "onActionTalnoTro"
            10 -> "onActionLogout"
            12 -> "openPromoCodeDialog"
            15 -> "openDocumentsDialog"
            16 -> "onClickFindTour"
            17 -> "onClickFindTour"
            18 -> "showGalleryScreen"
            21 -> "startSearchTour"
            22 -> "clearFilter"
            else -> "onClickAlertButton"
        }
    }
}
