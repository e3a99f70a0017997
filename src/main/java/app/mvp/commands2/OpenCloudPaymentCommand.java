/*
 * Moxy view command that records the six arguments of one openCloudPayment call and replays them
 * on a TourOrderView. The constructor captures each value in a final field, and apply forwards
 * them unchanged and in the same order. It is tagged openCloudPayment and uses
 * OneExecutionStateStrategy, so Moxy runs it once instead of keeping it for views that attach
 * later.
 */
package app.mvp.commands2;

import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class OpenCloudPaymentCommand extends ViewCommand
{
	public final boolean enabled;
	public final int orderId;
	public final String currency;
	public final int amount;
	public final GroupAnalyticsModel analytics;
	public final String returnUrl;

    public OpenCloudPaymentCommand(boolean enabled, int orderId, String currency,
                                   int amount, GroupAnalyticsModel analytics, String returnUrl) {

        super("openCloudPayment", OneExecutionStateStrategy.class);
        this.enabled = enabled;
        this.orderId = orderId;
        this.currency = currency;
        this.amount = amount;
        this.analytics = analytics;
        this.returnUrl = returnUrl;
    }

    /**
     * Throws ClassCastException if the attached view does not implement TourOrderView.
     */
    @Override
    public void apply(MvpView mvpView)
    {
	    ((TourOrderView) mvpView).openCloudPayment(enabled, orderId, currency, amount, analytics, returnUrl);
    }
}
