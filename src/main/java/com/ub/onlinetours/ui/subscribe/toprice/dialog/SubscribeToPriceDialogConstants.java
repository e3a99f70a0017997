/*
 * Declares an empty final class that defines no constants, fields or methods.
 */
package com.ub.onlinetours.ui.subscribe.toprice.dialog;

public final class SubscribeToPriceDialogConstants {
}
