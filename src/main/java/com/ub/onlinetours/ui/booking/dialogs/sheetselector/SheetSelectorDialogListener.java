package com.ub.onlinetours.ui.booking.dialogs.sheetselector;

/**
 * Marker interface with no members, so implementing it adds no obligations.
 */
public interface SheetSelectorDialogListener {
}
