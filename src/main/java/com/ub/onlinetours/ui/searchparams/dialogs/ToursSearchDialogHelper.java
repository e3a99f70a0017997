/*
 * Declares an empty final class holding no state and no methods.
 */
package com.ub.onlinetours.ui.searchparams.dialogs;

public final class ToursSearchDialogHelper {
}
