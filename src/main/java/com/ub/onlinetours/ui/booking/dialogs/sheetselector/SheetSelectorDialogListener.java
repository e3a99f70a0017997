package com.ub.onlinetours.ui.booking.dialogs.sheetselector;

/**
 * Told of the variant picked in the sheet: its id and the name shown for it.
 */
public interface SheetSelectorDialogListener {
    void onCheckedChange(String value, String formattedValue);
}
