/*
 * Declares an empty interface with no methods or constants.
 */
package com.ub.onlinetours.ui.tourslist;

public interface ToursListMarker {
}
