package com.ub.onlinetours.ui.hotelsearch.interfaces;

import com.ub.onlinetours.ui.hotelsearch.models.SelectedFilterModel;

/**
 * Told when the remove mark of a selected-filter chip is tapped.
 */
public interface IChipListener {
    void onRemoveChipClick(SelectedFilterModel data);
}
