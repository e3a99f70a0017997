/*
 * Declares an empty final class with no fields or methods.
 */
package com.ub.onlinetours.ui.booking.dialogs.searchselector;

public final class SearchSelectorSupport {
}
