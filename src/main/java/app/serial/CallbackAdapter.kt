/*
 * Forwards a two-argument call to a bound receiver, and the integer kind picks which receiver type
 * and member get the call. Each branch casts the receiver and both arguments to the types it
 * needs, so a kind paired with the wrong receiver or argument types throws ClassCastException.
 * Numeric arguments are narrowed through Number, so any boxed number type is accepted. Any kind
 * outside 0 to 15 fades a PictureViewerController, setting alpha to 1 - |p1| / p2 / 4; for
 * example, p1 = 2 and p2 = 2 give 0.75.
 */
package app.serial

import kotlinx.serialization.descriptors.SerialDescriptor
import com.ub.onlinetours.di.services.api.models.response.AlertsResponse
import com.ub.onlinetours.ui.favorites.details.FavoriteDetailsFragment
import com.ub.onlinetours.ui.hotelsearch.HotelSearchFragment
import com.ub.onlinetours.ui.main.help.fragments.HelpFragment
import com.ub.onlinetours.ui.orderdetail.OrderDetailsFragment
import com.ub.onlinetours.ui.orders.OrdersFragment
import com.ub.onlinetours.ui.toursgroup.TourGroupItem
import com.ub.onlinetours.ui.toursgroup.ToursGroupFragment
import viewer.PictureViewerController
import kotlin.math.abs

// Two-argument callback bound to a receiver; kind selects the target member
class CallbackAdapter(
	val kind: Int,
	private val receiver: Any
): (Any?, Any?) -> Any? {
	// Functions
	
	override fun invoke(p1: Any?, p2: Any?) = when (kind) {
		// Sets optional to true only when element p2 of descriptor p1 is required but its element
		// descriptor is nullable, then returns that flag.
		0 -> (receiver as ElementOptionality).let { receiver.optional = !(p1 as SerialDescriptor).isElementOptional(((p2 as Number).toInt())) && (p1 as SerialDescriptor).getElementDescriptor(((p2 as Number).toInt())).isNullable; receiver.optional }
		1 -> (receiver as FavoriteDetailsFragment).onClickItem(((p1 as Number).toInt()), (p2 as String))
		// p2 may be null here, whereas kinds 1 and 3 need a non-null String.
		2 -> (receiver as FavoriteDetailsFragment).removeFavoriteItem(((p1 as Number).toInt()), (p2 as String?))
		3 -> (receiver as FavoriteDetailsFragment).openSubscribeInfoDialog(((p1 as Number).toInt()), (p2 as String))
		4 -> (receiver as HotelSearchFragment).filterSelected((p1 as String), p2)
		5 -> (receiver as HotelSearchFragment).filterStarsSelected((p1 as String), p2)
		// p2!! throws NullPointerException on null, while kinds 4 and 5 pass null through.
		6 -> (receiver as HotelSearchFragment).filterStarsRemoved((p1 as String), p2!!)
		7 -> (receiver as HelpFragment).onViewAllClick((p1 as String), (p2 as String))
		8 -> (receiver as HelpFragment).onItemClickContacts((p1 as String), (p2 as String))
		9 -> (receiver as HelpFragment).onItemClickSocial((p1 as String), (p2 as String))
		10 -> (receiver as OrderDetailsFragment).onItemHotelClick((p1 as String), (p2 as String))
		11 -> (receiver as OrderDetailsFragment).openServicesDialog(((p1 as Number).toInt()), (p2 as Boolean))
		12 -> (receiver as OrdersFragment).onTopAlertClick((p1 as AlertsResponse), (p2 as String))
		13 -> (receiver as OrdersFragment).onTopAlertClick((p1 as AlertsResponse), (p2 as String))
		14 -> (receiver as ToursGroupFragment).onFilterRemove((p1 as String), (p2 as String))
		15 -> (receiver as ToursGroupFragment).onTourClick((p1 as TourGroupItem), ((p2 as Number).toInt()))
		else -> (receiver as PictureViewerController).let { val f = 1.0f - abs((p1 as Number).toFloat()) * (1.0f / ((p2 as Number).toInt())) / 4.0f; receiver.backgroundView.alpha = f; receiver.overlayView?.run { alpha = f } }
	}
}
