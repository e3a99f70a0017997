/*
 * Routes a click to one of many actions chosen by the integer kind, casting handler and payload to
 * the types that branch expects. Most branches pull a field from the payload and pass it to a
 * handler lambda, while others drive adapters, tooltips, timers, view holders or presenters
 * directly. The caller must match kind with the types of handler and payload, since a mismatch
 * surfaces only as a ClassCastException at click time. Any kind not listed falls through to the
 * premium-button branch.
 */
package app.profile

import android.view.View
import android.widget.Space
import callbacks.ContactActionCallback
import cloud.galvenor.mobile_sdk.ExtensionsKt
import cloud.galvenor.mobile_sdk.inapp.presentation.view.InAppCrossView
import cloud.galvenor.mobile_sdk.inapp.presentation.view.ModalWindowInAppViewHolder
import cloud.galvenor.mobile_sdk.inapp.presentation.view.SnackbarInAppViewHolder
import app.tours.adapters.CollectionAdapter
import app.tours.adapters.WithCoverCollectionHolder
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.di.services.api.models.response.PremiumButtonModel
import com.ub.onlinetours.di.services.api.models.response.RoomDetails
import com.ub.onlinetours.di.services.api.models.response.SearchFiltersItem
import com.ub.onlinetours.ui.auth.fragments.AddChangeEnterCodeTimer
import com.ub.onlinetours.ui.auth.fragments.EnterCodeFragment
import com.ub.onlinetours.ui.auth.fragments.MergeEnterCodeFragment
import com.ub.onlinetours.ui.auth.fragments.MergeEnterCodeTimer
import com.ub.onlinetours.ui.booking.dialogs.passport.model.Variant
import com.ub.onlinetours.ui.flightdetails.model.TourSummaryDialogModel
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewFragment
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewItem
import com.ub.onlinetours.ui.main.profile.models.ProfileTypeInfo
import com.ub.onlinetours.ui.main.tours.fragments.TourDataFragment
import com.ub.onlinetours.ui.main.tours.models.BannerInfoInnerElement
import com.ub.onlinetours.ui.main.tours.models.ButtonBanner
import com.ub.onlinetours.ui.main.tours.models.CollectionData
import com.ub.onlinetours.ui.main.tours.models.ViewedHotelHistoryModel
import com.ub.onlinetours.ui.orderdetail.model.FlightModel
import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsDocumentsModel
import com.ub.onlinetours.ui.orders.model.OrdersAlertsModel
import com.ub.onlinetours.ui.orders.model.OrdersHotelPhotoModel
import com.ub.onlinetours.ui.orders.model.OrdersStatusesModel
import app.filters.BooleanFilterViewHolder
import app.flightdetails.adapter.HotelSectionViewHolder
import hints.HintViewHolder
import listing.ListingItem
import offers.OfferItem
import app.alerts2.OfferLink
import orderdata.OrderDetailsData
import app.mvp.commands2.FlightItem
import app.mvp.commands2.HotelRoomItem
import app.mvp.commands2.ServicesItem
import app.mvp.commands2.TravellerItem
import orders.adapter.OrdersItem
import ordersections.OrderSectionHolder
import stagedata.AppStage
import stages.StageAdapter
import tooltip.Tooltip
import tooltip.TooltipBuilder
import utils.BundleUtils

