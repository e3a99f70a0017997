/*
 * One-argument function object whose kind picks which method of receiver to call. It casts both
 * the receiver and the argument to the types that method takes. Kinds 0 to 13 go to the add-review
 * dialog and to the subscribe-to-price, tour group and tours list screens. Any other kind calls
 * setEmail, including the 14 set by the ToursListPresenter constructor. If the kind does not match
 * the receiver's class, the call fails with ClassCastException.
 */
package com.ub.onlinetours.ui.reviews.dialogs

import adapter.SubscribeToPriceItem
import alert.AlertsAction
import com.ub.onlinetours.di.services.api.models.response.RoomDetails
import com.ub.onlinetours.ui.subscribe.toprice.SubscribeToPriceFragment
import com.ub.onlinetours.ui.tourslist.ToursListFragment
import com.ub.onlinetours.ui.tourslist.ToursListPresenter
import com.ub.onlinetours.ui.tourslist.GraphViewItem
import com.ub.onlinetours.ui.tourslist.TourListCard
import com.ub.onlinetours.ui.toursgroup.TourGroupFilterItem
import com.ub.onlinetours.ui.toursgroup.TourGroupItem
import com.ub.onlinetours.ui.toursgroup.ToursGroupFragment
import com.ub.onlinetours.utils.replacements.ReplacementsModel

/**
 * Implementation detail of a callable reference: a [kotlin.jvm.functions.Function1] of one
 * argument that dispatches to a method on [receiver] identified by [kind].
 */
class ReceiverBinding(
    private val kind: Int,
    private val receiver: Any,
) : (Any?) -> Any? {

    constructor(presenter: ToursListPresenter) : this(14, presenter)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // The argument arrives boxed, so it is read as a Number and narrowed to Int.
            0 -> (receiver as AddReviewDialog).clearPhoto((p1 as Number).toInt())
            1 -> (receiver as SubscribeToPriceFragment).openToursList(p1 as SubscribeToPriceItem.Subscribe)
            2 -> (receiver as SubscribeToPriceFragment).openHotelOverview(p1 as SubscribeToPriceItem.Subscribe)
            3 -> (receiver as ToursGroupFragment).onClickWithArrow(p1 as TourGroupFilterItem)
            4 -> (receiver as ToursGroupFragment).onClickAlertButton(p1 as AlertsAction)
            5 -> (receiver as ToursGroupFragment).onClickAlertText(p1 as ReplacementsModel)
            6 -> (receiver as ToursGroupFragment).onClickAlertButton(p1 as AlertsAction)
            7 -> (receiver as ToursGroupFragment).onClickAlertText(p1 as ReplacementsModel)
            8 -> (receiver as ToursGroupFragment).onClickFlightDetails(p1 as TourGroupItem)
            9 -> (receiver as ToursListFragment).setupKeyboardListener(p1 as Boolean)
            10 -> (receiver as ToursListFragment).onPriceGraphClick(p1 as GraphViewItem)
            11 -> (receiver as ToursListFragment).onTourClick(p1 as TourListCard)
            12 -> (receiver as ToursListFragment).onRoomDetailClick(p1 as RoomDetails)
            13 -> (receiver as ToursListFragment).showCancellationDialog(p1 as List<*>)
            else -> (receiver as ToursListPresenter).setEmail(p1 as String)
        }
        // Unit is returned for every kind, so whatever the called method produces is dropped.
        return Unit
    }
}
