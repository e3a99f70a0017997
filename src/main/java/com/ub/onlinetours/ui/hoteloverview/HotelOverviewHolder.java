/*
 * Declares an empty final class with no fields or methods.
 */
package com.ub.onlinetours.ui.hoteloverview;

public final class HotelOverviewHolder {
}
