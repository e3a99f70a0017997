/*
 * Builds HotelOverviewFragment instances with their launch arguments packed into a Bundle under
 * fixed string keys, which the fragment side must read with the same keys. One factory takes plain
 * ids and optional location filters. The other serialises a CalreRio offer to JSON with Moshi and
 * passes only the id, name, entry point and that JSON.
 */
package com.ub.onlinetours.ui.hoteloverview

import android.os.Bundle
import com.squareup.moshi.JsonAdapter
import com.ub.onlinetours.ui.hotelsearch.common.CalreRio
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.internal.Util

object HotelOverviewArgs {
    fun newInstance(
        hotelId: Int,
        hotelEntryPointType: String,
        hotelName: String = "",
        collectionIds: String? = "",
        countryId: Int? = null,
        regionId: Int? = null,
        departureId: Int? = null
    ): HotelOverviewFragment {
        val fragment = HotelOverviewFragment()
        fragment.arguments = Bundle().apply {
            putInt("EXTRA_HOTEL_ID", hotelId)
            putString("EXTRA_HOTEL_NAME", hotelName)
            putString("COLLECTION_IDS", collectionIds)
            putString("HOTEL_ENTRY_POINT_TYPE", hotelEntryPointType)
            // Optional ids are written only when non-null, so a missing value shows up as an
            // absent key rather than a stored number.
            countryId?.let { putInt("COUNTRY_ID", it) }
            regionId?.let { putInt("REGION_ID", it) }
            departureId?.let { putInt("DEPARTURE_ID", it) }
        }
        return fragment
    }

    fun newInstanceFromCalreRio(
        offer: CalreRio,
        hotelId: Int,
        hotelName: String,
        hotelEntryPointType: String
    ): HotelOverviewFragment {
        // A new Moshi instance with the reflection-based Kotlin adapter factory is built on every
        // call.
        val builder = Moshi.Builder().add(KotlinJsonAdapterFactory())
        val adapter: JsonAdapter<CalreRio> =
            builder.build().adapter(CalreRio::class.java, Util.NO_ANNOTATIONS, null)
        // The offer travels as a JSON string under EXTRA_TICKET_OFFER, so the reading side must
        // parse it back with a matching CalreRio adapter.
        val json = adapter.toJson(offer)
        val fragment = HotelOverviewFragment()
        fragment.arguments = Bundle().apply {
            putInt("EXTRA_HOTEL_ID", hotelId)
            putString("EXTRA_HOTEL_NAME", hotelName)
            putString("EXTRA_TICKET_OFFER", json)
            putString("HOTEL_ENTRY_POINT_TYPE", hotelEntryPointType)
        }
        return fragment
    }
}
