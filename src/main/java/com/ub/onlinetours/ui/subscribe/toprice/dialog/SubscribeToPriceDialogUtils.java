/*
 * Declares an empty final class with no fields or methods.
 */
package com.ub.onlinetours.ui.subscribe.toprice.dialog;

public final class SubscribeToPriceDialogUtils {
}
