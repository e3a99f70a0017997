/*
 * View contract for a departure list screen. onUpdateDepartureList may receive null, so
 * implementations must handle a missing list alongside the inherited progress callbacks.
 */
package app.mvp.views;

import com.ub.onlinetours.ui.searchparams.models.DepartureViewModel;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import app.account.BaseProgressView;

public interface DepartureListView extends BaseProgressView {
    @Override
    void onHideProgressDialog();

    @Override
    void onShowProgressDialog();

    void onUpdateDepartureList(@Nullable List<DepartureViewModel> departures);

    @Override
    void updateFavoritesCounter(int count);
}
