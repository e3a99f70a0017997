/*
 * A titled header entry that can sit among ToursListMarker items.
 */
package com.ub.onlinetours.ui.tourslist

data class TourListHeader(val title: String) : ToursListMarker
