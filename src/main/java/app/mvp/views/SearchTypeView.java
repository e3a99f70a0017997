/*
 * View contract for choosing a search type. It receives the current TypeSearch, change
 * notifications, and a hotel switch by id with a possibly null name; DispatchCommand ids 2 to 4
 * target it.
 */
package app.mvp.views;

import com.ub.onlinetours.ui.searchparams.dialogs.TypeSearch;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.account.BaseProgressView;

public interface SearchTypeView extends BaseProgressView {
    void setTypeSearch(@NotNull TypeSearch typeSearch);

    void onSearchChange();

    void onSearchChangeToHotel(int id, @Nullable String name);

    @Override
    void onHideProgressDialog();

    @Override
    void onShowProgressDialog();

    @Override
    void updateFavoritesCounter(int count);
}
