/*
 * Declares an empty final class with no members.
 */
package com.ub.onlinetours.ui.tourslist;

public final class ToursListStub {
}
