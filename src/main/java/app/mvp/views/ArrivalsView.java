/*
 * View contract for a screen listing arrivals. OnLoadArrivalsCommand delivers its onLoadArrivals
 * calls, and it redeclares the inherited progress and favorites-counter methods.
 */
package app.mvp.views;

import com.ub.onlinetours.ui.searchparams.models.IArrivalItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.account.BaseProgressView;

public interface ArrivalsView extends BaseProgressView {
    @Override
    void onHideProgressDialog();

    void onLoadArrivals(
            @NotNull List<? extends IArrivalItem> arrivals,
            boolean clearExisting,
            @NotNull String query
    );

    @Override
    void onShowProgressDialog();

    @Override
    void updateFavoritesCounter(int count);
}
