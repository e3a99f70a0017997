/*
 * Binds one ResortItem to a click: the kind set at construction picks among three static
 * ResortFragment handlers, and each receives the fragment, the captured item and the clicked view.
 * Because the item is a field, each item that should react needs its own listener instance.
 */
package com.ub.onlinetours.ui.searchparams.fragments;

import android.view.View;

import com.ub.onlinetours.di.services.api.models.response.ResortItem;

public final class ResortItemClickListener implements View.OnClickListener {
    public final int kind;
    public final ResortFragment fragment;
    public final ResortItem resortItem;

    public ResortItemClickListener(ResortFragment resortFragment, ResortItem resortItem, int i) {
        this.kind = i;
        this.fragment = resortFragment;
        this.resortItem = resortItem;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ResortFragment resortFragment = this.fragment;
        ResortItem resortItem = this.resortItem;
        switch (i) {
            case 0:
                ResortFragment.onChipCloseClick(resortFragment, resortItem, view);
                return;
            case 1:
                ResortFragment.onPopularResortClick(resortFragment, resortItem, view);
                return;
            // Kinds other than 0 and 1, such as 2, send the item to the other-resort handler.
            default:
                ResortFragment.onOtherResortClick(resortFragment, resortItem, view);
                return;
        }
    }
}
