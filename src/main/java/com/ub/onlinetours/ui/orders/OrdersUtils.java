/*
 * Declares an empty final class with no fields or methods.
 */
package com.ub.onlinetours.ui.orders;

public final class OrdersUtils {
}
