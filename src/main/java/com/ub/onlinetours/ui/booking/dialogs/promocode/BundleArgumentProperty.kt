/*
 * Reads values that screens were launched with, from either a fragment's arguments or an
 * activity's intent extras, through one function object whose integer selector picks the key, the
 * expected type and what happens when the key is absent. Each branch follows the same order: take
 * the bundle, read the key, reject a present value of the wrong type, then apply a default, return
 * null or throw when nothing is there. The receiver passed to invoke must match the branch's host
 * type, so a selector and its receiver have to be paired correctly by the caller.
 */
package com.ub.onlinetours.ui.booking.dialogs.promocode

import android.app.Activity
import android.os.BaseBundle

import androidx.fragment.app.Fragment

import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsTravellerDocumentsType
import com.ub.onlinetours.ui.payment.PaymentViewModel
import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel

/**
 * Reads a typed value from fragment arguments or activity extras; [selector] picks the key and type.
 */
class BundleArgumentProperty(@JvmField val selector: Int) : (Any?) -> Any? {

    /**
     * A null receiver, or one that is not the Fragment or Activity the selector expects, fails at
     * the cast before any key is read.
     */
    override fun invoke(thisRef: Any?): Any? {
        return when (selector) {
            // Required string: a missing key, null arguments, or a key explicitly stored as null
            // all end in the NullPointerException below rather than a null return.
            0 -> {
                val arguments: BaseBundle? = (thisRef as Fragment).arguments
                val value = arguments?.get("order_id")
                if (value != null && value !is String) {
                    throw ClassCastException("Property order_id has different class type.")
                }
                if (value == null) {
                    throw NullPointerException("null cannot be cast to non-null type kotlin.String")
                }
                value
            }
            // A missing key or null arguments gives "popularity", but a present non-String value
            // such as an Int still throws, because the default is only applied to null.
            1 -> {
                val arguments: BaseBundle? = (thisRef as Fragment).arguments
                val value = arguments?.get("selected_sort") ?: "popularity"
                if (value !is String) {
                    throw ClassCastException("Property selected_sort has different class type.")
                }
                value
            }
            2 -> {
                val arguments: BaseBundle? = (thisRef as Fragment).arguments
                val value = arguments?.get("selected_order") ?: "desc"
                if (value !is String) {
                    throw ClassCastException("Property selected_order has different class type.")
                }
                value
            }
            3 -> {
                // Null intent extras make every activity key read as missing.
                val bundle: BaseBundle? = (thisRef as Activity).intent.extras
                // Optional value: absent yields null, and the type check only fires for a present
                // value of another class.
                val value = bundle?.get("DEEPLINK_TYPE")
                if (value != null && value !is String) {
                    throw ClassCastException("Property DEEPLINK_TYPE has different class type.")
                }
                value
            }
            4 -> {
                // Same optional-string pattern as selector 3, but reading MAP_DATA.
                val bundle: BaseBundle? = (thisRef as Activity).intent.extras
                val value = bundle?.get("MAP_DATA")
                if (value != null && value !is String) {
                    throw ClassCastException("Property MAP_DATA has different class type.")
                }
                value
            }
            // Selectors 5 and 6 repeat selector 0 exactly, so any of the three reads a required
            // order_id from fragment arguments.
            5 -> {
                val arguments: BaseBundle? = (thisRef as Fragment).arguments
                val value = arguments?.get("order_id")
                if (value != null && value !is String) {
                    throw ClassCastException("Property order_id has different class type.")
                }
                if (value == null) {
                    throw NullPointerException("null cannot be cast to non-null type kotlin.String")
                }
                value
            }
            6 -> {
                val arguments: BaseBundle? = (thisRef as Fragment).arguments
                val value = arguments?.get("order_id")
                if (value != null && value !is String) {
                    throw ClassCastException("Property order_id has different class type.")
                }
                if (value == null) {
                    throw NullPointerException("null cannot be cast to non-null type kotlin.String")
                }
                value
            }
            // Required like selector 0, but the key is camelCase travellerId, unlike the
            // snake_case keys elsewhere.
            7 -> {
                val arguments: BaseBundle? = (thisRef as Fragment).arguments
                val value = arguments?.get("travellerId")
                if (value != null && value !is String) {
                    throw ClassCastException("Property travellerId has different class type.")
                }
                if (value == null) {
                    throw NullPointerException("null cannot be cast to non-null type kotlin.String")
                }
                value
            }
            8 -> {
                val arguments: BaseBundle? = (thisRef as Fragment).arguments
                // The stored value must already be an OrderDetailsTravellerDocumentsType instance;
                // the check is on the object's class, so a name string or ordinal stored under
                // TYPE throws here.
                val value = arguments?.get("TYPE")
                if (value != null && value !is OrderDetailsTravellerDocumentsType) {
                    throw ClassCastException("Property TYPE has different class type.")
                }
                if (value == null) {
                    throw NullPointerException("null cannot be cast to non-null type com.ub.onlinetours.ui.orderdetail.model.OrderDetailsTravellerDocumentsType")
                }
                value
            }
            9 -> {
                val bundle: BaseBundle? = (thisRef as Activity).intent.extras
                // Missing flag means false; a flag stored as the String "true" throws
                // ClassCastException instead of being parsed.
                val value = bundle?.get("is_partial_payment") ?: false
                if (value !is Boolean) {
                    throw ClassCastException("Property is_partial_payment has different class type.")
                }
                value
            }
            10 -> {
                val bundle: BaseBundle? = (thisRef as Activity).intent.extras
                val value = bundle?.get("is_cashback_payment") ?: false
                if (value !is Boolean) {
                    throw ClassCastException("Property is_cashback_payment has different class type.")
                }
                value
            }
            11 -> {
                val bundle: BaseBundle? = (thisRef as Activity).intent.extras
                val value = bundle?.get("is_miles_activated") ?: false
                if (value !is Boolean) {
                    throw ClassCastException("Property is_miles_activated has different class type.")
                }
                value
            }
            12 -> {
                // A missing sum becomes the empty string, so callers cannot tell "absent" from
                // "sent empty" by this value alone.
                val bundle: BaseBundle? = (thisRef as Activity).intent.extras
                val value = bundle?.get("PAYMENT_SUM") ?: ""
                if (value !is String) {
                    throw ClassCastException("Property PAYMENT_SUM has different class type.")
                }
                value
            }
            13 -> {
                val bundle: BaseBundle? = (thisRef as Activity).intent.extras
                val value = bundle?.get("payment_type") ?: ""
                if (value !is String) {
                    throw ClassCastException("Property payment_type has different class type.")
                }
                value
            }
            14 -> {
                val bundle: BaseBundle? = (thisRef as Activity).intent.extras
                val value = bundle?.get("is_surcharge") ?: false
                if (value !is Boolean) {
                    throw ClassCastException("Property is_surcharge has different class type.")
                }
                value
            }
            15 -> {
                // Without the key, the entry point falls back to "from_search".
                val bundle: BaseBundle? = (thisRef as Activity).intent.extras
                val value = bundle?.get("HOTEL_ENTRY_POINT_TYPE") ?: "from_search"
                if (value !is String) {
                    throw ClassCastException("Property HOTEL_ENTRY_POINT_TYPE has different class type.")
                }
                value
            }
            16 -> {
                val bundle: BaseBundle? = (thisRef as Activity).intent.extras
                // Optional model: a missing key yields null rather than a default object, so
                // callers must handle null.
                val value = bundle?.get("ANALYTICS_MODEL")
                if (value != null && value !is GroupAnalyticsModel) {
                    throw ClassCastException("Property ANALYTICS_MODEL has different class type.")
                }
                value
            }
            17 -> {
                val bundle: BaseBundle? = (thisRef as Activity).intent.extras
                val value = bundle?.get("CANCELLATION_EVENT")
                if (value != null && value !is String) {
                    throw ClassCastException("Property CANCELLATION_EVENT has different class type.")
                }
                value
            }
            // The only activity-side selector that throws when its key is missing; the other
            // activity reads fall back to a default or return null.
            18 -> {
                val bundle: BaseBundle? = (thisRef as Activity).intent.extras
                val value = bundle?.get("order_id")
                if (value != null && value !is String) {
                    throw ClassCastException("Property order_id has different class type.")
                }
                if (value == null) {
                    throw NullPointerException("null cannot be cast to non-null type kotlin.String")
                }
                value
            }
            19 -> {
                val bundle: BaseBundle? = (thisRef as Activity).intent.extras
                val value = bundle?.get("tour_id")
                if (value != null && value !is String) {
                    throw ClassCastException("Property tour_id has different class type.")
                }
                value
            }
            20 -> {
                val bundle: BaseBundle? = (thisRef as Activity).intent.extras
                val value = bundle?.get("public_id")
                if (value != null && value !is String) {
                    throw ClassCastException("Property public_id has different class type.")
                }
                value
            }
            21 -> {
                val bundle: BaseBundle? = (thisRef as Activity).intent.extras
                val value = bundle?.get("hotel_id")
                // Only an Int passes the check; a Long or String id stored under hotel_id throws
                // ClassCastException.
                if (value != null && value !is Int) {
                    throw ClassCastException("Property hotel_id has different class type.")
                }
                value
            }
            22 -> {
                val bundle: BaseBundle? = (thisRef as Activity).intent.extras
                val value = bundle?.get("hotel_name")
                if (value != null && value !is String) {
                    throw ClassCastException("Property hotel_name has different class type.")
                }
                value
            }
            23 -> {
                val bundle: BaseBundle? = (thisRef as Activity).intent.extras
                val value = bundle?.get("tour_price")
                // As with hotel_id, the price must have been put as an Int.
                if (value != null && value !is Int) {
                    throw ClassCastException("Property tour_price has different class type.")
                }
                value
            }
            24 -> {
                val bundle: BaseBundle? = (thisRef as Activity).intent.extras
                val value = bundle?.get("email")
                if (value != null && value !is String) {
                    throw ClassCastException("Property email has different class type.")
                }
                value
            }
            25 -> {
                val bundle: BaseBundle? = (thisRef as Activity).intent.extras
                val value = bundle?.get("phone")
                if (value != null && value !is String) {
                    throw ClassCastException("Property phone has different class type.")
                }
                value
            }
            26 -> {
                val bundle: BaseBundle? = (thisRef as Activity).intent.extras
                val value = bundle?.get("username")
                if (value != null && value !is String) {
                    throw ClassCastException("Property username has different class type.")
                }
                value
            }
            // Selectors 27 and 28 are identical, both requiring a PaymentViewModel under
            // KEY_PAYMENT_MODEL in fragment arguments.
            27 -> {
                val arguments: BaseBundle? = (thisRef as Fragment).arguments
                val value = arguments?.get("KEY_PAYMENT_MODEL")
                if (value != null && value !is PaymentViewModel) {
                    throw ClassCastException("Property KEY_PAYMENT_MODEL has different class type.")
                }
                if (value == null) {
                    throw NullPointerException("null cannot be cast to non-null type com.ub.onlinetours.ui.payment.PaymentViewModel")
                }
                value
            }
            28 -> {
                val arguments: BaseBundle? = (thisRef as Fragment).arguments
                val value = arguments?.get("KEY_PAYMENT_MODEL")
                if (value != null && value !is PaymentViewModel) {
                    throw ClassCastException("Property KEY_PAYMENT_MODEL has different class type.")
                }
                if (value == null) {
                    throw NullPointerException("null cannot be cast to non-null type com.ub.onlinetours.ui.payment.PaymentViewModel")
                }
                value
            }
            else -> {
                val arguments: BaseBundle? = (thisRef as Fragment).arguments
                val value = arguments?.get("selected_sort") ?: ""
                if (value !is String) {
                    throw ClassCastException("Property selected_sort has different class type.")
                }
                value
            }
        }
    }
}
