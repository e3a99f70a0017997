/*
 * Builds a HotelSearchFragment whose arguments Bundle stores the three optional strings only when
 * they are non-null, so the fragment finds those keys absent rather than null. The entry point
 * type is always stored.
 */
package com.ub.onlinetours.ui.hotelsearch

import android.os.Bundle

object HotelSearchFragmentFactory {

    fun newInstance(
        searchDeeplinkJson: String? = null,
        collectionTitle: String? = null,
        collectionIds: String? = null,
        hotelEntryPointType: String
    ) = HotelSearchFragment().apply {
        arguments = Bundle().apply {
            collectionTitle?.let { title -> putString("collection_title" , title) }
            collectionIds?.let { id -> putString("collection_ids" , id) }
            searchDeeplinkJson?.let { json -> putString("SEARCH_DEEPLINK_JSON", json) }
            putString("HOTEL_ENTRY_POINT_TYPE", hotelEntryPointType)
        }
    }
}
