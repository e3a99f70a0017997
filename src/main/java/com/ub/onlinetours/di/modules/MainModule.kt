/*
 * Gathers unrelated helpers in one class: an id-selected factory for a few no-argument or
 * singleton objects, and a pass that rewraps registered Firebase components. It also holds
 * tab-indicator geometry used while a TabLayout scrolls. The companion object builds fragments
 * with their argument bundles and an activity intent, and maps strings to enum values with fixed
 * fallbacks.
 */
package com.ub.onlinetours.di.modules

import android.content.Context
import android.content.Intent
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.appsflyer.AppsFlyerLib
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.internal.ViewUtils
import com.google.android.material.tabs.TabLayout
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.events.EventHandler
import com.ub.onlinetours.ui.auth.enums.OTPType
import com.ub.onlinetours.ui.booking.BookingFragment
import com.ub.onlinetours.ui.booking.models.BookingDocumentType
import com.ub.onlinetours.ui.hotelsearch.HotelSearchFragment
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.service.ProfileSummaryCacheService
import com.ub.onlinetours.ui.main.profile.models.ProfileTypeInfo
import com.ub.onlinetours.ui.orderdetail.OrderDetailsFragment
import com.ub.onlinetours.ui.payment.fragments.CardInfoValidatorImpl
import com.ub.onlinetours.ui.touristsdata.TouristDataValidatorImpl
import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel
import dagger.internal.Factory
import dagger.internal.Preconditions

/**
 * Only ids 5, 6 and 7 have their own branch; every other id, including 0 to 4, yields a
 * TouristDataValidatorImpl.
 */
open class MainModule(val classId: Int) : EventHandler<Any>, Factory<Any> {

    // classId selects which of the shared bindings this factory provides
    override fun get(): Any = when (this.classId) {
        // Returns the AppsFlyer singleton, not a new object. The Dagger check throws if
        // getInstance() gave null, so this branch never returns null.
        5 -> {
            val instance = AppsFlyerLib.getInstance()
            Preconditions.checkNotNullFromProvides(instance)
            instance
        }
        // Ids 6, 7 and the fallback construct a fresh no-argument instance on every call.
        6 -> ProfileSummaryCacheService()
        7 -> CardInfoValidatorImpl()
        else -> TouristDataValidatorImpl()
    }

    // Rewraps every named component so that its factory is created through a delegating factory
    open fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> {
        // The result keeps the same length and order as registrar.components. Unnamed components
        // are added unchanged.
        val list = ArrayList<Component<*>>()
        for (registered in registrar.components) {
            var component: Component<*> = registered
            val name = component.name
            if (name != null) {
                // Captured in a val so the lambda calls the pre-rewrap component's factory.
                // Capturing the reassigned var would make the new component's factory call itself.
                val original = component
                val factory = ComponentFactory { container -> original.factory.create(container) }
                // All fields except the factory are copied as they are, so the rewrapped component
                // creates the same instances through one extra delegation.
                component = Component(
                    name,
                    component.providedInterfaces,
                    component.dependencies,
                    component.instantiation,
                    component.type,
                    factory,
                    component.publishedEvents
                )
            }
            list.add(component)
        }
        return list
    }

    /**
     * Moves the indicator between two tabs by interpolating horizontal edges. For example, start
     * 100..200, end 300..420 and offset 0.5 give 200..310.
     */
    open fun updateIndicatorForOffset(
        tabLayout: TabLayout,
        startTitle: View?,
        endTitle: View?,
        offset: Float,
        indicator: Drawable
    ) {
        val startIndicator = calculateIndicatorWidthForTab(
            tabLayout = tabLayout,
            tabView = startTitle
        )
        val endIndicator = calculateIndicatorWidthForTab(
            tabLayout = tabLayout,
            tabView = endTitle
        )
        // RectF edges are truncated to Int before interpolation. A null title yields an empty
        // rect, so the indicator slides to or from x = 0.
        val newLeft = AnimationUtils.lerp(
            startIndicator.left.toInt(),
            endIndicator.left.toInt(),
            offset
        )
        val newRight = AnimationUtils.lerp(
            startIndicator.right.toInt(),
            endIndicator.right.toInt(),
            offset
        )
        // Only left and right change; the indicator keeps its current top and bottom.
        indicator.setBounds(newLeft, indicator.bounds.top, newRight, indicator.bounds.bottom)
    }

