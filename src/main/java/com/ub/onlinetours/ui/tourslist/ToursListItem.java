/*
 * An empty marker interface; it declares no methods to implement.
 */
package com.ub.onlinetours.ui.tourslist;

public interface ToursListItem {}
