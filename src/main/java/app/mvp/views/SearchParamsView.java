/*
 * View contract for the search-parameters screen. It takes a non-null age list and a possibly null
 * search view model through accept. DispatchCommand ids 0 and 1 drive its progress dialog.
 */
package app.mvp.views;

import com.ub.onlinetours.ui.searchparams.models.AgeViewModel;
import com.ub.onlinetours.ui.searchparams.models.SearchViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.account.BaseProgressView;

public interface SearchParamsView extends BaseProgressView {

    void setAgeList(@NotNull List<AgeViewModel> ages);

    void accept(@Nullable SearchViewModel searchParams);

    @Override
    void onHideProgressDialog();

    @Override
    void onShowProgressDialog();

    @Override
    void updateFavoritesCounter(int count);
}
