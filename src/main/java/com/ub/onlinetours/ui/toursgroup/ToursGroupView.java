/*
 * Moxy view contract for the tours-group screen that extends BaseProgressView. It adds callbacks
 * for showing and filtering tours, progress, errors, focus, sharing, booking, snack bars and phone
 * numbers. The strategy annotations decide how the view state replays each command to a view that
 * attaches later.
 */
package com.ub.onlinetours.ui.toursgroup;

import app.account.BaseProgressView;

import com.ub.onlinetours.ui.main.help.models.SettingsElementData;
import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel;

import java.util.List;

import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import moxy.viewstate.strategy.alias.AddToEndSingle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ToursGroupView extends BaseProgressView {

    /**
     * AddToEndSingle keeps only the latest command of this kind in the replay queue, so a
     * reattached view receives just the newest tours.
     */
    @AddToEndSingle
    void onShowTours(@NotNull ToursGroupViewModel toursGroup);

    @AddToEndSingle
    void onUpdateFilteredTours(@NotNull ToursGroupViewModel toursGroup);

    @Override
    void onShowProgressDialog();

    @Override
    void onHideProgressDialog();

    @Override
    void updateFavoritesCounter(int f);

    void startProgress();

    void showError();

    void changeFocusToStart();
    void shareLink(@NotNull String link);
    void openBookingScreen(@NotNull TourGroupItem item, @NotNull String screenSlug, @NotNull GroupAnalyticsModel analyticsModel);

    /**
     * With SkipStrategy the message goes only to views attached at that moment and is not replayed
     * later.
     */
    @StateStrategyType(SkipStrategy.class)
    void showSnackBarNotification(@NotNull String message, @Nullable String id);

    void openNumberPhone(@NotNull List<SettingsElementData> arrayList);
}
