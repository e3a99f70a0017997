/*
 * Holds no fields or methods. Only the implicit public constructor exists.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport;

public final class PassportDialogUtils {
}
