/*
 * Moxy view command that carries an int and one payload and, depending on kind, calls
 * onShowGallery, onSearchChangeToHotel or updateApplyButton on the attached view.
 */
package com.ub.onlinetours.ui.hoteloverview;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import com.ub.onlinetours.ui.filters.dialogs.ApplyButtonState;

import app.mvp.views.SearchTypeView;

import favoriteslist.FavoritesListView;

public final class HotelViewCommand extends ViewCommand {
    // 0: show gallery, 1: switch search to hotel, 2: update apply button
    public final int kind;
    public final int id;
    public final Object url;

    /**
     * Always kind 2; AddToEndSingleStrategy keeps only the latest updateApplyButton command in the
     * view state, so a reattached view gets just the last button state.
     */
    public HotelViewCommand(int i, ApplyButtonState applyButtonState) {
        super("updateApplyButton", AddToEndSingleStrategy.class);
        this.kind = 2;
        this.id = i;
        this.url = applyButtonState;
    }

    /**
     * Any kind other than 1 is tagged onShowGallery; both tags use OneExecutionStateStrategy, so
     * the command is dropped from the view state once run and is not replayed on reattach.
     */
    public HotelViewCommand(int i, String str, int kind) {
        super(kind == 1 ? "onSearchChangeToHotel" : "onShowGallery", OneExecutionStateStrategy.class);
        this.kind = kind;
        this.id = i;
        this.url = str;
    }

    @Override
    public final void apply(MvpView view) {
        // The view and payload are cast to the chosen method's types, so a view of another type
        // throws ClassCastException.
        switch (kind) {
            case 0:
                ((HotelOverviewView) view).onShowGallery(this.id, (String) this.url);
                return;
            case 1:
                ((SearchTypeView) view).onSearchChangeToHotel(this.id, (String) this.url);
                return;
            default:
                ((FavoritesListView) view).updateApplyButton(this.id, (ApplyButtonState) this.url);
                return;
        }
    }
}
