/*
 * Defines what the main screen's presenter can ask its view to do: show data, banners,
 * collections, history, welcome state, miles balance and favorites counts, and navigate. Moxy view
 * commands such as GoToHotelOverviewScreenCommand and RouteOrRefreshTalnoTroCommand call these
 * methods.
 */
package app.main.viewcommands;

import search.history.ListItem;

import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel;
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.BalanceModel;
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.FavoritesBalance;
import com.ub.onlinetours.ui.main.tours.models.BannerData;
import com.ub.onlinetours.ui.main.tours.models.BannerInfoElementData;
import com.ub.onlinetours.ui.main.tours.models.CollectionBlock;
import com.ub.onlinetours.ui.main.tours.models.MainViewModel;

import java.util.List;

import app.account.BaseProgressView;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MainView extends BaseProgressView {
    /**
     * The model is nullable, so implementations must cope with receiving null.
     */
    void accept(@Nullable MainViewModel model);

    /**
     * Navigation and modal methods use one-execution, so a recreated view does not navigate or
     * open the same modal again.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void goToHotelOverviewScreen(int hotelId, @NotNull String checkIn, @NotNull String checkOut, @Nullable String destination);

    /**
     * The nullability is the reverse of goToHotelOverviewScreen: here the dates may be null and
     * the destination may not.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void goToHotelSearchScreen(@Nullable String checkIn, @Nullable String checkOut, @NotNull String destination);

    void initialize(boolean isSortedData);

    @Override
    void onHideProgressDialog();

    @Override
    void onShowProgressDialog();

    void onUploadBanners(@NotNull List<BannerData> banners);

    void onUploadCollection(@NotNull List<? extends CollectionBlock> data);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void routeTalnoTroBottomSheet();

    /**
     * Reached through RouteOrRefreshTalnoTroCommand when its commandType is 0.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void routeTalnoTroScreen(@NotNull TalnoTroModel milesModel);

    void setClickChip(boolean isClick);

    void setStateMilesBalance(@NotNull BalanceModel balance);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showBannerInfoModal(@NotNull BannerInfoElementData bannerInfoElement);

    void showMainHistory(@NotNull List<? extends ListItem> listItem);

    void showWelcome(boolean isClick);

    /**
     * Takes a full FavoritesBalance, unlike the similarly named updateFavoritesCounter below,
     * which overrides a method taking a plain int count.
     */
    void updateFavoriteCounter(@NotNull FavoritesBalance balances);

    @Override
    void updateFavoritesCounter(int counter);
}
