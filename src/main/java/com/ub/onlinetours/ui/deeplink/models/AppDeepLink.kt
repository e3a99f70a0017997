package com.ub.onlinetours.ui.deeplink.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Sealed representation of supported app deep links.
 */
@Serializable
sealed interface AppDeepLink : Parcelable {

    /**
     * Deep link for a hotel.
     */
    @Serializable
    @Parcelize
    data class Hotel(val hotelId: Int) : AppDeepLink

    /**
     * Deep link for order-related screens.
     */
    @Serializable
    @Parcelize
    data class Order(val parametersJson: String) : AppDeepLink

    /**
     * Deep link for referral flow.
     */
    @Serializable
    @Parcelize
    data class Referral(val referralId: String) : AppDeepLink

    /**
     * Deep link for search flow.
     */
    @Serializable
    @Parcelize
    data class Search(val parametersJson: String) : AppDeepLink
}
