/*
 * Declares the view that ListCommand type 0 feeds with a non-null SavedTouristResponseModel list,
 * restating its inherited BaseProgressView methods.
 */
package app.ui.commands;

import com.ub.onlinetours.di.services.api.models.response.SavedTouristResponseModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.account.BaseProgressView;

public interface TouristsView extends BaseProgressView {
    @Override
    void onHideProgressDialog();

    void onLoadTourists(@NotNull List<SavedTouristResponseModel> list);

    @Override
    void onShowProgressDialog();

    @Override
    void updateFavoritesCounter(int count);
}
