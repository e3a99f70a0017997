/*
 * A single function object runs one of many unrelated behaviours, chosen by the kind fixed at
 * construction. The behaviours include logging Galvenor operation results, reporting errors to
 * YandexMetrica, formatting map entries, registering names on a builder, and forwarding the
 * argument to static methods in other classes. Most branches first cast the argument to the type
 * they expect, so a wrong or null argument fails the cast. Branches with nothing to return give
 * Unit.
 */
package app.galvenor

import Xb.h
import Xb.m_2
import Xb.p_2
import Yb.z_2
import cloud.galvenor.mobile_sdk.models.GalvenorError
import cloud.galvenor.mobile_sdk.models.operation.response.OperationResponse
import com.appsflyer.internal.AFa1qSDK
import com.appsflyer.internal.AFc1dSDK
import com.ub.onlinetours.di.services.api.models.response.ErrorDetail
import com.ub.onlinetours.ui.auth.presenters.AuthPresenter
import com.ub.onlinetours.ui.hotelmap.models.Hotel
import com.ub.onlinetours.ui.orderdetail.model.FlightsDetailsModel
import com.ub.onlinetours.ui.orders.model.OrdersStatusesModel
import com.ub.onlinetours.ui.reviews.presenters.AddReviewPresenter
import com.ub.onlinetours.ui.subscribe.toprice.dialog.SubscribeToPriceDialogPresenter
import com.ub.onlinetours.ui.toursgroup.ToursGroupPresenter
import com.ub.utils.LogUtils
import com.yandex.metrica.YandexMetrica
import reviews.ReviewData
import app.feed.FeedEvent
import com.ub.onlinetours.ui.hotelmap.HotelMapFragment

// Several unrelated one-argument callbacks, selected by kind.
class GalvenorCallbackHandler(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        // Any kind outside 0 to 28, such as 29 or -1, falls through to the last branch and is
        // treated as a FlightsDetailsModel.
        return when (kind) {
            0 -> {
                val r: OperationResponse = p as OperationResponse
                LogUtils.d("MIND_BOX_TAG", "AUTH SUCCESS = $r")
                Unit
            }
            1 -> {
                val e: GalvenorError = p as GalvenorError
                LogUtils.e("MIND_BOX_TAG", "AUTH ERROR = $e")
                Unit
            }
            // This branch logs exactly as kind 0 does, and kinds 1 and 3 likewise match each
            // other.
            2 -> {
                val r: OperationResponse = p as OperationResponse
                LogUtils.d("MIND_BOX_TAG", "AUTH SUCCESS = $r")
                Unit
            }
            3 -> {
                val e: GalvenorError = p as GalvenorError
                LogUtils.e("MIND_BOX_TAG", "AUTH ERROR = $e")
                Unit
            }
            // The result is a fresh iterator over the given sequence, not the sequence itself.
            4 -> (p as Sequence<*>).iterator()
            // Returns the argument unchanged, with no cast.
            5 -> p
            // Returns a Boolean that is true only for a null argument.
            6 -> p == null
            7 -> {
                val builder = p as h
                // Mutates the passed object in place rather than building a new one.
                builder.c = true
                Unit
            }
            8 -> {
                // This branch only checks the type: a non-Int fails, and otherwise nothing
                // happens. Kinds 9, 12, 13 and 14 behave the same way for their own types.
                p as Int
                Unit
            }
            9 -> {
                p as OrdersStatusesModel
                Unit
            }
            10 -> {
                val e = p as Throwable
                // The throwable's message may be null and is passed on as it is, with the same
                // event name as kind 11.
                YandexMetrica.reportError("DEV_EVENT", e.message)
                Unit
            }
            11 -> {
                YandexMetrica.reportError("DEV_EVENT", p as String)
                Unit
            }
            12 -> {
                p as FeedEvent
                Unit
            }
            13 -> {
                p as Int
                Unit
            }
            14 -> {
                p as Ub.a_2
                Unit
            }
            15 -> {
                val builder = p as Ub.a_2
                // Registers five names on the builder in this order, each paired with a p_2 built
                // from B8.a_2 with arguments 6 through 10.
                Ub.a_2.a(builder, "JsonPrimitive", p_2(B8.a_2(6)))
                Ub.a_2.a(builder, "JsonNull", p_2(B8.a_2(7)))
                Ub.a_2.a(builder, "JsonLiteral", p_2(B8.a_2(8)))
                Ub.a_2.a(builder, "JsonObject", p_2(B8.a_2(9)))
                Ub.a_2.a(builder, "JsonArray", p_2(B8.a_2(10)))
                Unit
            }
            16 -> {
                // Both the key and the value are cast, so a non-String key or a non-m_2 value
                // fails before anything is written.
                val entry = p as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as m_2
                val builder = StringBuilder()
                z_2.a(builder, key)
                // The result is the key as written by z_2.a, then a colon, then the value's
                // toString. For example, key k and value v give z_2.a's output for k followed by
                // ":v".
                builder.append(':').append(value).toString()
            }
            // Kinds 17 to 22 pass the argument uncast to AFa1qSDK methods and return their
            // results.
            17 -> AFa1qSDK.a(p)
            18 -> AFa1qSDK.i(p)
            19 -> AFa1qSDK.c(p)
            20 -> AFa1qSDK.h(p)
            21 -> AFa1qSDK.g(p)
            22 -> AFa1qSDK.b(p)
            // Kinds from 23 on cast the argument and return whatever the target static method
            // returns.
            23 -> AFc1dSDK.g(p as String)
            24 -> AuthPresenter.handleError(p as Throwable)
            25 -> HotelMapFragment.onHotelSelected(p as Hotel)
            26 -> AddReviewPresenter.handleReview(p as ReviewData)
            27 -> SubscribeToPriceDialogPresenter.formatErrorDetail(p as ErrorDetail)
            28 -> SubscribeToPriceDialogPresenter.describeErrorDetail(p as ErrorDetail)
            else -> ToursGroupPresenter.mapFlightsDetails(p as FlightsDetailsModel)
        }
    }
}
