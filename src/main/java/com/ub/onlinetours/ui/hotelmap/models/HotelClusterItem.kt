/*
 * Wraps a Hotel for the map clustering library, exposing its coordinates and title; items with the
 * same hotel id are equal.
 */
package com.ub.onlinetours.ui.hotelmap.models

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class HotelClusterItem(hotel: Hotel) : ClusterItem {

    var hotel: Hotel = hotel
        set(value) {
            field = value
        }

    /**
     * Built once from the constructor hotel; assigning a new hotel later leaves the position
     * unchanged.
     */
    private val _position = LatLng(
        hotel.lat.toDouble(), this.hotel.lng.toDouble()
    )

    override fun getPosition(): LatLng {
        return _position
    }

    override fun getTitle(): String {
        return hotel.title
    }

    override fun getSnippet(): String {
        return ""
    }

    override fun getZIndex(): Float? = null

    // Cluster items are considered equal when they refer to the same hotel id
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HotelClusterItem) return false
        if (hotel.id == other.hotel.id) return true
        return false
    }

    /**
     * Uses the id itself, keeping hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return hotel.id
    }
}
