/*
 * Handles the confirm and close buttons of TouristsReviewDialog. Id 0 publishes the selected group
 * type as a fragment result under GROUP_TYPE_RESULT and then dismisses the dialog. Any other id
 * only dismisses, with no result sent.
 */
package com.ub.onlinetours.ui.reviews.dialogs;

import android.view.View;

import com.ub.onlinetours.di.services.api.models.response.GroupTypesResponse;

import kotlin.Pair;

import utils.BundleUtils;

public final class GroupTypeClickListener implements View.OnClickListener {
    public final int id;
    public final TouristsReviewDialog dialog;

    public GroupTypeClickListener(TouristsReviewDialog touristsReviewDialog, int i) {
        this.id = i;
        this.dialog = touristsReviewDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TouristsReviewDialog touristsReviewDialog = this.dialog;
        switch (this.id) {
            case 0:
                GroupTypesResponse.GroupTypesPayload.GroupTypes groupTypes = touristsReviewDialog.groupType;
                // With no group type selected, GROUP_ID is 0 and GROUP_NAME is the empty string.
                // The result bundle therefore always carries both keys.
                Pair pair = new Pair("GROUP_ID", groupTypes != null ? groupTypes.getId() : 0);
                GroupTypesResponse.GroupTypesPayload.GroupTypes groupTypes2 = touristsReviewDialog.groupType;
                String name = groupTypes2 != null ? groupTypes2.getName() : null;
                androidx.fragment.app.FragmentKt.setFragmentResult(touristsReviewDialog, "GROUP_TYPE_RESULT", BundleUtils.bundleOf(pair, new Pair("GROUP_NAME", name != null ? name : "")));
                // Dismissal comes after setFragmentResult, so the result is set before the dialog
                // closes.
                touristsReviewDialog.dismiss();
                return;
            default:
                ReviewDialogsHelper helper = TouristsReviewDialog.factory;
                touristsReviewDialog.dismiss();
                return;
        }
    }
}
