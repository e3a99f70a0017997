/*
 * Packs several unrelated callbacks into one function object. caseIndex, fixed at construction,
 * picks the branch, and the captured receiver and context plus the call argument p1 are cast to
 * the types that branch expects. A wrong combination fails with ClassCastException only when
 * invoked. Side-effect branches return Unit, branches 1 to 3 return whatever the called method
 * returns, and branch 0 returns a Boolean.
 */
package app.account.sync

import com.appsflyer.AFLogger
import com.appsflyer.sdk_base.logger.AFLoggerBase
import com.appsflyer.sdk_base.logger.LogTag
import com.google.android.play.core.appupdate.a_2
import com.google.android.play.core.appupdate.b_2
import app.reviews.adapter.PhotoTouristsViewHolder
import app.reviews.adapter.ReviewViewHolder
import app.subscribe.SubscriptionsInfoViewHolder
import app.ui.overview.CallbackFunction
import com.ub.onlinetours.ui.hotelmap.HotelMapFragment
import com.ub.onlinetours.ui.hotelmap.models.Hotel
import com.ub.onlinetours.ui.hotelmap.models.HotelMapViewModel
import com.ub.onlinetours.ui.main.tours.models.MainSearchHistoryModel
import com.ub.onlinetours.ui.reviews.dialogs.ReviewOverviewBottomDialog
import com.ub.onlinetours.ui.reviews.models.GalleryUiItem
import com.ub.onlinetours.ui.reviews.models.ReviewModel
import com.ub.onlinetours.ui.searchparams.models.SearchParametersState

class TourLambda(
    private val caseIndex: Int,
    private val receiver: Any?,
    private val context: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return when (caseIndex) {
            // Uses the same four-field match that saveSearchHistory uses for removal, with arrival
            // ids compared by content. Returns true when the history entry p1 matches the state
            // held in context.
            0 -> {
                val searchParams = (p1 as MainSearchHistoryModel).searchParams
                val current = context as SearchParametersState
                searchParams.ticketType == current.ticketType &&
                    searchParams.selectedDepartureId == current.selectedDepartureId &&
                    searchParams.arrivalRegionType == current.arrivalRegionType &&
                    searchParams.selectedArrivalId.contentEquals(current.selectedArrivalId)
            }

            1 -> AFLogger.j(
                receiver as LogTag,
                context as String,
                p1 as AFLoggerBase
            )

            2 -> HotelMapFragment.toggleFavoriteForModel(
                receiver as HotelMapViewModel,
                context as HotelMapFragment,
                p1 as Hotel
            )

            3 -> ReviewOverviewBottomDialog.onRenderViewSourceClick(
                receiver as ReviewOverviewBottomDialog,
                context as ReviewModel,
                p1 as Int
            )

            // Gallery tap. An index outside the list does nothing. An item with isMoreItem set
            // fires galleryClickListener; for example, index 2 of three items whose third is the
            // more item. Any other item passes the index, every gallery item and
            // CallbackFunction(3, holder) to pictureClickListener.
            4 -> {
                val idx = p1 as Int
                val list = receiver as List<GalleryUiItem>
                val item = list.getOrNull(idx)
                if (item != null) {
                    val galleryItems = list.map { it.galleryItem }
                    val holder = context as PhotoTouristsViewHolder
                    if (item.isMoreItem) {
                        holder.galleryClickListener.invoke()
                    } else {
                        holder.pictureClickListener.invoke(
                            idx, galleryItems, CallbackFunction(3, holder)
                        )
                    }
                }
                Unit
            }

            // Review photo tap: forwards the index and the review held in context with
            // CallbackFunction(4, holder).
            5 -> {
                val idx = p1 as Int
                val holder = receiver as ReviewViewHolder
                holder.pictureClickListener(
                    idx, context as ReviewModel, CallbackFunction(4, holder)
                )
                Unit
            }

            // Calls the captured two-argument function with context first and p1 second.
            6 -> {
                val result = p1 as a_2
                @Suppress("UNCHECKED_CAST")
                (receiver as (b_2, a_2) -> Unit).invoke(
                    context as b_2, result
                )
                Unit
            }

            else -> {
                (receiver as (String) -> Unit).invoke(p1 as String)
                (context as SubscriptionsInfoViewHolder).binding.subscriptionsList.refresh()
                Unit
            }
        }
    }
}
