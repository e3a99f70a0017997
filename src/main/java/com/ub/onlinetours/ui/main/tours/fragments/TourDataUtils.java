/*
 * Declares an empty final class with no fields or methods.
 */
package com.ub.onlinetours.ui.main.tours.fragments;

public final class TourDataUtils {
}