// One click listener for many screens; `kind` selects the action, `handler` and `payload` are its inputs
class ProfileActionClickListener(
    @JvmField val kind: Int,
    @JvmField val handler: Any?,
    @JvmField val payload: Any?
) : View.OnClickListener {

    /**
     * Fixes kind 6, so the lambda becomes the handler and the offer item the payload, which is the
     * pairing that branch casts to.
     */
    constructor(item: OfferItem, onClick: (OfferLink) -> Unit) : this(6, onClick, item)

    /**
     * Casts to function types are unchecked because of erasure: a lambda with other parameter
     * types passes the cast and fails only when invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 passes the tapped profile info row's type to the handler.
            0 -> {
                val typeProfileInfo = (payload as ProfileInfoItem).typeProfileInfo
                (handler as (ProfileTypeInfo) -> Unit).invoke(typeProfileInfo)
            }
            1 -> {
                val holder = handler as WithCoverCollectionHolder
                // Gives haptic feedback on the card before navigating.
                holder.cardView.performHapticFeedback(0)
                // Id, title, type and destination params are force-unwrapped, so a holder with no
                // bound block, or a block missing one of them, throws NullPointerException;
                // search, filter and sort params may be null.
                val collectionId: Int = holder.block?.id!!
                val title = holder.block?.title!!
                val type = holder.block?.type!!
                val headerTitle = holder.block?.title!!
                val searchParams = holder.block?.searchParams
                val filters = holder.block?.filters
                val adapter = payload as CollectionAdapter
                // Filters are turned into a map by the adapter class's helper before they go into
                // CollectionData.
                val filtersMap = CollectionAdapter.toFiltersMap(adapter, filters)
                val sortParams = holder.block?.sortParams
                val destinationParams = holder.block?.destinationParams!!
                // The first argument is null, and the block title fills both the header title slot
                // and the title slot.
                val data = CollectionData(
                    null, type, headerTitle, searchParams, filtersMap, sortParams, destinationParams,
                    collectionId, title
                )
                // The navigator's fragment must be a TourDataFragment or the cast throws.
                val navigator = adapter.navigator
                (navigator.fragment as TourDataFragment).presenter.goToCollection(data)
            }
            2 -> {
                // Kind 2 passes the variant's id and then its name.
                val variant = payload as Variant
                val id = variant.id
                val name = variant.name
                (handler as (String?, String?) -> Unit).invoke(id, name)
            }
            // Kinds 3, 7, 9, 12, 16, 21, 22 and 23 forward the payload itself, null included, to
            // the handler lambda.
            3 -> (handler as (ViewedHotelHistoryModel?) -> Unit).invoke(payload as ViewedHotelHistoryModel?)
            4 -> {
                val adapter = handler as StageAdapter
                val stage = payload as AppStage
                // The selection is stored and the adapter refreshed before onSelect runs, so the
                // callback sees the adapter already holding the new stage.
                adapter.selected = stage
                adapter.refresh()
                adapter.onSelect.invoke(stage)
            }
            5 -> {
                val button = (payload as BannerInfoInnerElement).button
                (handler as (ButtonBanner?) -> Unit).invoke(button)
            }
            6 -> {
                val link = (payload as OfferItem).link
                // An offer with no link ignores the tap.
                if (link != null) {
                    (handler as (OfferLink) -> Unit).invoke(link)
                }
            }
            7 -> (handler as (OrderDetailsDocumentsModel?) -> Unit).invoke(payload as OrderDetailsDocumentsModel?)
            8 -> {
                val flight = (payload as FlightItem).flight
                (handler as (FlightModel?) -> Unit).invoke(flight)
            }
            9 -> (handler as (ListingItem?) -> Unit).invoke(payload as ListingItem?)
            10 -> {
                // Kind 10 passes the room item's hotel id and then its hotel name.
                val item = payload as HotelRoomItem
                val hotelId = item.hotel.hotelId
                val hotelName = item.hotel.hotelName
                (handler as (String?, String?) -> Unit).invoke(hotelId, hotelName)
            }
            11 -> {
                // Each tap builds a new tooltip from the builder and shows it aligned to the
                // bottom of the hint holder's space view.
                val tooltip = (handler as TooltipBuilder).build()
                val space = (payload as HintViewHolder).binding.space as Space
                Tooltip.showAlignBottom(tooltip, space, 0, 6)
            }
            12 -> (handler as (String?) -> Unit).invoke(payload as String?)
            13 -> {
                val data = handler as OrderDetailsData
                // The expanded flag is flipped on the data object itself and the holder is rebound
                // from it, so the new state lives in the data and drives the redraw.
                data.isExpanded = !data.isExpanded
                (payload as OrderSectionHolder).bind(data)
            }
            14 -> {
                val holder = handler as BooleanFilterViewHolder
                // The listener may be null; then no removal is reported, but the value is still
                // cleared and the adapter, if set, is still called with the holder's current
                // position.
                val listener = holder.listener
                val item = payload as SearchFiltersItem.SingleBooleanListFilterItem
                listener?.filterRemoved(item.key, "")
                item.value = null
                holder.adapter?.e(holder.currentPosition())
            }
            15 -> {
                val item = payload as ServicesItem
                // Kind 15 passes the service's item position and cancellation flag, in that order.
                val itemPosition = item.service.itemPosition
                val isCancellation = item.service.isCancellation
                (handler as (Int?, Boolean?) -> Unit).invoke(itemPosition, isCancellation)
            }
            16 -> (handler as (TravellerItem?) -> Unit).invoke(payload as TravellerItem?)
            17 -> {
                val item = payload as OrdersItem
                // Kind 17 passes the order's hotel id, hotel name and stars to the contact
                // callback.
                val hotelId = item.order.hotelId
                val order = item.order
                val hotelName = order.hotelName
                val stars = order.stars
                (handler as ContactActionCallback).invoke(hotelId, hotelName, stars)
            }
            18 -> {
                val text = (handler as TourSummaryDialogModel).visa.text
                // With no visa text the tap does nothing.
                if (text != null) {
                    val holder = payload as HotelSectionViewHolder
                    val tooltip = holder.tooltip
                    // A second tap on the visa hint hides the open tooltip, otherwise a new one is shown
                    if (tooltip != null && tooltip.isShowing) {
                        tooltip.dismiss()
                    } else {
                        // This only reaches a tooltip that exists but is no longer showing,
                        // clearing it before it is replaced.
                        tooltip?.dismiss()
                        val binding = holder.binding
                        val context = binding.container.context
                        val builder = BundleUtils.createTooltip(context, text, Int.MIN_VALUE)
                        val container = binding.container
                        builder.setHorizontalPadding(AppComponentRegistry.f(container.context, 8).toInt())
                        builder.setVerticalPadding(AppComponentRegistry.f(container.context, 8).toInt())
                        // The tooltip closes on a click on it, a touch outside it or a click on
                        // its overlay.
                        builder.dismissOnClick = true
                        builder.dismissOnTouchOutside = true
                        builder.dismissOnOverlayClick = true
                        val newTooltip = builder.build()
                        // Storing the tooltip on the holder lets the next tap find it and dismiss
                        // it through the branch above.
                        holder.tooltip = newTooltip
                        val anchor = binding.llShieldAnchor
                        // The tooltip is aligned to the end of the shield anchor view.
                        Tooltip.showAlignEnd(newTooltip, anchor, AppComponentRegistry.f(anchor.context, -12).toInt(), 12)
                    }
                }
            }
            // Kinds 19 and 20 hand the payload to the section holder's hotel or room click
            // callback.
            19 -> (handler as HotelSectionViewHolder).onHotelClick.invoke(payload as HotelOverviewItem)
            20 -> (handler as HotelSectionViewHolder).onRoomClick.invoke(payload as RoomDetails)
            21 -> (handler as (OrdersAlertsModel?) -> Unit).invoke(payload as OrdersAlertsModel?)
            22 -> (handler as (OrdersHotelPhotoModel?) -> Unit).invoke(payload as OrdersHotelPhotoModel?)
            23 -> (handler as (OrdersStatusesModel?) -> Unit).invoke(payload as OrdersStatusesModel?)
            // Kinds 24 to 26 pass handler, payload and the clicked view to static helpers on the
            // named classes.
            24 -> ExtensionsKt.a(handler as View, payload as View.OnClickListener, view)
            25 -> ModalWindowInAppViewHolder.c(handler as InAppCrossView, payload as ModalWindowInAppViewHolder, view)
            26 -> SnackbarInAppViewHolder.b(handler as InAppCrossView, payload as SnackbarInAppViewHolder, view)
            27 -> {
                val timer = handler as AddChangeEnterCodeTimer
                // The timer is cancelled, a fresh code is requested through the fragment's
                // presenter with true, and the timer is started again; kind 28 does the same for
                // the merge flow.
                timer.cancel()
                (payload as EnterCodeFragment).presenter.requestCode(true)
                timer.start()
            }
            28 -> {
                val timer = handler as MergeEnterCodeTimer
                timer.cancel()
                (payload as MergeEnterCodeFragment).presenter.requestCode(true)
                timer.start()
            }
            else -> HotelOverviewFragment.onPremiumButtonClick(
                handler as PremiumButtonModel,
                payload as HotelOverviewFragment,
                view
            )
        }
    }
}
