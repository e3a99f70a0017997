/*
 * Marker interface with no methods.
 */
package com.ub.onlinetours.ui.booking.interfaces;

public interface CurrentListProvider {
}