    companion object {

        @JvmStatic
        fun newInstance(
            transportType: String,
            offerId: String,
            orderId: String?,
            ticketId: String?,
            hotelId: Int?,
            hotelName: String?,
            tourPrice: Int,
            hotelEntryPointType: String,
            searchKey: String,
            startFrom: String,
            flowId: String,
            analyticsModel: GroupAnalyticsModel?
        ): BookingFragment {
            val fragment = BookingFragment()
            // Null order, ticket, hotel id and hotel name are still stored under their keys, as
            // null values.
            fragment.arguments = bundleOf(
                "KEY_EXTRA_ORDER_ID" to orderId,
                "KEY_EXTRA_TRANSPORT_TYPE" to transportType,
                "KEY_EXTRA_OFFER_ID" to offerId,
                "KEY_EXTRA_TICKET_ID" to ticketId,
                "KEY_EXTRA_HOTEL_ID" to hotelId,
                "KEY_EXTRA_HOTEL_NAME" to hotelName,
                "KEY_EXTRA_TOUR_PRICE" to tourPrice,
                "KEY_EXTRA_SEARCH_KEY" to searchKey,
                "KEY_EXTRA_START_FROM" to startFrom,
                "HOTEL_ENTRY_POINT_TYPE" to hotelEntryPointType,
                "KEY_EXTRA_FLOW_ID" to flowId,
                "KEY_EXTRA_ANALYTICS_MODEL" to analyticsModel
            )
            return fragment
        }

        /**
         * Creates a plain explicit intent for MainActivity with no extras or flags.
         */
        @JvmStatic
        fun newInstance(context: Context): Intent =
            Intent(context, MainActivity::class.java)


        @JvmStatic
        fun newInstance(
            scrollToPosition: Int,
            orderId: String,
            hotelEntryPoint: String?,
            isArchive: Boolean
        ): OrderDetailsFragment {
            val fragment = OrderDetailsFragment()
            // Uses its own key set, distinct from the booking fragment's KEY_EXTRA_ names.
            fragment.arguments = bundleOf(
                "order_id" to orderId,
                "scrollToPosition" to scrollToPosition,
                "isArchive" to isArchive,
                "HOTEL_ENTRY_POINT" to hotelEntryPoint
            )
            return fragment
        }

        @JvmStatic
        fun calculateIndicatorWidthForTab(
            tabLayout: TabLayout,
            tabView: View?
        ): RectF {
            // A missing tab view maps to an empty rect at the origin.
            if (tabView == null) {
                return RectF()
            }
            // The indicator hugs the tab content only when it is not full width and the view is a
            // TabView. Otherwise the whole tab bounds are used.
            if (!tabLayout.isTabIndicatorFullWidth && tabView is TabLayout.TabView) {
                val contentWidth = tabView.contentWidth
                val contentHeight = tabView.contentHeight
                // Content narrower than 24dp is widened to 24dp. With contentWidth 40 at density
                // 3, minWidth becomes 72.
                val minWidth = contentWidth.coerceAtLeast(
                    ViewUtils.dpToPx(tabView.context, 24).toInt()
                )
                // For a tab spanning 0..200, centerX is 100, so a 72-wide indicator spans 64..136.
                // Integer division drops odd halves.
                val centerX = (tabView.left + tabView.right) / 2
                val centerY = (tabView.top + tabView.bottom) / 2
                val actualLeft = centerX - minWidth / 2
                val actualRight = centerX + minWidth / 2
                val actualTop = centerY - contentHeight / 2
                val actualBottom = centerY + contentHeight / 2
                return RectF(
                    actualLeft.toFloat(),
                    actualTop.toFloat(),
                    actualRight.toFloat(),
                    actualBottom.toFloat()
                )
            }
            return RectF(
                tabView.left.toFloat(),
                tabView.top.toFloat(),
                tabView.right.toFloat(),
                tabView.bottom.toFloat()
            )
        }

        /**
         * A null or unmatched id falls back to PROFILE_ORDERS. If ids repeat, the first entry in
         * declaration order wins.
         */
        @JvmStatic
        fun from(id: String?): ProfileTypeInfo =
            ProfileTypeInfo.entries.firstOrNull { it.id == id } ?: ProfileTypeInfo.PROFILE_ORDERS

        @JvmStatic
        fun fromApi(type: String?): BookingDocumentType {
            // Null short-circuits to NONE, and an unmatched type also yields NONE.
            if (type == null) {
                return BookingDocumentType.NONE
            }
            return BookingDocumentType.entries.firstOrNull { it.type == type } ?: BookingDocumentType.NONE
        }

        /**
         * Matches the constant name case-insensitively, so "phone" and "PHONE" both match. A null
         * or unknown name defaults to PHONE.
         */
        @JvmStatic
        fun fromString(name: String?): OTPType =
            OTPType.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: OTPType.PHONE
    }
}
