/*
 * Declares an empty final class with no members or behavior.
 */
package com.ub.onlinetours.ui.booking.dialogs.promocode;

public final class PromoCodeSupport {
}
