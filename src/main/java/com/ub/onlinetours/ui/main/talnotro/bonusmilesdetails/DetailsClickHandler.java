/*
 * Routes clicks from TalnoTroBottomSheet views to one of three static handlers on that sheet,
 * picked by the type fixed at construction.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails;

import android.view.View;

// One listener class for several buttons; type selects the action.
public final class DetailsClickHandler implements View.OnClickListener {
    public final int type;
    public final TalnoTroBottomSheet fragment;
    public DetailsClickHandler(TalnoTroBottomSheet fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                TalnoTroBottomSheet.onBrowseClick(fragment, view);
                break;
            case 1:
                TalnoTroBottomSheet.onCloseClick(fragment, view);
                break;
            // Any type other than 0 or 1, including negatives, goes to onDismissClick.
            default:
                TalnoTroBottomSheet.onDismissClick(fragment, view);
                break;
        }
    }  }
