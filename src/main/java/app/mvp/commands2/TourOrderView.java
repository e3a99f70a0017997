/*
 * View contract for a tour order screen driven through Moxy: a presenter calls these methods on a
 * view state, which applies them to the attached view. The methods annotated with
 * OneExecutionStateStrategy run once: opening the hotel screen, the payment web view, cloud
 * payment and the phone list, and showing the cancellation dialog. The other methods carry no
 * strategy annotation here. Command classes in this package replay several of these calls with
 * their arguments.
 */
package app.mvp.commands2;

import com.ub.onlinetours.ui.main.help.models.SettingsElementData;
import com.ub.onlinetours.ui.orderdetail.model.PaymentVariantModel;
import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel;

import java.util.List;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.account.BaseProgressView;

import com.ub.onlinetours.utils.prices.PricesModel;

public interface TourOrderView extends BaseProgressView
{
	void setTitle(@NotNull String title, @Nullable String subtitle);

	/**
	 * selection may be null; PaymentCommand passes it through as an Integer.
	 */
	void setPayment(@Nullable PricesModel orderDetails, @NotNull List<PaymentVariantModel> paymentVariants,
	                int orderId, @NotNull String title, int total, int count,
	                @NotNull GroupAnalyticsModel analytics, @Nullable Integer selection);

	void showViewAcceptChanges();

	void hideViewAcceptChanges();

	@Override
	void onShowProgressDialog();

	@Override
	void onHideProgressDialog();

	void isVisibleButton(boolean visible);

	@StateStrategyType(value = OneExecutionStateStrategy.class)
	void openHotelScreen(@NotNull String hotelId, @NotNull String tourId);

	@StateStrategyType(value = OneExecutionStateStrategy.class)
	void openPaymentWebView(@NotNull String title, @NotNull String payload,
	                        int orderId, int total, @NotNull String extra, int count,
	                        @NotNull GroupAnalyticsModel analytics, @Nullable String selection);

	@StateStrategyType(value = OneExecutionStateStrategy.class)
	void openCloudPayment(boolean enabled, int orderId, @NotNull String currency, int amount,
	                      @NotNull GroupAnalyticsModel analytics, @Nullable String returnUrl);

	@StateStrategyType(value = OneExecutionStateStrategy.class)
	void openNumberPhone(@NotNull List<SettingsElementData> phones);

	@StateStrategyType(value = OneExecutionStateStrategy.class)
	void showCancellationDialog(@Nullable String title, @Nullable Integer errorCode, @Nullable String message, @Nullable Integer cancelCode);

	@Override
	void updateFavoritesCounter(int count);

	void showShimmer();

	void hideShimmer();

	/**
	 * Accepts a list of any ViewStateBase subtype, each of which is a ListItem.
	 */
	void update(@NotNull List<? extends ViewStateBase> list);

	void showErrorDialog();

	void showErrorPromoCodeDialog(@NotNull String message);
}
