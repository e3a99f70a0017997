/*
 * Click listener that passes the clicked view to one of two static handlers on
 * SettingsBottomSheetFragment, picked by the type given at construction.
 */
package com.ub.onlinetours.ui.main.profile.dialogs.settings;

import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {

    public final int type;
    public final SettingsBottomSheetFragment fragment;

    public SettingsClickListener(SettingsBottomSheetFragment settingsBottomSheetFragment, int i) {
        this.type = i;
        this.fragment = settingsBottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        SettingsBottomSheetFragment settingsBottomSheetFragment = this.fragment;
        // Type 0 goes to onCancelClick$lambda$5. Any other value, not only 1, goes to
        // onRemoveClick$lambda$6.
        switch (i) {
            case 0:
                SettingsBottomSheetFragment.onCancelClick$lambda$5(settingsBottomSheetFragment, view);
                return;
            default:
                SettingsBottomSheetFragment.onRemoveClick$lambda$6(settingsBottomSheetFragment, view);
                return;
        }
    }
}
