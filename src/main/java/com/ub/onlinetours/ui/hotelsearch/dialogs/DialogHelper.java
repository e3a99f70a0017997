/*
 * Declares an empty final class with no fields or methods.
 */
package com.ub.onlinetours.ui.hotelsearch.dialogs;

public final class DialogHelper {
}
