/*
 * Member-less final class; it holds no fields and defines no methods.
 */
package com.ub.onlinetours.ui.toursgroup;

public final class ToursGroupPlaceholder {
}
