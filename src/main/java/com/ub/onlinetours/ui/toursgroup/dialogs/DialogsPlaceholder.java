/*
 * Declares an empty final class that holds no fields and defines no behaviour.
 */
package com.ub.onlinetours.ui.toursgroup.dialogs;

public final class DialogsPlaceholder {

}
