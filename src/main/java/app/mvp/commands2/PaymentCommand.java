/*
 * One Moxy command class covers two TourOrderView calls, setPayment and openPaymentWebView, and
 * the constructor that runs decides which. Each constructor fixes the tag, the state strategy and
 * kind, and stores arguments of different types in shared Object fields. apply reads kind and
 * casts those fields back to the types that constructor accepted. The setPayment form uses
 * AddToEndSingleStrategy, so the latest payment state is replayed to a view that attaches again,
 * while opening the web view runs only once.
 */
package app.mvp.commands2;

import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import com.ub.onlinetours.utils.prices.PricesModel;

public final class PaymentCommand extends ViewCommand
{
	// 0 opens the payment web view, 1 sets the payment
	public final int kind;

	public final Object payload;

	public final Object extra;

	public final int orderId;

	public final String title;

	public final int total;

	public final int count;

	public final GroupAnalyticsModel analytics;

	public final Object selection;

	/**
	 * Builds the setPayment form. Here payload is a PricesModel, extra is a List and selection is
	 * an Integer, and apply casts each back to that type; kind is set to 1.
	 */
	public PaymentCommand(PricesModel payload, List extra, int orderId, String title,
                          int total, int count, GroupAnalyticsModel analytics, Integer selection)
    {

        super("setPayment", AddToEndSingleStrategy.class);
        this.kind = 1;
        this.payload = payload;
        this.extra = extra;
        this.orderId = orderId;
        this.title = title;
        this.total = total;
        this.count = count;
        this.analytics = analytics;
        this.selection = selection;
    }

	/**
	 * Builds the openPaymentWebView form. Here payload, extra and selection are Strings, and kind
	 * 0 sends apply down the web view branch.
	 */
	public PaymentCommand(String title, String payload, int orderId, int total,
	                      String extra, int count, GroupAnalyticsModel analytics, String selection)
	{

		super("openPaymentWebView", OneExecutionStateStrategy.class);
		this.kind = 0;
		this.title = title;
		this.payload = payload;
		this.orderId = orderId;
		this.total = total;
		this.extra = extra;
		this.count = count;
		this.analytics = analytics;
		this.selection = selection;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void apply(MvpView mvpView)
	{
		// Any kind other than 0 takes the setPayment branch, so the casts there depend on the
		// first constructor having filled the fields.
		switch (kind) {
			case 0:
				((TourOrderView) mvpView).openPaymentWebView(title,
				                           (String) payload,
				                           orderId,
				                           total,
				                           (String) extra,
				                           count,
						analytics, (String) selection);
				return;
			default:
				((TourOrderView) mvpView).setPayment((PricesModel) payload, (List) extra, orderId,
						title, total, count, analytics, (Integer) selection);
				return;
		}
	}
}
